/*
 * Assembles a DefinitionsBean step by step. The constructor creates the definitions with one
 * collaboration. createPool adds a pool together with its participant, partner role, executable
 * process and lane set. addLane files a lane under a pool's process, and addFlowElement places an
 * element into a registered lane. Pools and lanes are kept in maps by id so later calls can find
 * them, so createPool must come before addLane for that pool, and addLane before addFlowElement
 * for that lane.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.PartnerRoleBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;

import java.util.HashMap;

public class DefinitionBuilder
{
   private DefinitionsBean definition;
   private HashMap<String, ProcessBean> processes;
   private HashMap<String, CollaborationBean> collaborations;
   private HashMap<String, PoolBean> pools;
   private HashMap<String, LaneBean> lanes;
   
   public DefinitionBuilder()
   {
      definition = new DefinitionsBean(DefinitionsHelper.getInstance().createUniqueId());
      processes = new HashMap<String, ProcessBean>();
      collaborations = new HashMap<String, CollaborationBean>();
      pools = new HashMap<String, PoolBean>();
      lanes = new HashMap<String, LaneBean>();
      
      // create mandatory collaboration
      CollaborationBean collaboration = new CollaborationBean(DefinitionsHelper.getInstance().createUniqueId());
      collaborations.put(collaboration.getId(), collaboration);
      definition.addCollaboration(collaboration);
   }
   
   public PoolBean createPool(String poolId, String poolName)
   {
      PoolBean result = new PoolBean(poolId);
      result.setName(poolName);
      result.setPosition(10, 10, 800, 200);
      
      // create mandatory participant
      ParticipantBean participant = new ParticipantBean(DefinitionsHelper.getInstance().createUniqueId());
      PartnerRoleBean pr = new PartnerRoleBean(DefinitionsHelper.getInstance().createUniqueId());
      pr.setName(result.getName());
      participant.setPartnerRole(pr);
      definition.addPartnerRole(pr);
      result.setParticipant(participant);
      
      // create mandatory process
      ProcessBean process = new ProcessBean(DefinitionsHelper.getInstance().createUniqueId());
      // The process name is the pool name with spaces removed plus "Process", so "Order Handling"
      // becomes "OrderHandlingProcess".
      process.setName(result.getName().replace(" ", "") + "Process");
      process.setType(Constants.ProcessTypes.EXECUTABLE);
      result.setProcess(process);
      
      // create mandatory laneset
      LaneSetBean laneSet = new LaneSetBean(DefinitionsHelper.getInstance().createUniqueId());
      process.addLaneSet(laneSet);
      
      //add process to the list of processes
      processes.put(process.getId(), process);
      definition.addProcess(process);
      pools.put(poolId, result);
      // Every pool joins the collaboration made by the constructor, which relies on it being the
      // first entry in the definition's list.
      definition.getCollaborations().get(0).addPool(result);
      
      return result;
   }
   
   public void addLane(String poolId, LaneBean lane)
   {
      // The lane goes into the first lane set of the pool's process, the one createPool made. An
      // unknown poolId gets null from the map and throws here. The lane is also registered by its
      // own id so addFlowElement can find it.
      pools.get(poolId).getProcess().getLaneSets().get(0).addLane(lane);
      lanes.put(lane.getId(), lane);
   }
   
   public void addFlowElement(String laneId, FlowElementBean flowElement)
   {
      // An unknown laneId passes null as the lane to addBean.
      DefinitionsHelper.getInstance().addBean(flowElement, lanes.get(laneId), null);
   }

   public DefinitionsBean getDefinition()
   {
      return definition;
   }
   
   public PoolBean getPoolById(String id)
   {
      return pools.get(id);
   }
   
   public LaneBean getLaneById(String id)
   {
      return lanes.get(id);
   }
   
}
