/*
 * Plane contract that narrows the model element to a BPMN base element; IBPMNDiagram uses it as
 * its root element.
 */
package com.sellefen.bpmneditor.business.domain.di.api;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IPlane;

public interface IBPMNPlane extends IPlane {

	public BaseElementBean getModelElement();
	
}
