/*
 * Checks that ClientToServer.adapt turns a client-side definitions bean into server-side
 * Definitions that carry the import but not the interface. In this bean, a choreography
 * participant refers to an interface owned by a separately imported definitions bean. The test
 * builds the imported bean first and shares one namespace declaration between the import, the
 * interface and the main bean, then adapts it and inspects the result. The participant's interface
 * reference must come out as a QName built from that declaration's URI and prefix plus the
 * interface id.
 */
package com.sellefen.bpmneditor.server.service.bpmn2.clientToServer;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.choreography.ChoreographyBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.NamespaceDeclaration;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.xsd.BPMN20ImportBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;
import com.sellefen.easybox.api.XmlObjectWriteException;
import com.sellefen.easybpmn.bpmn20.api.BPMNException;
import com.sellefen.easybpmn.bpmn20.api.DefinitionsHelper;
import com.sellefen.easybpmn.bpmn20.api.element.Definitions;
import com.sellefen.easybpmn.bpmn20.api.element.Import;
import com.sellefen.easybpmn.bpmn20.api.element.Participant;

import javax.xml.namespace.QName;

import junit.framework.Assert;

import org.junit.Test;

/***
 * Test the interfaces that are <i>imported</i> from remote
 * <code>Definitions</code>.
 * 
 */
public class ImportedElementsTest {

    /***
     * A participant references an interface of imported Definitions; the
     * reference must point to the imported namespace.
     * @throws XmlObjectWriteException
     */
    @Test
    public void testImportedInterface() throws BPMNException, XmlObjectWriteException {

        DefinitionsBean importedDefs = new DefinitionsBean("importedDefs");
        importedDefs.setTargetNamespace("TNS");
        // The declaration binds prefix to the imported bean's target namespace, so its URI is TNS;
        // the same object is reused below, so the expected QName can be read back from it.
        NamespaceDeclaration nsd = new NamespaceDeclaration("prefix", importedDefs.getTargetNamespace());
        BPMN20ImportBean impt = new BPMN20ImportBean(nsd, importedDefs);

        // The interface that will be referenced by the participant on these
        // defs
        InterfaceBean itfb = new InterfaceBean("itfb");
        // Tagging the interface with the imported declaration ties it to the imported bean rather
        // than to mainDefs.
        itfb.setNSDeclaration(nsd);
        importedDefs.addInterface(itfb);

        DefinitionsBean mainDefs = new DefinitionsBean("mainDefs");
        mainDefs.addImport(impt);
        // The declaration is registered on mainDefs as well as the import itself.
        mainDefs.addImportNSDeclaration(nsd);

        ChoreographyBean chor = new ChoreographyBean("chor");
        mainDefs.addChoreography(chor);

        ParticipantBean participant = new ParticipantBean("participant");
        // The participant holds the interface object, not a QName, so adapt has to derive the
        // reference.
        participant.addInterface(itfb);
        chor.addParticipant(participant);

        // Call the "adapt" method
        Definitions defs = ClientToServer.adapt(mainDefs);

        // These imported Interfaces should not be serialized
        Assert.assertTrue(defs.getInterfaces() == null || defs.getInterfaces().length == 0);

        // Exactly one import must come through, and it must be recognised as a BPMN 2.0 import.
        Assert.assertTrue(defs.hasImport());
        Assert.assertEquals(1, defs.getImports().length);
        Import i = defs.getImports()[0];
        Assert.assertTrue(i.isBPMN20Import());

        // The lookup uses the id of the source bean, so adapt must carry ids over unchanged.
        Participant p = (Participant) DefinitionsHelper.findObjectInDefinitions(defs, participant.getId(), Participant.class);
        Assert.assertNotNull(p);
        Assert.assertTrue(p.hasInterfaceRef());
        Assert.assertEquals(1, p.getInterfaceRef().length);
        QName ref = p.getInterfaceRef()[0];
        // With nsd holding prefix and TNS, the expected reference is {TNS}itfb with prefix prefix.
        Assert.assertEquals(nsd.getURI(), ref.getNamespaceURI());
        Assert.assertEquals(nsd.getPrefix(), ref.getPrefix());
        Assert.assertEquals(itfb.getId(), ref.getLocalPart());
    }
}
