package com.sellefen.bpmneditor.mapping.client.ui.assign;

import com.gwtext.client.widgets.Panel;

/**
 * Receives the outcome of an assignment: the rebuilt submit form panel, or an error text.
 */
public interface AssignmentEndCallBack {
	
	/**
	 * Once the assignement is complete, 
	 * @param newSubmitFormPanel : new version of the submitForm panel
	 * @param complete : true if there is no more action to do. 
	 */
	public void onMappingOK(Panel newSubmitFormPanel, boolean complete);
	
	public void onError(String error);
	
}
