/*
 * Palette entry for a conditional flow connector that also checks finished diagrams. The
 * constructor pairs the type name with a new ConditionalFlowModel, and the receive and load hooks
 * do nothing. validate() reads the drawn ConditionalSequenceFlow and reports any missing endpoints
 * together. Only when both endpoints exist does it compare the pools of the two flow nodes.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.ConditionalSequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector.ConditionalFlowModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.validator.DesignValidationException;
import com.sellefen.webdesigner.presentation.gwt.client.validator.HasValidator;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class ConditionalFlowType
		extends DiagramPaletteElementType
		implements HasValidator {

	public ConditionalFlowType() {
		super("Conditional Flow");
		setModel(new ConditionalFlowModel());
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		return true;
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		return null;
	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/connector/messageflow.png";
	}

	@Override
	public void onReceive(
			DiagramElementInstance sourceElementInstance,
			Widget target,
			int relativeX,
			int relativeY) {
	}

	@Override
	public void onLoad(DiagramElementInstance elementInstance) {

	}

	@Override
	public void validate(DiagramElementInstance ei) throws DesignValidationException {
		// The view instance is cast directly, so any other view type raises ClassCastException
		// before any check runs.
		ConditionalSequenceFlow cf = (ConditionalSequenceFlow) ei.getViewInstance();
		StringBuffer sb = new StringBuffer();
		if(cf.getSource() == null) {
			sb.append("A sequence flow must have a source flow node. \n");
		}
		if(cf.getTarget() == null) {
			sb.append("A sequence flow must have a target flow node. \n");
		}
		// Both missing-end messages are gathered first, so a flow with neither end reports two
		// lines in one exception.
		if(sb.length()>0) {
			throw new DesignValidationException(ei,sb.toString());
		} else {
			// This branch runs only when both ends are set. Each connectable element must be a
			// FlowNodeElement, or the cast throws ClassCastException instead of a validation
			// error.
			FlowNodeElement source = (FlowNodeElement) cf.getSource().getConnectableElement();
			FlowNodeElement target = (FlowNodeElement) cf.getTarget().getConnectableElement();
			// Pools are reached through each node's lane and compared with equals, so nodes in
			// different lanes of one pool still pass.
			if(! source.getParentLane().getParentPool().equals(target.getParentLane().getParentPool())) {
				throw new DesignValidationException(ei,"A sequence flow must link two flow nodes that belong to the same pool.");
			}
		}
	}
}
