/*
 * Round-trips every mock definitions bean. Each bean is adapted to server-side Definitions,
 * validated, written to bytes and read back, then adapted back to a client bean. After reading,
 * each element with an id must match an element with the same id in the original bean. The final
 * bean must also have as many collaborations, imports, interfaces, item definitions, messages,
 * processes and participants as the original. The first failing check ends the loop.
 */
package com.sellefen.bpmneditor.server.service.bpmn2.clientToServerToClient;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.MockDefinitionsDB;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.DefinitionsHelper;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.server.service.bpmn2.clientToServer.ClientToServer;
import com.sellefen.bpmneditor.server.service.bpmn2.serverToClient.ServerToClient;
import com.sellefen.easybox.api.XmlObject;
import com.sellefen.easybox.api.with.WithId;
import com.sellefen.easybpmn.bpmn20.api.element.Definitions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import junit.framework.Assert;

import org.junit.Test;

/***
 * Client to server to client back and forth test.
 * 
 */
public class BackAndForthTest {

    @Test
    public void testMockDB() throws Exception {
        for (DefinitionsBean defsBean : MockDefinitionsDB.getAllExamples()) {

            Definitions defs = ClientToServer.adapt(defsBean);
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            // Validation comes before writing, so a failure here points to the adapted model
            // rather than to the writer or reader.
            defs.getXmlContext().createValidator().failFastValidate(defs);
            defs.getXmlContext().createWriter().writeDocument(defs, os);

            ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
            // defs is replaced by the reparsed document, so every check below tests what survived
            // serialization.
            defs = (Definitions) defs.getXmlContext().createReader().readDocument(is, Definitions.class);

            XmlObject[] xos = defs.getXmlContext().createXPathEvaluator().selectXmlObjectNodes(defs, "//*", XmlObject.class);
            for (XmlObject xo : xos) {
                if (xo instanceof WithId) {
                    WithId wi = (WithId) xo;

                    // Elements without an id are skipped; an id that appears only after the round
                    // trip fails the lookup.
                    if (wi.getId() != null) {
                        // The id is the failure message, and the checked value is the element
                        // found in the original bean.
                        Assert.assertNotNull(wi.getId(),
                                DefinitionsHelper.getInstance().getElementById(defsBean, wi.getId()));
                    }
                }
            }

            DefinitionsBean db = ServerToClient.adapt(defs);
            // Only sizes are compared, not the contents of each list.
            Assert.assertEquals(defsBean.getCollaborations().size(), db.getCollaborations().size());
            Assert.assertEquals(defsBean.getImports().size(), db.getImports().size());
            Assert.assertEquals(defsBean.getInterfaces().size(), db.getInterfaces().size());
            Assert.assertEquals(defsBean.getItemDefinitions().size(), db.getItemDefinitions().size());
            Assert.assertEquals(defsBean.getMessages().size(), db.getMessages().size());
            Assert.assertEquals(defsBean.getProcesses().size(), db.getProcesses().size());
            Assert.assertEquals(defsBean.getParticipants().size(), db.getParticipants().size());
        }

    }

}
