/*
 * Draws the content of one definitions bean onto a drawing panel by walking it with a ModelVisitor
 * and handing each visited bean to a DefinitionsLoaderHelper built for the same panel. The visitor
 * keeps the most recently visited pool and lane. Each lane is attached to the current pool, and
 * each gateway, task, and start or end event to the current lane, while sequence and message flows
 * need no container. An exception that leaves the walk is printed and ends the load.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.LaneElement;
import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane.PoolElement;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.helper.DefinitionsLoaderHelper;
import com.sellefen.bpmneditor.presentation.gwt.client.component.BPMNDrawingPanel;

public class DefinitionsDiagramLoader {

	private BPMNDrawingPanel drawingPanel;
	private DefinitionsBean defs;

	private DefinitionsLoaderHelper loader;

	public DefinitionsDiagramLoader(DefinitionsBean defs, BPMNDrawingPanel drawingPanel) {
		this.defs = defs;
		this.drawingPanel = drawingPanel;
		this.loader=new DefinitionsLoaderHelper(drawingPanel);
	}

	public void loadDefsDiagram() {

		// Use the visitor pattern for the visitor Creation
		ModelVisitor visitor = new ModelVisitor(defs) {

			// Set by visitLane and read by the node visits; a node visited before any lane finds
			// it null, and getId() throws a NullPointerException.
			private LaneElement currentLane;
			private PoolElement currentPool;

			// Definitions, Process, Pool Drawing
			@Override
			public void visitDefinitions(DefinitionsBean defs) {
				loader.loadDefinitions(defs);
			}

			@Override
			public void visitPool(PoolBean pool) {
				// Create the pool element
				PoolElement poolElement = loader.loadPool(pool);
				// The pool's name becomes its label only after the helper has created the element.
				poolElement.setLabel(pool.getName());
				currentPool = poolElement;
			}

			@Override
			public void visitLane(LaneBean lane) {
				// Needs an earlier visitPool, since currentPool is read here.
				LaneElement laneElement = loader.loadLane(lane, currentPool
						.getId());
				currentLane = laneElement;
			}

			@Override
			public void visitGateway(GatewayBean gb) {
				loader.loadGateway(gb, currentLane.getId());
			}

			@Override
			public void visitTask(TaskBean task) {
				loader.loadTask(task, currentLane.getId());
			}

			@Override
			public void visitEndEvent(EndEventBean eeb) {
				loader.loadEndEvent(eeb, currentLane.getId());
			}

			@Override
			public void visitStartEvent(StartEventBean seb) {
				loader.loadStartEvent(seb, currentLane.getId());
			}

			@Override
			public void visitSequenceFlow(SequenceFlowBean sfb) {
				loader.loadSequenceFlow(sfb);
			}
            
            @Override
            public void visitMessageFlow(MessageFlowBean mfb) {
                loader.loadMessageFlow(mfb);
            }

		};
		// Exceptions are printed, not rethrown, so the deferred command that calls this method
		// returns normally even when only part of the diagram was drawn.
		try {
			visitor.visitDefinitionsByPools();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
