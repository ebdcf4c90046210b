/*
 * Holds the definitions offered for loading and serves them in two ways: as rows for the view's
 * in-memory grid store, and by id for the controller. Each row's columns are targetNamespace,
 * documentBaseURI and id, in the same order the view's RecordDef names its fields.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmn2.definitions.loader;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;

import java.util.List;

public class DefinitionsLoaderModel {

	private List<DefinitionsSyntaxModel> defs;
	
	public DefinitionsLoaderModel(List<DefinitionsSyntaxModel> defs) {
		this.defs = defs;
	}
	
	public String[][] getDefsMemoryProxy() {
		
		// Stays null when no list was given; otherwise two definitions give a 2 by 3 array.
		String[][] result = null;
		
		if(this.defs != null) {
			result = new String[defs.size()][];
			
			for (int i = 0 ; i < defs.size() ; i++) {
				DefinitionsSyntaxModel m = defs.get(i);
				result[i] = new String[]{
						m.getTargetNamespace(),
						m.getDocumentBaseURI(),
						m.getId()};
			}
		}
		return result;
	}
	
	/**
	 * Returns the first definition whose id equals the given one, or null when none does.
	 */
	public DefinitionsSyntaxModel getDefinitionsById(String id) {
		DefinitionsSyntaxModel result = null;
		
		for(DefinitionsSyntaxModel m : defs) {
			if(m.getId().equals(id))
				return m;
		}
		return result;
	}
}
