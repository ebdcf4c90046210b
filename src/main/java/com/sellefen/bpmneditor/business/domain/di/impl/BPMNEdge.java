/*
 * Edge implementation for BPMN diagrams that narrows the model element to BaseElementBean and
 * stores a message visibility kind. getClone builds a new edge from this one's waypoints,
 * visibility kind and model element, then clones each owned label one by one.
 */
package com.sellefen.bpmneditor.business.domain.di.impl;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNEdge;
import com.sellefen.bpmneditor.business.domain.di.api.MessageVisibleKind;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.ILabel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl.LabeledEdge;
import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class BPMNEdge extends LabeledEdge implements IBPMNEdge {

	private MessageVisibleKind messageVisibleKind;

	public BPMNEdge() {
		super();
	}

	@Override
	public BaseElementBean getModelElement() {
		return (BaseElementBean) super.getModelElement();
	}

	public void setModelElement(BaseElementBean modelElement) {
		super.setModelElement(modelElement);
	}

	public void setMessageVisibleKind(MessageVisibleKind messageVisibleKind) {
		this.messageVisibleKind = messageVisibleKind;
	}

	public MessageVisibleKind getMessageVisibleKind() {
		return messageVisibleKind;
	}

	@Override
	public HasModelManager getClone() {

		BPMNEdge e = new BPMNEdge();

		// Waypoints and model element are passed on as the getters return them, without a getClone
		// call, while the labels below are cloned.
		e.setWayPoints(this.getWayPoints());
		e.setMessageVisibleKind(this.getMessageVisibleKind());
		e.setModelElement(this.getModelElement());

		if (this.getOwnedLabels() != null) {
			// A LinkedHashSet keeps the labels in the order the original set iterates them; if the
			// owned labels are null, the copy's labels are never set.
			Set<ILabel> labels = new LinkedHashSet<ILabel>();
			for (ILabel l : this.getOwnedLabels()) {
				labels.add((ILabel) l.getClone());
			}
			e.setOwnedLabels(labels);
		}

		return e;
	}
	
}
