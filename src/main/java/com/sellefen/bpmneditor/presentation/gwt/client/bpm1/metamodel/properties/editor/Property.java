/*
 * An immutable pair of a name and a data type that describes one attribute; PropertySet uses the
 * name as the entry's key.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.metamodel.properties.editor;

import com.sellefen.bpmndiagram.business.domain.to.Constants;

public class Property {
	private String name;
	private Constants.DataType type;
	public Property(String name, Constants.DataType type){
		this.name = name;
		this.type = type;
	}
	
	public String getName(){
		return this.name;
	}
	
	public Constants.DataType getType(){
		return this.type;
	}
}
