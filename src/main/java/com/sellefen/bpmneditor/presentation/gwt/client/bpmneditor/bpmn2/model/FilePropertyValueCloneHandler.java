/*
 * Copies a File property value by building a new File from the source's name, URL and extension,
 * so the copy is a separate object.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.PropertyValueCloneHandler;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.File;

public class FilePropertyValueCloneHandler implements
		PropertyValueCloneHandler<File> {

	@Override
	public File getClonedValue(Object object) {
		// A non-File argument fails this cast, and a null one fails on getName.
		File f = (File) object;
		return new File(f.getName(), f.getURL(), f.getExtension());
	}

}
