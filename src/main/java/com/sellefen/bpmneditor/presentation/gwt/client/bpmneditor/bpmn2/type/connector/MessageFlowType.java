/*
 * Palette entry and design check for message flows, which must cross between pools. validate()
 * casts the drawn MessageFlow and reports missing endpoints first. It then rejects a flow whose
 * two nodes share a pool. Finally it asks checkSourceNode and checkTargetNode whether each end's
 * node kind is allowed, throwing one DesignValidationException with whatever messages were
 * collected.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.connector;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.connector.MessageFlow;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end.EndMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateCatchingMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate.IntermediateThrowingMessageElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.FlowNodeElement;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector.MessageFlowModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.validator.DesignValidationException;
import com.sellefen.webdesigner.presentation.gwt.client.validator.HasValidator;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class MessageFlowType
		extends DiagramPaletteElementType
		implements HasValidator {

	public MessageFlowType() {
		super("Message Flow");
		setModel(new MessageFlowModel());
	}

	@Override
	public ArrayList<DiagramElementType> getDroppableOnElement() {
		// A new empty list is returned on each call, not null.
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
		return "images/ico/bpmn/connector/messageflow.png";
	}

	@Override
	public void validate(DiagramElementInstance ei) throws DesignValidationException {
		MessageFlow mf = (MessageFlow) ei.getViewInstance();
		StringBuffer sb = new StringBuffer();
		if(mf.getSource() == null) {
			sb.append("A message flow must have a source flow node. \n");
		}
		if(mf.getTarget() == null) {
			sb.append("A message flow must have a target flow node. \n");
		}
		// Missing endpoints stop validation here, since the later steps dereference both ends.
		if(sb.length()>0) {
			throw new DesignValidationException(ei,sb.toString());
		} else {
			FlowNodeElement source = (FlowNodeElement) mf.getSource().getConnectableElement();
			FlowNodeElement target = (FlowNodeElement) mf.getTarget().getConnectableElement();
			// The same-pool error is thrown on its own, before node kinds are checked, so a flow
			// failing both checks reports only the pool message.
			if( source.getParentLane().getParentPool().equals(target.getParentLane().getParentPool())) {
				throw new DesignValidationException(ei,"A message flow must link two flow nodes that belong to two different pools.");
			}
			
			// sb is empty at this point, so it now gathers only node-kind messages; a bad source
			// and a bad target are both reported in one exception, each named by its runtime
			// class.
			if(!checkSourceNode(source)){
				sb.append("A message flow cannot have a " +source.getClass() +" for source.");
			}
			
			if(!checkTargetNode(target)){
				sb.append("A message flow cannot have a " +target.getClass() +" for target.");
			}

			if(sb.length()>0) {
				throw new DesignValidationException(ei,sb.toString());
			}
		}
	}
	
	/**
	 * Allowed sources are TaskElement, EndMessageElement and IntermediateThrowingMessageElement,
	 * including their subclasses through instanceof; for example, an
	 * IntermediateCatchingMessageElement as source returns false.
	 */
	private boolean checkSourceNode(FlowNodeElement node){
		boolean result = false;
		
		if(node instanceof TaskElement){
			result = true;
		}else if(node instanceof EndMessageElement){
			result = true;
		}else if(node instanceof IntermediateThrowingMessageElement){
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Allowed targets are TaskElement and IntermediateCatchingMessageElement or their subclasses;
	 * an EndMessageElement target, for instance, returns false. So a task may both send and
	 * receive, while end message events may only send.
	 */
	private boolean checkTargetNode(FlowNodeElement node){
		boolean result = false;
		
		if(node instanceof TaskElement){
			result = true;
		}else if(node instanceof IntermediateCatchingMessageElement){
			result = true;
		}
		
		return result;
	}
}
