/*
 * Shape implementation for BPMN diagrams that narrows the model element to BaseElementBean and
 * holds flags for expanded, horizontal, marker and message visibility, plus a participant band
 * kind. getClone builds a new shape by copying these flags, the bounds and the model element, then
 * clones each owned label into an insertion-ordered set, in the same way as BPMNEdge.
 */
package com.sellefen.bpmneditor.business.domain.di.impl;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNShape;
import com.sellefen.bpmneditor.business.domain.di.api.ParticipantBandKind;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.ILabel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl.LabeledShape;
import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class BPMNShape extends LabeledShape implements IBPMNShape {

	/**
	 * Null until setParticipantBandKind is called; the boolean flags below start as false.
	 */
	private ParticipantBandKind participantBandKind;
	private boolean expanded;
	private boolean horizontal;
	private boolean markerVisible;
	private boolean messageVisible;
	/**
	 * Typed as the concrete BPMNShape, while the getter returns it as IBPMNShape.
	 */
	private BPMNShape choreographyActivityShape;

	public BPMNShape() {
		super();
	}

	@Override
	public BaseElementBean getModelElement() {
		return (BaseElementBean) super.getModelElement();
	}

	public void setModelElement(BaseElementBean modelElement) {
		super.setModelElement(modelElement);
	}

	public ParticipantBandKind getParticipantBandKind() {
		return participantBandKind;
	}

	public void setParticipantBandKind(ParticipantBandKind participantBandKind) {
		this.participantBandKind = participantBandKind;
	}

	public void setExpanded(boolean isExpanded) {
		this.expanded = isExpanded;
	}

	public boolean isHorizontal() {
		return this.horizontal;
	}

	public void setHorizontal(boolean isHorizontal) {
		this.horizontal = isHorizontal;
	}

	public boolean isMarkerVisible() {
		return markerVisible;
	}

	public void setMarkerVisible(boolean isMarkerVisible) {
		this.markerVisible = isMarkerVisible;
	}

	public boolean isMessageVisible() {
		return messageVisible;
	}

	public void setMessageVisible(boolean isMessageVisible) {
		this.messageVisible = isMessageVisible;
	}

	public IBPMNShape getChoreographyActivityShape() {
		return choreographyActivityShape;
	}

	/**
	 * Accepts only a BPMNShape, so an IBPMNShape from another implementation cannot be stored
	 * here.
	 */
	public void setChoreographyActivityShape(
			BPMNShape choreographyActivityShape) {
		this.choreographyActivityShape = choreographyActivityShape;
	}

	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public HasModelManager getClone() {

		BPMNShape s = new BPMNShape();

		// The copy is built through setters, so the order of these calls does not change the
		// result.
		s.setExpanded(this.isExpanded());
		s.setHeight(this.getHeight());
		s.setHorizontal(this.isHorizontal());
		s.setMarkerVisible(this.isMarkerVisible());
		s.setMessageVisible(this.isMessageVisible());
		// The model element is shared with the original, not cloned.
		s.setModelElement(this.getModelElement());
		s.setParticipantBandKind(this.getParticipantBandKind());
		s.setWidth(this.getWidth());
		s.setX(this.getX());
		s.setY(this.getY());

		// Each label is cloned through its own getClone; a BPMNLabel copy gets a cloned style. A
		// null label set leaves the copy's labels unset.
		if (this.getOwnedLabels() != null) {
			Set<ILabel> labels = new LinkedHashSet<ILabel>();
			for (ILabel l : this.getOwnedLabels()) {
				labels.add((ILabel) l.getClone());
			}
			s.setOwnedLabels(labels);
		}

		return s;
	}

}
