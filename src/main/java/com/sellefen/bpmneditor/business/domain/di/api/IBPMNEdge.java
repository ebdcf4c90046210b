/*
 * Labeled edge contract that ties an edge to a BPMN base element and records which message
 * visibility kind it shows.
 */
package com.sellefen.bpmneditor.business.domain.di.api;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.ILabeledEdge;

public interface IBPMNEdge extends ILabeledEdge {

	public BaseElementBean getModelElement();

	public MessageVisibleKind getMessageVisibleKind();
	
}
