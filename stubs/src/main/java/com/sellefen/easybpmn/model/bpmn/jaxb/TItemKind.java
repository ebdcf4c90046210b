/* Stand-in for the maker's BPMN 2.0 model library (not available): the kinds of an item definition. */
package com.sellefen.easybpmn.model.bpmn.jaxb;

public enum TItemKind {
	INFORMATION, PHYSICAL
}
