package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;

/**
 * Schema type standing for one of the basic types.
 *
 */
public class BasicType extends SchemaType {
	
	private Constants.BasicTypes type ;
	
	/**
	 * The name is taken from type only here, and a null type leaves it unset; setType later
	 * changes only the type.
	 */
	public BasicType(Constants.BasicTypes type) {
		this.type = type ;
		if (type != null) {
			setName(type.getValue()) ;
		}
	}
	
	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public BasicType() {
		type = null ;
	}

	public Constants.BasicTypes getType() {
		return type;
	}

	public void setType(Constants.BasicTypes type) {
		this.type = type;
	}
}
