/*
 * Labeled shape contract bound to a BPMN base element, adding orientation, expansion, marker and
 * message visibility flags, a participant band kind, and a link to a related choreography activity
 * shape.
 */
package com.sellefen.bpmneditor.business.domain.di.api;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.ILabeledShape;

public interface IBPMNShape extends ILabeledShape {

	public BaseElementBean getModelElement();
	
	public boolean isHorizontal();

    public boolean isExpanded();

    public boolean isMarkerVisible();

    /**
     * Position and initiating side of the band, as one of the six enum constants.
     */
    public ParticipantBandKind getParticipantBandKind();

    public boolean isMessageVisible();

    /**
     * Returns the same interface type, so a shape can point to another shape.
     */
    public IBPMNShape getChoreographyActivityShape();
    
}
