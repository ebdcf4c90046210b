/*
 * Diagram contract whose root element is a BPMN plane rather than a generic plane.
 */
package com.sellefen.bpmneditor.business.domain.di.api;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagram;

public interface IBPMNDiagram extends IDiagram {

	public IBPMNPlane getRootElement();
	
}
