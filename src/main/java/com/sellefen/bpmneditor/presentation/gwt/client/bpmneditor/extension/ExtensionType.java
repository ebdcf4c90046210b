package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.extension;

/**
 * Kinds of definitions extensions. The groups of a Custom extension are added to the definitions
 * property sheet.
 */
public enum ExtensionType {
	Custom
}
