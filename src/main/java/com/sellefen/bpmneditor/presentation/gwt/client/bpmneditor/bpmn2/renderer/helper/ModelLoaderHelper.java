/*
 * Copies the stored attributes of a BPMN domain bean into the property set of a diagram element
 * instance, so the element shows the bean's name, documentation and kind-specific values.
 * loadModel picks a loader by the bean's runtime class. The end and start event loaders then
 * choose again by the type of the first event definition, and the pool loader translates the
 * process type through retrieveProcessType. Every write goes through
 * ei.getElementModel().getPropertyByName(key).setValue(value), so the loaders assume ei's model
 * was built for the same kind of element as the bean.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.helper;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.GraphicElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.ConditionalEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity.TaskModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.activity.TaskTypeMarker;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector.MessageFlowModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.connector.SequenceFlowModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.end.EndNoneModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.start.StartTopLevelConditionalModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.start.StartTopLevelMessageModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.event.start.StartTopLevelNoneModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.gateway.ExclusiveGatewayModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.gateway.ParallelGatewayModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.swimlane.PoolModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.swimlane.ProcessTypeMarker;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;

/**
 * Holds no fields and only static methods, so the loaders share no state and can be called in any
 * order.
 */
public class ModelLoaderHelper {

	/**
	 * Checks run from top to bottom and the first match wins, so a bean that is an instance of
	 * several listed classes is handled only by the earliest branch. A null bean, or a bean of any
	 * other class, matches no branch and leaves ei unchanged.
	 */
	public static void loadModel(GraphicElementBean geb, DiagramElementInstance ei) {
		if (geb instanceof PoolBean) {
			loadPoolModel((PoolBean) geb, ei);
		}
		else if (geb instanceof LaneBean) {
			loadLaneModel((LaneBean) geb, ei);
		}
		else if (geb instanceof GatewayBean) {
			loadGatewayModel((GatewayBean) geb, ei);
		}
		else if (geb instanceof TaskBean) {
			loadTaskModel((TaskBean) geb, ei);
		}
		else if (geb instanceof EndEventBean) {
			loadEndEventModel((EndEventBean) geb, ei);
		}
		else if (geb instanceof StartEventBean) {
			loadStartEventModel((StartEventBean) geb, ei);
		}
		else if (geb instanceof SequenceFlowBean) {
			loadSequenceFlowModel((SequenceFlowBean) geb, ei);
		}
		else if (geb instanceof MessageFlowBean) {
			loadMessageFlowModel((MessageFlowBean) geb, ei);
		}
		
	}
	
	
	/**
	 * Name and documentation are always written. Participant and process properties are written
	 * only when that part is present, so for a pool without a process the process type and process
	 * name properties keep whatever value they already had.
	 */
	public static void loadPoolModel(PoolBean pool, DiagramElementInstance ei) {
		ei.getElementModel().getPropertyByName(PoolModel.POOL_Name).setValue(pool.getName());
		ei.getElementModel().getPropertyByName(PoolModel.POOL_Doc).setValue(pool.getDocumentation());
		
		if (pool.getParticipant() != null) {
			// Stores the name of the participant's partner role, not a name taken from the
			// participant itself.
			ei.getElementModel().getPropertyByName(PoolModel.POOL_Participant).setValue(pool.getParticipant().getPartnerRole().getName());
		}
		
		if (pool.getProcess() != null) {
			// The property receives a ProcessTypeMarker, so the domain enum value is mapped before
			// it is stored.
			ProcessTypeMarker ptm = retrieveProcessType(pool.getProcess().getType());
			ei.getElementModel().getPropertyByName(PoolModel.POOL_ProcessType).setValue(ptm);
			ei.getElementModel().getPropertyByName(PoolModel.POOL_ProcessName).setValue(pool.getProcess().getName());
		}
	}
	
	
	/**
	 * Uses the literal keys "Name" and "Documentation" rather than model constants, so renaming
	 * those properties in the lane's model means changing these strings.
	 */
	public static void loadLaneModel(LaneBean lane, DiagramElementInstance ei) {
		ei.getElementModel().getPropertyByName("Name").setValue(lane.getName());
		ei.getElementModel().getPropertyByName("Documentation").setValue(lane.getDocumentation());
	}
	
	
	public static void loadGatewayModel(GatewayBean gb, DiagramElementInstance ei) {
		// Only exclusive and parallel gateways are handled, each with its own model's keys. Any
		// other gateway type matches no case and writes nothing.
		switch (gb.getGatewayType()) {
		case ExclusiveGateway :
			ei.getElementModel().getPropertyByName(ExclusiveGatewayModel.Prop_Name).setValue(gb.getName());
			ei.getElementModel().getPropertyByName(ExclusiveGatewayModel.Prop_Doc).setValue(gb.getDocumentation());
			break;
		case ParallelGateway :
			ei.getElementModel().getPropertyByName(ParallelGatewayModel.Prop_Name).setValue(gb.getName());
			ei.getElementModel().getPropertyByName(ParallelGatewayModel.Prop_Doc).setValue(gb.getDocumentation());
			break;
		}
	}
	
	
	public static void loadTaskModel(TaskBean task, DiagramElementInstance ei) {
		ei.getElementModel().getPropertyByName(TaskModel.PROP_NAME).setValue(task.getName());
		ei.getElementModel().getPropertyByName(TaskModel.PROP_DOC).setValue(task.getDocumentation());
		
		// The marker is set only for service, send and receive tasks; a plain TaskBean leaves the
		// marker property at its existing value. Example: a SendTaskBean gets TaskTypeMarker.SEND
		// after its name and documentation.
		if (task instanceof ServiceTaskBean) {
			ei.getElementModel().getPropertyByName(TaskModel.PROP_MARKER).setValue(TaskTypeMarker.SERVICE);
		} else if (task instanceof SendTaskBean) {
			ei.getElementModel().getPropertyByName(TaskModel.PROP_MARKER).setValue(TaskTypeMarker.SEND);
		} else if (task instanceof ReceiveTaskBean) {
			ei.getElementModel().getPropertyByName(TaskModel.PROP_MARKER).setValue(TaskTypeMarker.RECEIVE);
		}
	}
	
	
	/**
	 * A null or empty results list selects the none end event. Otherwise only the first result
	 * decides, and only a message definition loads anything. Example: results [message definition,
	 * ...] goes to loadMessageEndEventModel, while results [conditional definition] matches no
	 * case and ei is not touched.
	 */
	public static void loadEndEventModel(EndEventBean eeb, DiagramElementInstance ei) {
		// Retrieve the type
		if (eeb.getResults() == null || eeb.getResults().size() == 0) {
			loadNoneEndEventModel(eeb, ei);
		} else {
			// Any entries after the first in results are not read.
			EventDefinitionBean edb = (EventDefinitionBean) eeb.getResults().get(0);
			switch (edb.getType()) {
			case MESSAGE_EVENT_DEFINITION: loadMessageEndEventModel(eeb, ei); break;
			}
		}
	}
	
	
	public static void loadNoneEndEventModel(EndEventBean eeb, DiagramElementInstance ei) {
		ei.getElementModel().getPropertyByName(EndNoneModel.NAME).setValue(eeb.getName());
		ei.getElementModel().getPropertyByName(EndNoneModel.DOC).setValue(eeb.getDocumentation());
	}
	
	
	/**
	 * Writes the same two values as the none variant, but through literal keys that must match the
	 * property names of the message end event's model.
	 */
	public static void loadMessageEndEventModel(EndEventBean eeb, DiagramElementInstance ei) {
		ei.getElementModel().getPropertyByName("Name").setValue(eeb.getName());
		ei.getElementModel().getPropertyByName("Documentation").setValue(eeb.getDocumentation());
	}
	
	
	/**
	 * Mirrors loadEndEventModel but reads triggers. A null or empty list selects the none start
	 * event; otherwise the first trigger's type picks the message or conditional loader, and any
	 * other type writes nothing.
	 */
	public static void loadStartEventModel(StartEventBean seb, DiagramElementInstance ei) {
		// Retrieve the type
		if (seb.getTriggers() == null || seb.getTriggers().size() == 0) {
			loadNoneStartEventModel(seb, ei);
		} else {
			EventDefinitionBean edb = (EventDefinitionBean) seb.getTriggers().get(0);
			switch (edb.getType()) {
			case MESSAGE_EVENT_DEFINITION: loadMessageStartEventModel(seb, ei); break;
			case CONDITIONAL_EVENT_DEFINITION: 
				// The condition text is available only on the conditional definition, so edb is
				// cast to read it. The cast relies on a definition that reports
				// CONDITIONAL_EVENT_DEFINITION being a ConditionalEventDefinitionBean.
				String condition = ((ConditionalEventDefinitionBean)edb).getCondition();
				loadConditionalStartEventModel(seb, ei, condition); break;
			}
		}
	}
	
	
	public static void loadNoneStartEventModel(StartEventBean seb, DiagramElementInstance ei) {
		ei.getElementModel().getPropertyByName(StartTopLevelNoneModel.Prop_Name).setValue(seb.getName());
		ei.getElementModel().getPropertyByName(StartTopLevelNoneModel.Prop_Doc).setValue(seb.getDocumentation());
	}
	
	
	public static void loadMessageStartEventModel(StartEventBean seb, DiagramElementInstance ei) {
		ei.getElementModel().getPropertyByName(StartTopLevelMessageModel.Prop_Name).setValue(seb.getName());
		ei.getElementModel().getPropertyByName(StartTopLevelMessageModel.Prop_Doc).setValue(seb.getDocumentation());
	}
	
	
	/**
	 * Example: a trigger whose condition is "amount > 100" ends up with that text in the CONDITION
	 * property, next to the event's name and documentation.
	 */
	public static void loadConditionalStartEventModel(StartEventBean seb, DiagramElementInstance ei, String condition) {
		ei.getElementModel().getPropertyByName(StartTopLevelConditionalModel.NAME).setValue(seb.getName());
		ei.getElementModel().getPropertyByName(StartTopLevelConditionalModel.DOC).setValue(seb.getDocumentation());
		ei.getElementModel().getPropertyByName(StartTopLevelConditionalModel.CONDITION).setValue(condition);
	}
	
	
	/**
	 * Sequence and message flows copy only name and documentation; nothing about their endpoints
	 * is set here.
	 */
	public static void loadSequenceFlowModel(SequenceFlowBean sfb, DiagramElementInstance ei) {
		ei.getElementModel().getPropertyByName(SequenceFlowModel.Prop_Name).setValue(sfb.getName());
		ei.getElementModel().getPropertyByName(SequenceFlowModel.Prop_Doc).setValue(sfb.getDocumentation());
	}
	
	
	public static void loadMessageFlowModel(MessageFlowBean mfb, DiagramElementInstance ei) {
		ei.getElementModel().getPropertyByName(MessageFlowModel.Prop_Name).setValue(mfb.getName());
		ei.getElementModel().getPropertyByName(MessageFlowModel.Prop_Doc).setValue(mfb.getDocumentation());
	}
	
	
	/**
	 * Maps each domain process type to the marker constant of the same name. A constant outside
	 * these four cases leaves result null, and loadPoolModel stores that null as is.
	 */
	private static ProcessTypeMarker retrieveProcessType(Constants.ProcessTypes type) {
		ProcessTypeMarker result = null;
		
		switch(type) {
		case EXECUTABLE: result = ProcessTypeMarker.EXECUTABLE; break;
		case NON_EXECUTABLE: result = ProcessTypeMarker.NON_EXECUTABLE; break;
		case NONE: result = ProcessTypeMarker.NONE; break;
		case PUBLIC: result = ProcessTypeMarker.PUBLIC; break;
		}
		
		return result;
	}
	
}
