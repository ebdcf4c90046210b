/*
 * Turns a process model and the WSDL description built for it by CPatToWSDL into an executable
 * BPEL process, then writes the process to disk together with an artefacts WSDL. The constructor
 * takes the model, description and upload path from the CPatToWSDL instance and sets up a
 * BpelFromWsdlManager. createBPEL then adds a receive, one invoke per partner task (grouped under
 * an if for exclusive gateways) and a reply to a sequence on the manager's main pick. The receive
 * is kept in a field because each invoke reuses its input variable, so it is added before the
 * partners. Both output paths are checked to stay under the upload path before writing.
 */
package com.sellefen.webdesigner.server.syntaxloader;

import com.sellefen.bpmndiagram.business.domain.to.Constants;
import com.sellefen.bpmndiagram.business.domain.to.Flow;
import com.sellefen.bpmndiagram.business.domain.to.FlowNode;
import com.sellefen.bpmndiagram.business.domain.to.Lane;
import com.sellefen.bpmndiagram.business.domain.to.Pool;
import com.sellefen.bpmndiagram.business.domain.util.CPatHelper;
import com.sellefen.bpmndiagram.business.domain.util.FlowNodeUtil;
import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.easybpel.model.bpel.api.BPELElement;
import com.sellefen.easybpel.model.bpel.api.BPELException;
import com.sellefen.easybpel.model.bpel.api.BPELFactory;
import com.sellefen.easybpel.model.bpel.api.activity.If;
import com.sellefen.easybpel.model.bpel.api.activity.Reply;
import com.sellefen.easybpel.model.bpel.api.activity.Sequence;
import com.sellefen.easybpel.model.bpel.api.inout.BPELWriter;
import com.sellefen.easybpel.model.bpel.api.partnerLink.PartnerLink;
import com.sellefen.easybpel.model.bpel.api.variable.BPELVariable;
import com.sellefen.easybpel.model.bpel.executable.TInvoke;
import com.sellefen.easybpel.model.bpel.executable.TReceive;
import com.sellefen.easybpel.model.bpel.executable.TReply;
import com.sellefen.easybpel.model.bpel.impl.BPELFactoryImpl;
import com.sellefen.easybpel.model.bpel.impl.activity.InvokeImpl;
import com.sellefen.easybpel.model.bpel.impl.activity.ReceiveImpl;
import com.sellefen.easybpel.model.bpel.impl.activity.ReplyImpl;
import com.sellefen.easybpel.model.bpel.tools.generator.BpelFromWsdlManager;
import com.sellefen.easybpel.xpath.exp.api.XPathExpressionException;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.extensions.wsdl4bpel.WSDL4BPELFactory;
import org.ow2.easywsdl.wsdl.WSDLFactory;
import org.ow2.easywsdl.wsdl.api.Description;
import org.ow2.easywsdl.wsdl.api.InterfaceType;
import org.ow2.easywsdl.wsdl.api.Operation;
import org.ow2.easywsdl.wsdl.api.Output;
import org.ow2.easywsdl.wsdl.api.WSDLException;
import org.ow2.easywsdl.wsdl.api.WSDLImportException;
import org.ow2.easywsdl.wsdl.api.WSDLReader;
import org.w3c.dom.Document;

public class CPatToBPEL {

	private CPatSyntaxModel cpat;

	/**
	 * Path on the server where all files are saved.
	 */
	private String uploadPath;

	private Description desc;

	private BpelFromWsdlManager manager;

	/**
	 * Receive created by createBPEL; addInvoke reads its input variable, so it is null until
	 * createBPEL has added it.
	 */
	private ReceiveImpl rei;

	/**
	 * desc is only filled at the end of CPatToWSDL.createWSDL, so that call has to succeed before
	 * this constructor runs.
	 */
	public CPatToBPEL(CPatToWSDL cpatTowsdl) throws BPELException {
		cpat = cpatTowsdl.getCpat();
		desc = cpatTowsdl.getDescription();
		uploadPath = cpatTowsdl.getUploadPath();
		// Spaces are stripped from the model name in place, so file names use the joined form,
		// e.g. "Order Process" gives OrderProcess.bpel and OrderProcessArtefacts.wsdl.
		cpat.setName(cpat.getName().replace(" ", ""));
		try {
			manager = new BpelFromWsdlManager(desc, cpat.getName() + ".bpel", cpat.getName() + ".wsdl", cpat.getName()
					+ "Artefacts.wsdl", "MainSequence", "MainPick");
		} catch (Exception e) {
			// Any failure while setting up the manager is rethrown as a BPELException that carries
			// only the message.
			e.printStackTrace();
			throw new BPELException(e.getMessage());
		}

	}

	public void createBPEL() throws BPELException {

		try {
			// The main sequence is triggered on the pick by the first process variable, the first
			// interface and its first operation, over the first partner link; addReceive and
			// addReply use these same first entries.
			Sequence seq = manager.addSequenceOnMessage(manager.getBpelDef().getVariables().get(0).getQName()
					.getLocalPart(), manager.getWsdlBpel().getInterfaces().get(0).getQName(), "in-out", manager
					.getWsdlBpel().getInterfaces().get(0).getOperations().get(0).getQName().getLocalPart(), manager
					.getBpelDef().getPartnerLinks().get(0).getName(), manager.getMainPick());
			seq.setName(manager.getWsdlBpel().getInterfaces().get(0).getQName().getLocalPart() + "Sequence");
			// The receive is stored before the partners are imported because addInvoke copies its
			// input variable.
			rei = addReceive(seq);
			importWSDLPartners(seq);

			// The reply goes last, after every invoke and if added by importWSDLPartners.
			addReply(seq);

			CPatHelper ch = new CPatHelper(cpat);
			
			// The artefacts WSDL and the BPEL file go to the same folder: the upload path, then
			// the model's relative folder from CPatHelper, then the file name.
			Document doc = WSDL4BPELFactory.newInstance().newWSDLWriter().getDocument(manager.getWsdlArtefacts());
			XMLCreator wsdlCreator = new XMLCreator();
			wsdlCreator.setDocument(doc);
			wsdlCreator.setFileName(checkInUploadPath(getUploadPath()
					+ ch.determineCPatRelativeUploadPath() + File.separator
					+ cpat.getName() + "Artefacts.wsdl"));
			wsdlCreator.createFile();

			BPELFactory bpelFactory = BPELFactoryImpl.getInstance();
			BPELWriter bpelWriter = bpelFactory.newBPELWriter();
			manager.getBpelDef();
			Document docToPrint = bpelWriter.getDocument(manager.getBpelDef());
			XMLCreator bpelCreator = new XMLCreator();
			bpelCreator.setDocument(docToPrint);
			bpelCreator.setFileName(checkInUploadPath(getUploadPath()
					+ ch.determineCPatRelativeUploadPath() + File.separator
					+ cpat.getName() + ".bpel"));
			bpelCreator.createFile();
		} catch (Exception e) {
			// Any failure in building or writing is reported as a BPELException with the original
			// message; a file written before the failure stays on disk.
			e.printStackTrace();
			throw new BPELException(e.getMessage());
		}

	}
	
	/**
	 * Replies over the first partner link and first operation, the same pair the receive uses; the
	 * name comes from the second process variable, so at least two variables must exist.
	 */
	private void addReply(Sequence seq){
				
		
		Reply reply = new ReplyImpl(new TReply(), seq);
		reply.setName("Reply" + manager.getBpelDef().getVariables().get(1).getQName().getLocalPart());
		reply.setPartnerLink(manager.getBpelDef().getPartnerLinks().get(0).getName());
		reply.setOperation(manager.getWsdlBpel().getInterfaces().get(0).getOperations().get(0).getQName().getLocalPart());

		seq.addActivity(reply);
	}
	
	/**
	 * Returns the local name of the first process variable whose message type equals the given
	 * QName, or an empty string when none matches.
	 */
	private String getVariableFromMessageType(QName messageType){
		for (Iterator<BPELVariable> itVariables = manager.getBpelDef().getVariables().iterator(); itVariables.hasNext();) {
			BPELVariable currentVariable = itVariables.next();
			if (messageType.equals(currentVariable.getMessageType())){
				return currentVariable.getQName().getLocalPart();
			}
		}
		return "";
	}

	/**
	 * Builds one invoke for the first operation of the partner's first interface: its input is the
	 * receive's variable, and its output is the variable whose message type matches that
	 * operation's output message.
	 */
	private void addInvoke(BPELElement bpelElement, Description wsdlPartner, boolean elseif) throws BPELException,
			XPathExpressionException {

		InvokeImpl invoke1 = new InvokeImpl(new TInvoke(), bpelElement);

		invoke1.setInputVariable(rei.getInputVariable());		
		invoke1.setOutputVariable(getVariableFromMessageType(wsdlPartner.getInterfaces().get(0).getOperations().get(0).getOutput().getMessageName()));
		invoke1.setOperation(wsdlPartner.getInterfaces().get(0).getOperations().get(0).getQName().getLocalPart());
		QName qname = wsdlPartner.getInterfaces().get(0).getQName();

		invoke1.setInterface(qname);

		List<PartnerLink> partners = manager.getBpelDef().getPartnerLinks();
		// Takes the last partner link in the list; both callers call manager.addPartner for this
		// same partner right before.
		invoke1.setPartnerLink(partners.get(partners.size() - 1).getName());


		// In a sequence the invoke is appended; in an if, elseif false fills the main branch and
		// true appends an else-if branch with an empty condition.
		if (bpelElement instanceof Sequence) {
			Sequence seq = (Sequence) bpelElement;
			seq.addActivity(invoke1);
		} else if (bpelElement instanceof If) {
			If ifE = (If) bpelElement;
			if (!elseif) {
				ifE.addIfActivity(null, invoke1);
			} else {
				manager.addElseIf(ifE, "", URI.create("XPath"), invoke1);
			}
		}

	}

	/**
	 * Creates the receive on the first variable, interface, operation and partner link, appends it
	 * to seq and returns it.
	 */
	private ReceiveImpl addReceive(Sequence seq) {
		ReceiveImpl rei = new ReceiveImpl(new TReceive(), seq);
		rei.setName("Receive" + manager.getBpelDef().getVariables().get(0).getQName().getLocalPart());
		rei.setInputVariable(manager.getBpelDef().getVariables().get(0).getQName().getLocalPart());
		rei.setInterface(manager.getWsdlBpel().getInterfaces().get(0).getQName());
		rei.setOperation(manager.getWsdlBpel().getInterfaces().get(0).getOperations().get(0).getQName().getLocalPart());
		rei.setPartnerLink(manager.getBpelDef().getPartnerLinks().get(0).getName());
		String me;
		// A first operation with an output means the caller waits for a reply, so the exchange is
		// in-out; without an output it is in-only.
		if (manager.getWsdlBpel().getInterfaces().get(0).getOperations().get(0).getOutput() != null) {
			me = "in-out";
		} else {
			me = "in-only";
		}
		rei.setMessageExchange(me);
		seq.addActivity(rei);
		return rei;
	}

	/**
	 * Walks the services of the first lane of the first pool in iteration order. Each task gets a
	 * partner link and an invoke in seq. Each DataBaseExclusiveGateway becomes an if that holds
	 * one invoke per task target.
	 */
	private void importWSDLPartners(Sequence seq) throws WSDLException, MalformedURLException, IOException,
			URISyntaxException, WSDLImportException, BPELException, XPathExpressionException {
		// Tasks already invoked as gateway targets; when such a task comes up later in the lane,
		// it is skipped instead of being invoked again in seq.
		ArrayList<FlowNode> done = new ArrayList<FlowNode>();

		Pool pool = (Pool) cpat.getParticipant().toArray()[0];
		Lane lane = (Lane) pool.getLanes().toArray()[0];

		for (Iterator<FlowNode> it = lane.getServices().iterator(); it.hasNext();) {
			FlowNode activity = it.next();

			if (activity.getType() == Constants.BPMNObjectType.Task) {
				boolean addPartner = done.contains(activity);

				if (!addPartner) {

					Description wsdlPartner = getWSDLPartnerFromTask(activity);
					FlowNodeUtil fu = new FlowNodeUtil(activity);

					manager.addPartner(wsdlPartner,fu.retrieveWSDLFileName());
					addInvoke(seq, wsdlPartner, false);

					done.add(activity);

				}
			} else if (activity.getType() == Constants.BPMNObjectType.DataBaseExclusiveGateway) {

				// The condition is the XPath expression boolean(true), declared with the XPath 1.0
				// language URI.
				If if1 = manager.addIf("IF1", seq, "boolean(true)",
						URI.create("http://www.w3.org/TR/1999/REC-xpath-19991116"));

				boolean firstPassed = false;

				// Example: targets task A, an end event and task B give if(A), then the end event
				// is skipped, then else-if(B).
				for (Flow flow : activity.getOutgoingSeqFlow()) {

					// Add partner only for tasks
					if (flow.getTargetService().getType() == Constants.BPMNObjectType.Task) {
						FlowNode act = flow.getTargetService();
						Description wsdlPartner = getWSDLPartnerFromTask(act);
						FlowNodeUtil fu = new FlowNodeUtil(act);
						manager.addPartner(wsdlPartner, fu.retrieveWSDLFileName());
					} else {
						continue;
					}

					// The first task target fills the if branch. Every later task target becomes an
					// else-if branch.
					if (!firstPassed) {
						Description wsdlPartner = getWSDLPartnerFromTask(flow.getTargetService());
						addInvoke(if1, wsdlPartner, false);
						firstPassed = true;
					} else {
						Description wsdlPartner = getWSDLPartnerFromTask(flow.getTargetService());
						addInvoke(if1, wsdlPartner, true);
					}
					done.add(flow.getTargetService());

				}

				// The if is appended only after all its branches are filled, so it sits in seq
				// after the invokes added for earlier services.
				seq.addActivity(if1);

			}

		}

	}

	/**
	 * Reads the partner WSDL from a file under the upload path, located by the task's WSDL URL.
	 */
	private Description getWSDLPartnerFromTask(FlowNode activity) throws WSDLException, MalformedURLException,
			IOException, URISyntaxException {
		String wsdlUrlForCurrentActivity = getUploadPath() + activity.getWSDLUrl();
		// Removes each piece from a < up to the next >, e.g. "a<b>c.wsdl" becomes "ac.wsdl".
		wsdlUrlForCurrentActivity = wsdlUrlForCurrentActivity.replaceAll("\\<.*?\\>", "");
		// Called only for its exception; the returned path is discarded and the cleaned string is
		// read as is.
		checkInUploadPath(wsdlUrlForCurrentActivity);
		WSDLReader classicReader = WSDLFactory.newInstance().newWSDLReader();
		Description wsdlPartner = classicReader.read(new File(wsdlUrlForCurrentActivity).toURI().toURL());
		return wsdlPartner;
	}

	/**
	 * Both paths are made canonical, which resolves .. and symbolic links, and are compared by
	 * path elements. With base /srv/up, the path /srv/up/../x becomes /srv/x and is rejected, and
	 * /srv/upload is rejected too. The input string is returned unchanged.
	 */
	private String checkInUploadPath(String path) throws IOException {
		File base = new File(String.valueOf(getUploadPath())).getCanonicalFile();
		File file = new File(path).getCanonicalFile();
		if (!file.toPath().startsWith(base.toPath())) {
			throw new IOException("Path outside upload directory: " + path);
		}
		return path;
	}

	/**
	 * @param uploadPath
	 *            the uploadPath to set
	 */
	public void setUploadPath(String uploadPath) {
		this.uploadPath = uploadPath;
	}

	/**
	 * @return the uploadPath
	 */
	public String getUploadPath() {
		return uploadPath;
	}

	

}
