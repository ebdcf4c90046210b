/*
 * Style contract for BPMN labels; its single added member returns a Font from the diagram common
 * layout package.
 */
package com.sellefen.bpmneditor.business.domain.di.api;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.Font;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IStyle;

public interface IBPMNLabelStyle extends IStyle {

	public Font getFont();
	
}
