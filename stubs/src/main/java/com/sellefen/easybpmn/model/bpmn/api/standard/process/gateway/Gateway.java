/* Stand-in for the maker's BPMN 2.0 model library (not available): a gateway. */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;

public class Gateway extends FlowNode {
}
