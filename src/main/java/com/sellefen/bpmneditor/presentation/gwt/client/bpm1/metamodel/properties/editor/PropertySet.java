package com.sellefen.bpmneditor.presentation.gwt.client.bpm1.metamodel.properties.editor;

import java.util.HashMap;

public class PropertySet {
	/**
	 * The map is keyed by property name, so adding a property whose name is already present
	 * replaces the earlier entry.
	 */
	private HashMap<String, Property> properties;
	
	public PropertySet(){
		properties = new HashMap<String, Property>();
	}
	
	public void addProperty(Property property){
		properties.put(property.getName(), property);
	}
	
	public String[][] getPropertySetAsNameTypePairArray(){
		String[][] result = new String[properties.size()][2];
		int i = 0;
		// Rows come out in HashMap iteration order, not insertion order.
		for(String propertyName : properties.keySet()){
			result[i][0] = properties.get(propertyName).getName();
			result[i][1] = properties.get(propertyName).getType().toString();
			i++;
		}
		
		return result;
	}
	
	@Override
	public String toString(){
		// Returns the bracketed list of names, for example "[a, b]", which PropertiesEditor shows
		// as its text.
		return properties.keySet().toString();
	}
}
