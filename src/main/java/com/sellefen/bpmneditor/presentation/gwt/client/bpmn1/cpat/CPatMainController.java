/*
 * Controls collaboration patterns (CPats) in the BPMN editor: it creates or loads a pattern into a
 * drawing panel through the inherited loadDiagram, lists patterns from the mock store, and checks
 * and exports the pattern on display. The current pattern is never cached; each call to
 * CPatMainModel.getCurrentCPat rebuilds it from the current drawing panel, so every check sees
 * what is on screen at that moment. BPEL export runs the structural check first and then the
 * stricter BPEL-only check, and reports the first failure in an alert.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmn1.cpat;

import com.sellefen.bpmndiagram.business.domain.to.Constants;
import com.sellefen.bpmndiagram.business.domain.to.Lane;
import com.sellefen.bpmndiagram.business.domain.to.Pool;
import com.sellefen.bpmndiagram.business.domain.util.CPatHelper;
import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.bpmneditor.business.domain.bpmn1.to.mock.CPatMockDB;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmn1.cpat.loader.CPatLoaderView;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.syntax.BPMNSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.designer.DesignerController;
import com.sellefen.webdesigner.presentation.gwt.client.helper.ModelToFileDownloader;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.FileEditor;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.DeferredCommand;
import com.gwtext.client.widgets.MessageBox;

import java.util.ArrayList;

public class CPatMainController extends DesignerController{
	
	private BPMNEditor bpmneditor;
	private CPatMainModel cpatModel;
	
	public CPatMainController(BPMNEditor bpmneditor){
		super(bpmneditor);
		this.bpmneditor = bpmneditor;
		// The model keeps this controller so it can reach the editor's current drawing panel.
		cpatModel = new CPatMainModel(this);
	}
	
	/**
	 * Creates a new CPat and loads it into a new DrawingPanel.
	 */
	public void createNewCPatDiagram(){
		CPatSyntaxModel cpat = new CPatSyntaxModel();
		// A DOM-unique id keeps each new pattern distinct from the others created in the same
		// page.
		cpat.setId(DOM.createUniqueId());
		cpat.setName("New CPat");
		 loadDiagram(new BPMNSyntax(), cpat);
	}
	

	
	/**
	 * Loads the given CPat into a new DrawingPanel,
	 * masking the designer while loading.
	 */
	public void loadCPatDiagram(CPatSyntaxModel cpat){
		// Stored in a static field, so it stays in effect for every later file upload until
		// another pattern is loaded.
		FileEditor.UPLOAD_PATH = cpat.getName();
		 mask("Loading "+cpat.getName()+", please wait ...");
		 loadDiagram(new BPMNSyntax(), cpat);
	        // The unmask is deferred so the mask stays visible until the browser has finished
	        // handling the current event, including the diagram load.
	        DeferredCommand.addCommand(new Command() {
	            public void execute() {
	                unmask();
	            }
	        });
	}
	
	public void loadAvailableCPats(){
		CPatLoaderView view = new CPatLoaderView(bpmneditor,CPatMockDB.getGenesisUseCases());
		view.setTitle("Available Collaboration Patterns");
		view.show();
	}
	
	/**
	 * Check every mandatory component (such as Pool, Lane, etc)
	 * @throws Exception
	 */
	public void validateCurrentCPat() throws Exception{
		CPatSyntaxModel cpat = getCpatMainModel().getCurrentCPat();
		
		CPatHelper ch = new CPatHelper(cpat);
		// Printing runs before any check, so it also happens for invalid patterns.
		ch.printCPat();
		
		// Checks stop at the first failure, in the order pools, lanes, flow nodes. Example: one
		// pool whose lanes hold 3 and 1 services passes the first two rules and fails on the
		// third, with the 2 Flow Nodes message.
		if (cpat.getParticipant().size()==0){
			throw new Exception("CPat should at least contain one Pool");
		}
		for (Pool pool:cpat.getParticipant()){
			if (pool.getLanes().size()==0){
				throw new Exception("Each Pool should at least contain 1 Lane");
			}
		}
		for(Pool pool : cpat.getParticipant()){
			for(Lane lane : pool.getLanes()){
				if (lane.getServices().size()<2){
					throw new Exception("Each Lane should at least contain 2 Flow Nodes");
				}
			}
		}
	}
	
	/**
	 * TODO
	 */
	public void importCPat(){
	}
	
	/**
	 * TODO
	 */
	public void exportCPat(){
	}
	
	/**
	 * Validates the current displayed CPat and exports it to BPEL.
	 * The user is then asked to download the created file.
	 */
	public void exportCPatToBpel(){
		
		// The outer catch only receives validateCurrentCPat failures; anything thrown by the BPEL
		// check or the download is caught by the inner block under its own alert title.
		try{
			validateCurrentCPat();
			
			try{
				validateTemporaryBPELTransfo();
				ModelToFileDownloader mtf = new ModelToFileDownloader(getCpatMainModel().getCurrentCPat(),
						"BPMN","1","BPEL",bpmneditor);
				mtf.downloadFile();
			}
			catch(Exception e){
				MessageBox.alert("Cannot proceed to BPEL export", e.getMessage());
			}
		}
		catch(Exception e){
			MessageBox.alert("Error in CPat", e.getMessage());
		}
		
	}
	
	private void validateTemporaryBPELTransfo() throws Exception{
		CPatSyntaxModel cpat = getCpatMainModel().getCurrentCPat();
		ArrayList<Constants.BPMNObjectType> supportedTypes = new ArrayList<Constants.BPMNObjectType>();
		CPatHelper ch = new CPatHelper(cpat);
		
		supportedTypes.add(Constants.BPMNObjectType.Task);
		supportedTypes.add(Constants.BPMNObjectType.MessageEvent);
		supportedTypes.add(Constants.BPMNObjectType.DataBaseExclusiveGateway);
		supportedTypes.add(Constants.BPMNObjectType.EmptyEndEvent);
		
		// Together with validateCurrentCPat, which runs first, this requires exactly one pool with
		// exactly one lane; a pattern with no pool never reaches this point.
		if (cpat.getParticipant().size()>1){
			throw new Exception("Current BPEL transformation only support 1 Pool");
		}	
		
		for(Pool p : cpat.getParticipant()){
			if (p.getLanes().size()>1){
				throw new Exception("Current BPEL transformation only support 1 Lane per Pool");
			}
		}

		// The type check comes before the WSDL and event property checks, so unsupported elements
		// are reported first.
		if (!ch.cpatContainsOnly(supportedTypes)){
			throw new Exception("Current BPEL transformation only support following elements:"+supportedTypes.toString());
		}
		if (!ch.everyTaskHasAWSDL()){
			throw new Exception("Please, make sure every service has a WSDL file associated");
		}
		if (!ch.everyEventHasProperties()){
			throw new Exception("Please, make sure you have associated propeties to every event");
		}
		
	}
	
	/****************
	 * AUX METHODS ***
	 ****************/
	
	public BPMNEditor getBpmneditor(){
		return bpmneditor;
	}
	
	public CPatMainModel getCpatMainModel(){
		return cpatModel;
	}

}
