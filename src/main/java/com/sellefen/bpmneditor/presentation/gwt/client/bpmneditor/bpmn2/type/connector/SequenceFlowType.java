/*
 * Palette entry and design check for sequence flows, which must stay inside a single pool. The
 * constructor pairs the name "Sequence Flow" with a new SequenceFlowModel, and its icon differs
 * from the other connector types here. The drop and load hooks are empty. validate() collects
 * missing-endpoint messages and throws them together, and otherwise compares the pools of the two
 * flow nodes.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.SequenceFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector.SequenceFlowModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.validator.DesignValidationException;
import com.sellefen.webdesigner.presentation.gwt.client.validator.HasValidator;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class SequenceFlowType
		extends DiagramPaletteElementType
		implements HasValidator {

	public SequenceFlowType() {
		super("Sequence Flow");
		setModel(new SequenceFlowModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// A fresh empty list is returned on each call rather than null.
		ArrayList<DiagramElementType> droppableTypes =
				new ArrayList<DiagramElementType>();
		return droppableTypes;
	}

	@Override
	public boolean isDroppableOnDrawingPanel() {
		return true;
	}

	@Override
	public void onReceive(
			DiagramElementInstance sourceElementInstance,
			Widget target,
			int x,
			int y) {
	}

	@Override
	public void onLoad(DiagramElementInstance instance) {
	}

	@Override
	public String getIco() {
		return "images/ico/bpmn/connector/sequenceflow.png";
	}

	@Override
	public void validate(DiagramElementInstance ei) throws DesignValidationException {
		// Direct cast: a view instance that is not a SequenceFlow raises ClassCastException
		// instead of a validation message.
		SequenceFlow sf = (SequenceFlow) ei.getViewInstance();
		StringBuffer sb = new StringBuffer();
		if(sf.getSource() == null) {
			sb.append("A sequence flow must have a source flow node. \n");
		}
		if(sf.getTarget() == null) {
			sb.append("A sequence flow must have a target flow node. \n");
		}
		// Both ends must be present before the else branch, which dereferences each of them.
		if(sb.length()>0) {
			throw new DesignValidationException(ei,sb.toString());
		} else {
			FlowNodeElement source = (FlowNodeElement) sf.getSource().getConnectableElement();
			FlowNodeElement target = (FlowNodeElement) sf.getTarget().getConnectableElement();
			// The pool is reached through each node's lane, so a node without a lane would fail
			// with NullPointerException. Different pools give the one-line error, for example a
			// task in one pool linked to a task in another.
			if(! source.getParentLane().getParentPool().equals(target.getParentLane().getParentPool())) {
				throw new DesignValidationException(ei,"A sequence flow must link two flow nodes that belong to the same pool.");
			}
		}
	}
}
