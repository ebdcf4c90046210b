/*
 * Builds a server-side BPMN Definitions model by hand, adapts it to a client bean with
 * ServerToClient.adapt, and checks that the id, namespace and element counts carry over. The same
 * model is also written to a byte stream, printed and read back. Every element with an id is then
 * matched against exactly one element in the reread document by class, qualified name and text
 * content. All elements are created through one lazily built XmlContext held in a field, so the
 * whole model comes from a single factory.
 */
package com.sellefen.bpmneditor.server.service.bpmn2.serverToClient;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.collaboration.ICollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.IProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.easybox.api.XmlContext;
import com.sellefen.easybox.api.XmlContextFactory;
import com.sellefen.easybox.api.XmlObject;
import com.sellefen.easybox.api.XmlObjectNode;
import com.sellefen.easybox.api.XmlObjectXPathEvaluator;
import com.sellefen.easybox.api.with.WithId;
import com.sellefen.easybpmn.bpmn20.api.BPMNException;
import com.sellefen.easybpmn.bpmn20.api.element.Assignment;
import com.sellefen.easybpmn.bpmn20.api.element.Collaboration;
import com.sellefen.easybpmn.bpmn20.api.element.DataInputAssociation;
import com.sellefen.easybpmn.bpmn20.api.element.Definitions;
import com.sellefen.easybpmn.bpmn20.api.element.EndEvent;
import com.sellefen.easybpmn.bpmn20.api.element.EventDefinition;
import com.sellefen.easybpmn.bpmn20.api.element.Expression;
import com.sellefen.easybpmn.bpmn20.api.element.Import;
import com.sellefen.easybpmn.bpmn20.api.element.Interface;
import com.sellefen.easybpmn.bpmn20.api.element.ItemDefinition;
import com.sellefen.easybpmn.bpmn20.api.element.Lane;
import com.sellefen.easybpmn.bpmn20.api.element.LaneSet;
import com.sellefen.easybpmn.bpmn20.api.element.Message;
import com.sellefen.easybpmn.bpmn20.api.element.MessageEventDefinition;
import com.sellefen.easybpmn.bpmn20.api.element.MessageFlow;
import com.sellefen.easybpmn.bpmn20.api.element.Operation;
import com.sellefen.easybpmn.bpmn20.api.element.ParallelGateway;
import com.sellefen.easybpmn.bpmn20.api.element.Participant;
import com.sellefen.easybpmn.bpmn20.api.element.PartnerRole;
import com.sellefen.easybpmn.bpmn20.api.element.ReceiveTask;
import com.sellefen.easybpmn.bpmn20.api.element.SequenceFlow;
import com.sellefen.easybpmn.bpmn20.api.element.StartEvent;
import com.sellefen.easybpmn.bpmn20.api.type.TItemKind;
import com.sellefen.easybpmn.bpmn20.api.type.TProcessType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URISyntaxException;

import javax.xml.namespace.QName;

import junit.framework.Assert;

import net.sf.saxon.type.SchemaException;

import org.junit.Test;

public class TestServerToClient {

    /**
     * Created on the first newInstance call and reused after that.
     */
    private XmlContext context;

    @SuppressWarnings("unchecked")
    @Test
    public void testAdaption() throws Exception {

        Definitions defs = null;
        DefinitionsBean defsBean = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        defs = buildSerververSideModel();

        // Written before adapting; these bytes are reparsed further down and compared with defs.
        defs.getXmlContext().createWriter().writeDocument(defs, os);
        System.out.println(os.toString());

        defsBean = ServerToClient.adapt(defs);

        Assert.assertNotNull(defsBean);
        Assert.assertEquals(defs.getId(), defsBean.getId());
        Assert.assertEquals(defs.getTargetNamespace(), defsBean.getTargetNamespace());

        // The model has one collaboration holding one participant and one message flow, so these
        // compare 1 against 1.
        Assert.assertEquals(defs.getCollaborations().length, defsBean.getCollaborations().size());
        Assert.assertEquals(defs.getCollaborations()[0].getMessageFlow().length, ((ICollaborationBean) defsBean.getCollaborations().get(0))
                .getMessageFlows().size());
        Assert.assertNotNull(((ICollaborationBean) defsBean.getCollaborations().get(0)).getParticipants());
        Assert.assertEquals(1, ((ICollaborationBean) defsBean.getCollaborations().get(0)).getParticipants().size());
        Assert.assertEquals(defs.getCollaborations()[0].getParticipant().length, ((ICollaborationBean) defsBean.getCollaborations().get(0))
                .getParticipants().size());

        Assert.assertNotNull(defsBean.getProcesses());
        Assert.assertEquals(defs.getProcesses().length, defsBean.getProcesses().size());
        // The process receives seven addFlowElement calls (start event, end event, receive task,
        // gateway and three sequence flows), so with the next assertion the bean must hold four
        // flow nodes and three sequence flows.
        Assert.assertEquals(defs.getProcesses()[0].getFlowElement().length, ((IProcessBean) defsBean.getProcesses().get(0)).getFlowNodes()
                .size() + ((IProcessBean) defsBean.getProcesses().get(0)).getSequenceFlows().size());
        Assert.assertEquals(defs.getProcesses()[0].getFlowElementsByClass(SequenceFlow.class).size(), ((IProcessBean) defsBean.getProcesses()
                .get(0)).getSequenceFlows().size());

        // The model has one message root element.
        Assert.assertEquals(defs.getMessages().length, defsBean.getMessages().size());

        // Reparses the bytes written earlier; d is the copy that defs is compared against below.
        Definitions d = (Definitions) defs.getXmlContext().createReader()
                .readDocument(new ByteArrayInputStream(os.toByteArray()), Definitions.class);

        XmlObjectXPathEvaluator xpe = defs.getXmlContext().createXPathEvaluator();
        // Visits every element of the original in-memory model.
        XmlObjectNode[] defsNodes = xpe.selectXmlObjectNodes(defs, "//*", XmlObjectNode.class);
        for (XmlObjectNode defsNode : defsNodes) {
            if (defsNode instanceof WithId) {
                String id = ((WithId) defsNode).getId();
                if (id != null) {
                    // Finds the elements in the reread document whose id attribute equals this id.
                    XmlObjectNode[] dNode = xpe.selectXmlObjectNodes(d, "//*[@id='" + id + "']", XmlObjectNode.class);
                    Assert.assertNotNull(dNode);
                    // Exactly one match is required, so an id used twice fails here with the id as
                    // the message.
                    Assert.assertEquals(id, 1, dNode.length);
                    Assert.assertNotNull(id, dNode[0]);
                    // Matching class, qualified name and text content means the reader must
                    // rebuild the same element type, not just any element with that id.
                    Assert.assertEquals(defsNode.getClass(), dNode[0].getClass());
                    Assert.assertEquals(defsNode.getXmlObjectQName(), dNode[0].getXmlObjectQName());
                    Assert.assertEquals(id, defsNode.getXmlObjectTextContent(), dNode[0].getXmlObjectTextContent());
                }
            }
        }

    }

    /**
     * Assembles a model with one import, message, interface, item definition, process,
     * collaboration and partner role. Most cross-links are QNames built from a bare local id,
     * which have no namespace URI or prefix.
     */
    private Definitions buildSerververSideModel() throws BPMNException, URISyntaxException, SchemaException {
        Definitions def = newInstance(Definitions.class);
        def.setTargetNamespace("namespace");

        Import impt = newInstance(Import.class);
        impt.setImportType("importType");
        impt.setLocation("location");
        impt.setNamespace("tns");
        def.addImport(impt);

        Message msg = newInstance(Message.class);
        msg.setId("msgId");
        msg.setName("MESSAGE");
        def.addRootElement(msg);

        Interface itf = newInstance(Interface.class);
        def.addRootElement(itf);
        itf.setId("itfId");
        itf.setName("INTERFACE");

        Operation op = newInstance(Operation.class);
        itf.addOperation(op);
        op.setName("OPERATION");
        // The operation's input message is the local name msgId, with no namespace.
        op.setInMessageRef(new QName(msg.getId()));

        ItemDefinition id = newInstance(ItemDefinition.class);
        def.addRootElement(id);
        id.setId("itemDefintionId");
        id.setIsCollection(false);
        id.setItemKind(TItemKind.Information);
        // Unlike the other references, the structure reference carries the tns namespace, the same
        // one given to the import.
        id.setStructureRef(new QName("tns", "input"));
        // Reads the item definition's id at this point, so that id must already be set.
        msg.setItemRef(new QName(id.getId()));

        com.sellefen.easybpmn.bpmn20.api.element.Process p = newInstance(com.sellefen.easybpmn.bpmn20.api.element.Process.class);
        p.setName("PROCESS");
        p.setId("processId");
        p.setProcessType(TProcessType.Public);
        def.addRootElement(p);

        LaneSet laneSet = newInstance(LaneSet.class);
        p.addLaneSet(laneSet);

        Lane lane = newInstance(Lane.class);
        lane.setName("LANE");
        laneSet.addLane(lane);

        StartEvent se = newInstance(StartEvent.class);
        se.setId("startEventId");
        se.setName("START EVENT");
        // The cast fixes newInstance's type parameter to EventDefinition; the definition is added
        // without a message reference.
        se.addEventDefinition((EventDefinition) newInstance(MessageEventDefinition.class));
        p.addFlowElement(se);
        // Each flow node is both added to the process and referenced by the lane; for the end
        // event the two calls come in the other order.
        lane.addFlowNodeRef(se);

        EndEvent ee = newInstance(EndEvent.class);
        ee.setId("endEventId");
        ee.setName("END EVENT");
        lane.addFlowNodeRef(ee);
        p.addFlowElement(ee);

        ReceiveTask rt = newInstance(ReceiveTask.class);
        rt.setId("receiveTaskId");
        rt.setName("RECEIVE TASK");
        rt.setInstantiate(false);
        rt.setMessageRef(new QName(msg.getId()));
        lane.addFlowNodeRef(rt);
        p.addFlowElement(rt);

        // The data association belongs to the receive task, not the process, so it is not among
        // the process's flow elements.
        DataInputAssociation dia = newInstance(DataInputAssociation.class);
        rt.addDataInputAssociation(dia);

        Assignment a = newInstance(Assignment.class);
        dia.addAssignment(a);

        // The assignment gets two expressions whose text content, expTo and expFrom, is checked
        // after the reread.
        Expression expTo = newInstance(Expression.class);
        expTo.setTextContent("expTo");
        a.setTo(expTo);

        Expression expFrom = newInstance(Expression.class);
        expFrom.setTextContent("expFrom");

        a.setFrom(expFrom);

        ParallelGateway pg = newInstance(ParallelGateway.class);
        pg.setId("pgId");
        pg.setName("PARALLEL GATEWAY");
        lane.addFlowNodeRef(pg);
        p.addFlowElement(pg);

        // The three sequence flows chain the start event to the receive task, then to the gateway
        // and the end event, linking the node objects directly rather than by QName.
        SequenceFlow sf1 = newInstance(SequenceFlow.class);
        sf1.setId("sf1Id");
        sf1.setName("SEQUENCE FLOW 1");
        sf1.setSourceRef(se);
        sf1.setTargetRef(rt);
        p.addFlowElement(sf1);

        SequenceFlow sf2 = newInstance(SequenceFlow.class);
        sf2.setId("sf2Id");
        sf2.setName("SEQUENCE FLOW 2");
        sf2.setSourceRef(rt);
        sf2.setTargetRef(pg);
        p.addFlowElement(sf2);

        SequenceFlow sf3 = newInstance(SequenceFlow.class);
        sf3.setId("sf3Id");
        sf3.setName("SEQUENCE FLOW 3");
        sf3.setSourceRef(pg);
        sf3.setTargetRef(ee);
        p.addFlowElement(sf3);

        Collaboration c = newInstance(Collaboration.class);
        def.addRootElement(c);
        // The collaboration, like the lane set, lane, partner role and message flow, gets no id in
        // this method.
        c.setName("COLLABORATION");
        Participant participant = newInstance(Participant.class);
        participant.setId("participantId");
        participant.setName("Participant");
        participant.addInterfaceRef(new QName(itf.getId()));
        // The participant links to the interface and the process by their bare local ids.
        participant.setProcessRef(new QName(p.getId()));
        c.addParticipant(participant);

        PartnerRole pr = newInstance(PartnerRole.class);
        def.addRootElement(pr);
        pr.setName("PARTNER ROLE");
        // The partner role refers to the participant by its id.
        pr.addParticipantRef(new QName(participant.getId()));

        MessageFlow mf = newInstance(MessageFlow.class);
        c.addMessageFlow(mf);
        mf.setMessageRef(new QName(msg.getId()));
        mf.setName("MESSAGE FLOW");
        // The message flow runs from the end event to the receive task by their ids, with both
        // nodes in the same process.
        mf.setSourceRef(new QName(ee.getId()));
        mf.setTargetRef(new QName(rt.getId()));

        return def;
    }

    // ------------------------------------------------------------------------------------------------
    // PRIVATE METHODS
    // ------------------------------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
    private <T extends XmlObject> T newInstance(Class<? extends T> c) {
        // Lazily creates the context on first use, so every object built in one test shares it.
        if (context == null) {
            context = new XmlContextFactory().newContext();
        }
        // The unchecked cast lets callers receive the requested type, or a supertype as with the
        // event definition above, without casting themselves.
        return (T) context.getXmlObjectFactory().create(c);
    }

}
