/* Stand-in for the maker's BPMN 2.0 model library (not available): the types of a process. */
package com.sellefen.easybpmn.model.bpmn.jaxb;

public enum TProcessType {
	EXECUTABLE, NON_EXECUTABLE, NONE, PUBLIC
}
