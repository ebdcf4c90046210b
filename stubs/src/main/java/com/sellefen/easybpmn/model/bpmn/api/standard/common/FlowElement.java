/* Stand-in for the maker's BPMN 2.0 model library (not available): an element of a process flow. */
package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

public class FlowElement extends BPMNElement {
}
