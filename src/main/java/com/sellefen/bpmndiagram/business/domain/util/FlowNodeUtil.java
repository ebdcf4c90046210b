package com.sellefen.bpmndiagram.business.domain.util;

import com.sellefen.bpmndiagram.business.domain.to.FlowNode;

/**
 * Helpers on one flow node
 */
public class FlowNodeUtil {

	private FlowNode flowNode;

	public FlowNodeUtil(FlowNode flowNode) {
		this.flowNode = flowNode;
	}

	/**
	 * @return the file name at the end of the node's WSDL URL, without the parts between angle
	 *         brackets, as the WSDL file is read: "upload/testFolder/A.wsdl" gives "A.wsdl"
	 */
	public String retrieveWSDLFileName() {
		String url = flowNode.getWSDLUrl().replaceAll("\\<.*?\\>", "");
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
