/*
 * Runs ClientToServer.adapt over the mock definitions beans and checks the result. testVO compares
 * one example against fixed counts and then writes it to an in-memory stream, while testMockDB
 * adapts and validates every example. Both catch any Throwable and turn it into a test failure
 * carrying the message, so an exception from adapting, writing or validating shows as a failed
 * assertion.
 */
package com.sellefen.bpmneditor.server.service.bpmn2.clientToServer;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.collaboration.ICollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.MockDefinitionsDB;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.easybpmn.bpmn20.api.element.Collaboration;
import com.sellefen.easybpmn.bpmn20.api.element.Definitions;

import java.io.ByteArrayOutputStream;

import junit.framework.Assert;

import org.junit.Test;

/***
 * Test {@link ClientToServer#adapt(DefinitionsBean)} on the mock model.
 * 
 */
public class TestMockModel {

    @Test
    public void testVO() {

        try {
            DefinitionsBean defsBean = MockDefinitionsDB.getSingleExample();
            Definitions defs = ClientToServer.adapt(defsBean);
            Assert.assertNotNull(defs);

            Assert.assertEquals(defs.getTargetNamespace(), defsBean.getTargetNamespace());

            Assert.assertNotNull(defs.getPartnerRoles());
            // The expected counts (two partner roles, one collaboration, two participants, three
            // message flows) describe the single example, so changing the mock data means changing
            // them.
            Assert.assertEquals(2, defs.getPartnerRoles().length);
            Assert.assertNotNull(defs.getCollaborations());
            Assert.assertEquals(1, defs.getCollaborations().length);
            Collaboration c = defs.getCollaborations()[0];
            Assert.assertNotNull(c.getParticipant());
            Assert.assertEquals(2, c.getParticipant().length);
            Assert.assertNotNull(c.getMessageFlow());
            // Checks that the bean side also has three flows, so a mismatch can be told apart from
            // a mock-data change.
            Assert.assertEquals(3, ((ICollaborationBean) defsBean.getCollaborations().get(0)).getMessageFlows().size());
            Assert.assertEquals(3, c.getMessageFlow().length);

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The written bytes are not inspected; this step only shows that writing does not
            // throw.
            defs.getXmlContext().createWriter().writeDocument(defs, os);
        } catch (Throwable e) {
            e.printStackTrace();
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testMockDB() {
        for (DefinitionsBean defsBean : MockDefinitionsDB.getAllExamples()) {
            try {
                Definitions defs = ClientToServer.adapt(defsBean);
                defs.getXmlContext().createValidator().failFastValidate(defs);

            } catch (Throwable e) {
                e.printStackTrace();
                // Assert.fail throws out of the loop, so examples after the first failing one are
                // not checked.
                Assert.fail(e.getMessage());
            }
        }
    }
}
