/* Stand-in for the maker's BPMN 2.0 model library (not available): a flow node (event, activity or gateway). */
package com.sellefen.easybpmn.model.bpmn.api.standard.common;

public class FlowNode extends FlowElement {
}
