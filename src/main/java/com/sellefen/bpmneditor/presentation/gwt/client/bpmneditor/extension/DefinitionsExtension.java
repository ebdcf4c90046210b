package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.extension;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;

import java.util.Collection;

/**
 * Property groups that an extension adds to the definitions of a BPMN 2.0 diagram.
 */
public interface DefinitionsExtension {

	public ExtensionType getExtensionType();

	public Collection<DiagramModelGroup> getGroups();
}
