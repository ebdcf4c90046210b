/*
 * Serves as the shared helper for editing the BPMN bean model. It mints ids, attaches and detaches
 * beans by testing their runtime types, looks elements up by id, and shifts flow node coordinates
 * between lane-relative and absolute form. All callers reach it through getInstance, so they share
 * one object and one id counter. The id lookup and both coordinate methods subclass ModelVisitor
 * and let visitDefinitionsByPools drive the walk, while each override only reads or changes the
 * bean it is handed plus a few fields kept on the visitor between calls. The coordinate methods
 * edit the model in place, so each call changes the positions that later calls see.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ItemDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.PartnerRoleBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ActivityBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.AssignementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.ExpressionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;

import java.util.Date;

/**
 * Lazily created singleton, so every caller shares one id counter.
 */
public class DefinitionsHelper
{
   /**
    * Stays null until the first getInstance call, and being static it is shared by every caller in
    * the class loader.
    */
   private static DefinitionsHelper instance;
   
   /**
    * Read and bumped by every createUniqueId call on the one instance. It starts at 0, so the
    * first id made ends in "id1".
    */
   private int counter = 0;
   
   /**
    * Creates the instance on first call only; later calls return that same object.
    */
   public static DefinitionsHelper getInstance()
   {
      if (instance == null)
      {
         instance = new DefinitionsHelper();
      }
      return instance;
   }
   
   /**
    * The counter keeps ids made within the same millisecond apart: two calls at 1000 ms give
    * "1000id1" and "1000id2". It is never reset for the life of the instance.
    */
   public String createUniqueId()
   {
      counter ++;
      // The id joins the current epoch milliseconds, the literal "id" and the counter. For
      // example, 1000 ms with counter 12 gives "1000id12".
      return new Date().getTime()+"id"+counter;
   }
   
   /**
    * Returns null both when no element has the id and when the search throws. The exception is
    * only printed, so callers cannot tell the two cases apart.
    */
   public BaseElementBean getElementById(DefinitionsBean defs, String id)
   {
      // A fresh SearchingVisitor is built on every call, so no search state carries over between
      // lookups. Its walk declares Exception, which is why the call sits in a try.
      try
      {
         // lookup an element in the model
         return new SearchingVisitor(defs).getElementById(id);
      }
      catch (Exception e)
      {
         // The trace goes to standard error, and control then falls through to the null return
         // below.
         e.printStackTrace();
      }
      return null;
   }
   
   /**
    * Attaches bean to receiver with the matching adder or setter. The receiver's type is tested in
    * this order, and the first match decides the branch. Pairs with no branch are ignored without
    * error. addMethod is read only for a MessageBean on an OperationBean, and must then be
    * non-null.
    */
   public void addBean(BaseElementBean bean, BaseElementBean receiver, String addMethod)
   {
      // Each branch casts only after its instanceof test succeeds, so a mismatched pair ends with
      // no call rather than a ClassCastException. A null bean or receiver fails every instanceof
      // test and changes nothing.
      if (receiver instanceof DefinitionsBean)
      {
         if (bean instanceof CollaborationBean)
         {
            ((DefinitionsBean)receiver).addCollaboration((CollaborationBean) bean);
         }
      }
      else if (receiver instanceof CollaborationBean)
      {
         // Pools and message flows are the only children a collaboration accepts here. Any other
         // bean type is dropped without notice.
         if (bean instanceof PoolBean)
         {
            ((CollaborationBean)receiver).addPool((PoolBean)bean);
         }
         else if (bean instanceof MessageFlowBean)
         {
            ((CollaborationBean)receiver).addMessageFlow((MessageFlowBean)bean);
         }
      }
      else if (receiver instanceof PoolBean)
      {
         // Unlike most branches, these call setters, so the pool receives the bean as its single
         // process, participant or interface.
         if (bean instanceof ProcessBean)
         {
            ((PoolBean)receiver).setProcess((ProcessBean)bean);
         }
         else if (bean instanceof ParticipantBean)
         {
            ((PoolBean)receiver).setParticipant((ParticipantBean)bean);
         }
         else if (bean instanceof InterfaceBean)
         {
            ((PoolBean)receiver).setInterface((InterfaceBean)bean);
         }
      }
      else if (receiver instanceof ProcessBean)
      {
         // A SequenceFlowBean can also be attached to a LaneBean further down. Which holder gets
         // it depends only on the receiver the caller passes.
         if (bean instanceof LaneSetBean)
         {
            ((ProcessBean)receiver).addLaneSet((LaneSetBean)bean);
         }
         else if (bean instanceof SequenceFlowBean)
         {
            ((ProcessBean)receiver).addSequenceFlow((SequenceFlowBean)bean);
         }
      }
      else if (receiver instanceof InterfaceBean)
      {
         // An interface only accepts operations here. Messages are then attached to an operation
         // through the OperationBean branch below.
         if (bean instanceof OperationBean)
         {
            ((InterfaceBean)receiver).addOperation((OperationBean)bean);
         }
      }
      else if (receiver instanceof OperationBean)
      {
         if (bean instanceof MessageBean)
         {
            // Picks which message slot gets the bean. An unrecognised name leaves the operation
            // unchanged.
            if (addMethod.equals("setMessageIn"))
            {
               ((OperationBean)receiver).setMessageIn((MessageBean)bean);
            }
            else if (addMethod.equals("setMessageOut"))
            {
               ((OperationBean)receiver).setMessageOut((MessageBean)bean);
            }
            else if (addMethod.equals("addErrorMessage"))
            {
               ((OperationBean)receiver).addErrorMessage((MessageBean)bean);
            }
         }
      }
      else if (receiver instanceof LaneSetBean)
      {
         // Lanes join a lane set here. DefinitionBuilder.addLane does the same directly on the
         // first lane set of a pool's process.
         if (bean instanceof LaneBean)
         {
            ((LaneSetBean)receiver).addLane((LaneBean)bean);
         }
      }
      else if (receiver instanceof LaneBean)
      {
         // DefinitionBuilder.addFlowElement sends its flow elements here with addMethod set to
         // null, which works because this branch never reads addMethod. Only the five listed types
         // are stored, and any other flow element is ignored.
         if (bean instanceof TaskBean)
         {
            ((LaneBean)receiver).addTask((TaskBean)bean);
         }
         else if (bean instanceof GatewayBean)
         {
            ((LaneBean)receiver).addGateway((GatewayBean)bean);
         }
         else if (bean instanceof StartEventBean)
         {
            ((LaneBean)receiver).addStartEvent((StartEventBean)bean);
         }
         else if (bean instanceof EndEventBean)
         {
            ((LaneBean)receiver).addEndEvent((EndEventBean)bean);
         }
         else if (bean instanceof SequenceFlowBean)
         {
            ((LaneBean)receiver).addSequenceFlow((SequenceFlowBean)bean);
         }
      }
      else if (receiver instanceof SequenceFlowBean)
      {
         // A sequence flow holds its condition as the one expression passed to setExpression.
         if (bean instanceof ExpressionBean)
         {
            ((SequenceFlowBean)receiver).setExpression((ExpressionBean)bean);
         }
      }
      else if (receiver instanceof StartEventBean)
      {
         // Event definitions become triggers on a start event but results on an end event, in the
         // branch below.
         if (bean instanceof EventDefinitionBean)
         {
            ((StartEventBean)receiver).addTrigger((EventDefinitionBean)bean);
         }
      }
      else if (receiver instanceof EndEventBean)
      {
         if (bean instanceof EventDefinitionBean)
         {
            ((EndEventBean)receiver).addResult((EventDefinitionBean)bean);
         }
      }
      else if (receiver instanceof ActivityBean)
      {
         // Reached only when the receiver matched none of the earlier types, so an object that is
         // also one of those types never gets here.
         if (bean instanceof DataInputAssociationBean)
         {
            ((ActivityBean)receiver).addDataInputAssociation((DataInputAssociationBean)bean);
         }
         else if (bean instanceof DataOutputAssociationBean)
         {
            ((ActivityBean)receiver).addDataOutputAssociation((DataOutputAssociationBean)bean);
         }
      }
   }
   
   /**
    * Counterpart of addBean for the types handled here. Pairs with no branch are ignored, and the
    * receiver's type is tested in this order.
    */
   public void removeBean(BaseElementBean bean, BaseElementBean parent, String removeMethod)
   {
      // A null parent or bean fails every instanceof test, so the call returns having removed
      // nothing.
      if (parent instanceof DefinitionsBean)
      {
         if (bean instanceof CollaborationBean)
         {
            ((DefinitionsBean)parent).removeCollaboration((CollaborationBean) bean);
         }
      }
      else if (parent instanceof CollaborationBean)
      {
         if (bean instanceof PoolBean)
         {
            ((CollaborationBean)parent).removePool((PoolBean)bean);
         }
         else if (bean instanceof MessageFlowBean)
         {
            ((CollaborationBean)parent).removeMessageFlow((MessageFlowBean)bean);
         }
      }
      
      else if (parent instanceof ProcessBean)
      {
         // Sequence flows held by a lane are removed through the lane branch below, not here.
         if (bean instanceof LaneSetBean)
         {
            ((ProcessBean)parent).removeLaneSet((LaneSetBean)bean);
         }
         else if (bean instanceof SequenceFlowBean)
         {
            ((ProcessBean)parent).removeSequenceFlow((SequenceFlowBean)bean);
         }
      }
      
      else if (parent instanceof InterfaceBean)
      {
         if (bean instanceof OperationBean)
         {
            ((InterfaceBean)parent).removeOperation((OperationBean)bean);
         }
      }
      else if (parent instanceof OperationBean)
      {
         // removeMethod is compared with the literal on the left, so a null removeMethod is
         // accepted and falls through to removeErrorMessage.
         if (bean instanceof MessageBean)
         {
            // Picks which message slot is cleared, using the same names as addBean. Any other name
            // removes the bean from the error messages.
            if ("setMessageIn".equals(removeMethod))
            {
               ((OperationBean)parent).setMessageIn(null);
            }
            else if ("setMessageOut".equals(removeMethod))
            {
               ((OperationBean)parent).setMessageOut(null);
            }
            else
            {
               ((OperationBean)parent).removeErrorMessage((MessageBean)bean);
            }
         }
      }
      else if (parent instanceof LaneSetBean)
      {
         if (bean instanceof LaneBean)
         {
            ((LaneSetBean)parent).removeLane((LaneBean)bean);
         }
      }
      
      else if (parent instanceof LaneBean)
      {
         // Any FlowElementBean is removed with the same call, whatever its concrete type.
         if (bean instanceof FlowElementBean)
         {
            ((LaneBean)parent).removeFlowElement((FlowElementBean)bean);
         }
      }
      else if (parent instanceof ActivityBean)
      {
         if (bean instanceof DataInputAssociationBean)
         {
            ((ActivityBean)parent).removeDataInputAssociation((DataInputAssociationBean)bean);
         }
         else if (bean instanceof DataOutputAssociationBean)
         {
            ((ActivityBean)parent).removeDataOutputAssociation((DataOutputAssociationBean)bean);
         }
      }
   }
   
   /**
    * Searches each lane's tasks, then start events, end events and gateways, and returns the first
    * id match. Returns null when the pool has no process or lane sets, or nothing matches. pool
    * must be non-null.
    */
   public FlowElementBean getFlowNodeById(String id, PoolBean pool)
   {
      // Only the process and its lane set list are checked for null. The lanes and their element
      // lists are iterated as they are returned.
      if (pool.getProcess() != null)
      {
         if (pool.getProcess().getLaneSets() != null)
         {
            // All lane sets of the process are searched, while DefinitionBuilder.addLane only ever
            // writes to the first one.
            for (LaneSetBean lsb : pool.getProcess().getLaneSets())
            {
               for (LaneBean l : lsb.getLanes())
               {
                  // Ids are compared with equals called on each stored id, so a null id argument
                  // never matches and the search ends with null.
                  for (TaskBean t : l.getTasks())
                  {
                     if (t.getId().equals(id))
                     {
                        return t;
                     }
                  }
                  // Sequence flows are not scanned, so their ids never match here even when a lane
                  // holds them.
                  for (StartEventBean e : l.getStartEvents())
                  {
                     if (e.getId().equals(id))
                     {
                        return e;
                     }
                  }
                  for (EndEventBean e : l.getEndEvents())
                  {
                     if (e.getId().equals(id))
                     {
                        return e;
                     }
                  }
                  for (GatewayBean e : l.getGateways())
                  {
                     if (e.getId().equals(id))
                     {
                        return e;
                     }
                  }
               }
            }
         }
      }
      // Reached when the process or its lane sets are null, or when no task, event or gateway has
      // the id.
      return null;
   }
   
   /**
    * Moves every flow node from lane-relative to absolute coordinates. Each node is shifted by the
    * pool and lane offsets recorded most recently before it is visited. Example: pool at (10,10),
    * lane at (0,50), task at (30,20) gives a task at (40,80). Width and height are kept.
    */
   public void makeFlowNodeCoordinatesAbsolute(DefinitionsBean defs) throws Exception
   {
      // The offset fields are ints and so start at 0. A node visited before any pool or lane is
      // shifted only by the offsets recorded so far.
      ModelVisitor mv = new ModelVisitor(defs)
      {
         // These hold the offsets of the last pool and lane visited. Nodes read them, so a pool
         // and lane must be visited before their nodes.
         int poolx;
         int pooly;
         int lanex;
         int laney;
         @Override
         public void visitPool(PoolBean pool)
         {
            // Only x_left and y_left are read, so pool width and height play no part in the shift.
            poolx = pool.getX_left();
            pooly = pool.getY_left();
         }
         
         @Override
         public void visitLane(LaneBean lane)
         {
            // Lane offsets are added on top of pool offsets, so a lane's position is treated as
            // relative to its pool.
            lanex = lane.getX_left();
            laney = lane.getY_left();
         }
         
         @Override
         public void visitStartEvent(StartEventBean bean)
         {
            // All four node types use the same formula, x + poolx + lanex and y + pooly + laney,
            // with width and height passed back unchanged.
            bean.setPosition(bean.getX_left()+poolx+lanex, bean.getY_left()+pooly+laney, bean.getWidth(), bean.getHeight());
         }
         
         @Override
         public void visitEndEvent(EndEventBean bean)
         {
            bean.setPosition(bean.getX_left()+poolx+lanex, bean.getY_left()+pooly+laney, bean.getWidth(), bean.getHeight());
         }
         
         @Override
         public void visitGateway(GatewayBean bean)
         {
            bean.setPosition(bean.getX_left()+poolx+lanex, bean.getY_left()+pooly+laney, bean.getWidth(), bean.getHeight());
         }
         
         @Override
         public void visitTask(TaskBean bean)
         {
            bean.setPosition(bean.getX_left()+poolx+lanex, bean.getY_left()+pooly+laney, bean.getWidth(), bean.getHeight());
         }
      };
      
      // Nodes are changed in place, so calling this twice shifts them twice. With pool (10,10) and
      // lane (0,50), the task at (30,20) moves to (40,80) and then to (50,140).
      mv.visitDefinitionsByPools();
   }
   
   /**
    * Inverse of makeFlowNodeCoordinatesAbsolute. If pool and lane positions have not changed in
    * between, running both methods restores the original values. Example: a task at (40,80) in
    * pool (10,10) and lane (0,50) goes back to (30,20).
    */
   public void makeFlowNodeCoordinatesRelative(DefinitionsBean defs) throws Exception
   {
      // Mirrors the absolute visitor: the same four offset fields, set the same way, start at 0
      // and are read by the node overrides.
      ModelVisitor mv = new ModelVisitor(defs)
      {
         int poolx;
         int pooly;
         int lanex;
         int laney;
         @Override
         public void visitPool(PoolBean pool)
         {
            poolx = pool.getX_left();
            pooly = pool.getY_left();
         }
         
         @Override
         public void visitLane(LaneBean lane)
         {
            lanex = lane.getX_left();
            laney = lane.getY_left();
         }
         
         @Override
         public void visitStartEvent(StartEventBean bean)
         {
            // Each coordinate becomes x - poolx - lanex and y - pooly - laney. With pool (10,10)
            // and lane (0,50), a start event at (15,65) goes to (5,5).
            bean.setPosition(bean.getX_left()-poolx-lanex, bean.getY_left()-pooly-laney, bean.getWidth(), bean.getHeight());
         }
         
         @Override
         public void visitEndEvent(EndEventBean bean)
         {
            bean.setPosition(bean.getX_left()-poolx-lanex, bean.getY_left()-pooly-laney, bean.getWidth(), bean.getHeight());
         }
         
         @Override
         public void visitGateway(GatewayBean bean)
         {
            bean.setPosition(bean.getX_left()-poolx-lanex, bean.getY_left()-pooly-laney, bean.getWidth(), bean.getHeight());
         }
         
         @Override
         public void visitTask(TaskBean bean)
         {
            bean.setPosition(bean.getX_left()-poolx-lanex, bean.getY_left()-pooly-laney, bean.getWidth(), bean.getHeight());
         }
      };
      
      // This walks pools and lanes in the same order as the absolute pass, which lets each node
      // subtract exactly the offsets it had added.
      mv.visitDefinitionsByPools();
   }

   // Visitor used to search for a BPMN element inside the model given its ID
   private class SearchingVisitor extends ModelVisitor
   {
      /**
       * Holds the first element whose id matched. Once it is non-null, every override leaves it
       * alone.
       */
      private BaseElementBean bean;
      /**
       * The id sought in the current search, set by getElementById before the walk starts.
       */
      private String id;
      
      public SearchingVisitor(DefinitionsBean defs)
      {
         super(defs);
      }
      
      /**
       * bean is reset before each search, so one visitor can be reused for several ids. It returns
       * null if nothing matches.
       */
      public BaseElementBean getElementById(String id) throws Exception
      {
         this.id = id;
         this.bean = null;
         // The walk covers the whole model even after a match. The bean == null guards keep the
         // earliest hit, so with duplicate ids the element reached first wins.
         this.visitDefinitionsByPools();

         return this.bean;
      }
      
      @Override
      public void visitDefinitions(DefinitionsBean defs) throws Exception
      {
         // The model's own id is tested too, so a matching id returns the DefinitionsBean itself.
         if (defs.getId().equals(this.id) && bean == null)
         {
            this.bean = defs;
         }
      }
      @Override
      public void visitParticipant(ParticipantBean participant)
      {
         if (participant.getId().equals(this.id) && bean == null)
         {
            this.bean = participant;
         }
      }

      @Override
      public void visitPool(PoolBean pool)
      {
         if (pool.getId().equals(this.id) && bean == null)
         {
            this.bean = pool;
         }
      }
      
      @Override
      public void visitPoolInterface(InterfaceBean itf)
      {
         if (itf.getId().equals(this.id) && bean == null)
         {
            this.bean = itf;
         }
      }
      
      /**
       * A process is matched when the walk reaches it as a pool's process.
       */
      @Override
      public void visitPoolProcess(ProcessBean proc)
      {
         if (proc.getId().equals(this.id) && bean == null)
         {
            this.bean = proc;
         }
      }
      @Override
      public void visitMessageFlow(MessageFlowBean mfb)
      {
         if (mfb.getId().equals(this.id) && bean == null)
         {
            this.bean = mfb;
         }
      }
      @Override
      public void visitCollaboration(CollaborationBean collab)
      {
         if (collab.getId().equals(this.id) && bean == null)
         {
            this.bean = collab;
         }
      }
      @Override
      public void visitSequenceFlow(SequenceFlowBean sfb)
      {
         if (sfb.getId().equals(this.id) && bean == null)
         {
            this.bean = sfb;
         }
      }
      @Override
      public void visitGateway(GatewayBean gb)
      {
         if (gb.getId().equals(this.id) && bean == null)
         {
            this.bean = gb;
         }
      }
      
      @Override
      public void visitEndEvent(EndEventBean eeb)
      {
         if (eeb.getId().equals(this.id) && bean == null)
         {
            this.bean = eeb;
         }
      }
      
      @Override
      public void visitTask(TaskBean tb)
      {
         if (tb.getId().equals(this.id) && bean == null)
         {
            this.bean = tb;
         }
      }
      
      /**
       * Data associations are matched by their own id only. The task argument plays no part in the
       * comparison.
       */
      @Override
      public void visitDataInputAssociation(DataInputAssociationBean dia, TaskBean tb)
      {
         if (dia.getId().equals(this.id) && bean == null)
         {
            this.bean = dia;
         }
      }
      
      @Override
      public void visitDataOutputAssociation(DataOutputAssociationBean doa, TaskBean tb)
      {
         if (doa.getId().equals(this.id) && bean == null)
         {
            this.bean = doa;
         }
      }
      
      @Override
      public void visitAssignement(AssignementBean assignement, DataAssociationBean dataAssociation)
      {
         // The assignment's own id is tested first, so if it shares an id with its to or from
         // expression, the assignment is returned.
         if (assignement.getId().equals(this.id) && bean == null)
         {
            this.bean = assignement;
         }
         // The to and from expressions are passed explicitly to visitSFExpression, so their ids
         // are searched too.
         if (assignement.getTo() != null)
         {
            // The to expression is searched before the from expression, so an id they share
            // resolves to the to expression.
            visitSFExpression(assignement.getTo());
         }
         if (assignement.getFrom() != null)
         {
            visitSFExpression(assignement.getFrom());
         }
      }
      @Override
      public void visitStartEvent(StartEventBean seb)
      {
         if (seb.getId().equals(this.id) && bean == null)
         {
            this.bean = seb;
         }
      }
      
      @Override
      public void visitLane(LaneBean lane)
      {
         if (lane.getId().equals(this.id) && bean == null)
         {
            this.bean = lane;
         }
      }
      
      @Override
      public void visitLaneSet(LaneSetBean laneSet)
      {
         if (laneSet.getId().equals(this.id) && bean == null)
         {
            this.bean = laneSet;
         }
      }
      
      @Override
      public void visitOperation(OperationBean op)
      {
         if (op.getId().equals(this.id) && bean == null)
         {
            this.bean = op;
         }
      }
      
      @Override
      public void visitItemDefinition(ItemDefinitionBean itemDefinition)
      {
         if (itemDefinition.getId().equals(this.id) && bean == null)
         {
            this.bean = itemDefinition;
         }
      }

      /**
       * Besides the walk's own calls, visitAssignement calls this for the to and from expressions.
       */
      @Override
      public void visitSFExpression(ExpressionBean exp)
      {
         if (exp.getId().equals(this.id) && bean == null)
         {
            this.bean = exp;
         }
      }

      @Override
      public void visitParticipantRole(PartnerRoleBean partnerRole)
      {
         if (partnerRole.getId().equals(this.id) && bean == null)
         {
            this.bean = partnerRole;
         }
      }

      /**
       * Child lane sets have their own override, so nested lane set ids are matched as well as
       * those of top-level lane sets.
       */
      @Override
      public void visitChildLaneSet(LaneSetBean lsb)
      {
         if (lsb.getId().equals(this.id) && bean == null)
         {
            this.bean = lsb;
         }
      }

      /**
       * The throws clause belongs to the override signature; this body itself throws nothing.
       */
      @Override
      public void visitMessageFlowMessage(MessageBean msg) throws Exception
      {
         if (msg.getId().equals(this.id) && bean == null)
         {
            this.bean = msg;
         }
      }

      /**
       * The three operation message overrides match the same way, so a message id is found whether
       * it sits in the in, out or error slot.
       */
      @Override
      public void visitOperationMessageIn(MessageBean msg, OperationBean opBean)
      {
         if (msg.getId().equals(this.id) && bean == null)
         {
            this.bean = msg;
         }
      }

      @Override
      public void visitOperationMessageOut(MessageBean msg, OperationBean opBean)
      {
         if (msg.getId().equals(this.id) && bean == null)
         {
            this.bean = msg;
         }
      }

      @Override
      public void visitOperationErrorMessage(MessageBean msg, OperationBean opBean)
      {
         if (msg.getId().equals(this.id) && bean == null)
         {
            this.bean = msg;
         }
      }

   }
}
