/*
 * Drives BPMN 2 definitions diagrams in the editor: creating a new one under a fresh id, loading
 * one behind a busy mask, listing available definitions in a loader window, validating the current
 * drawing panel, and moving definitions to and from XML or XPDL files. Export rebuilds the
 * definitions from the current drawing panel through DefinitionsMainModel, and both imports end in
 * loadDefsDiagram. Creating and loading also set the static FileEditor.UPLOAD_PATH, shared by
 * every file editor, to a folder named after the diagram.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmn2.definitions;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.mock.MockDefinitionsDB;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmn2.definitions.loader.DefinitionsLoaderView;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmn2.definitions.validator.DiagramValidator;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.syntax.BPMN2Syntax;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.designer.DesignerController;
import com.sellefen.webdesigner.presentation.gwt.client.helper.FileToModelUploader;
import com.sellefen.webdesigner.presentation.gwt.client.helper.FileToModelUploaderListener;
import com.sellefen.webdesigner.presentation.gwt.client.helper.ModelToFileDownloader;
import com.sellefen.webdesigner.presentation.gwt.client.helper.UniqueIdGenerator;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DefaultLayout;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.FileEditor;
import com.sellefen.webdesigner.presentation.gwt.client.validator.DesignValidationException;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;
import com.gwtext.client.widgets.MessageBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DefinitionsMainController extends DesignerController
{
	private BPMNEditor bpmneditor;
	private DefinitionsMainModel defsModel;
	//---------------------------------------------------------------------
	
	public DefinitionsMainController(BPMNEditor bpmneditor)
	{
		super(bpmneditor);
		this.bpmneditor = bpmneditor;
		// The model keeps a back reference to this controller so it can reach the editor's current
		// drawing panel.
		defsModel = new DefinitionsMainModel(this);
	}

	
	
	
	
	
	
	
	//===============================================================================================================================================================================
	public void createNewDefinitionsDiagram()
	{
		//génération d'un id unique pour les nouvelles définitions grâce aux ids déjà chargés:
		Collection<String> ids = bpmneditor.getController().getModel().getAllLoadedSyntaxModel().keySet();
		String newId;
		// Draws ids until one is not a key among the syntax models already loaded, so a new
		// diagram never shares an id with one that is already loaded.
		do{
			newId = UniqueIdGenerator.createUniqueId();
		}while(ids.contains(newId));
		
		
		DefinitionsSyntaxModel defs = new DefinitionsSyntaxModel(newId);
		
		// The path is static and shared, so later file uploads for any editor go under this
		// diagram's folder until another diagram is created or loaded.
		FileEditor.UPLOAD_PATH = "BPMN2Files/" + defs.getName();
		
		bpmneditor.loadDiagram(new BPMN2Syntax(), defs);
	}
	//===============================================================================================================================================================================
	
	
	
	
	//===============================================================================================================================================================================
	public void loadDefsDiagram(DefinitionsSyntaxModel defs)
	{
		FileEditor.UPLOAD_PATH = "BPMN2Files/" + defs.getName();
		
		// The mask is removed only in the deferred command below, after the loading started here
		// has returned control to the browser event loop.
		this.mask("Loading " + defs.getName() + ", please wait ...");
		
		this.loadDiagram(new BPMN2Syntax(), defs);
		
		DeferredCommand.addCommand(new Command(){
			public void execute()
			{
				unmask();
				// The cast through Object assumes the editor layout is a DefaultLayout and throws
				// ClassCastException otherwise; the south panel is expanded after loading.
				DefaultLayout dl = (DefaultLayout)(Object)getBpmneditor().getDiagramLayout();
				dl.getSouthPanel().expand();
			}
			});
	}
	//===============================================================================================================================================================================
	
	
	//===============================================================================================================================================================================
	public void loadAvailableDefs(){
		
		List<DefinitionsSyntaxModel> availableDefs = new ArrayList<DefinitionsSyntaxModel>();
		
		availableDefs.add(new DefinitionsSyntaxModel(MockDefinitionsDB.generateExample()));
		
		// Each call opens a new loader window over a freshly built list.
		DefinitionsLoaderView view = new DefinitionsLoaderView(bpmneditor, availableDefs);
		view.setTitle("Available Definitions");
		view.show();
		
	}
	//===============================================================================================================================================================================
	
	
	//===============================================================================================================================================================================
	public void validateCurrentDefinitions() throws DesignValidationException
	{
		DiagramValidator validator = new DiagramValidator();
		
		// Validates whichever drawing panel is current, which is the same one the export then
		// reads in this call.
		validator.validate(bpmneditor.getRegistry().getLayout().getDrawingPanelTab().getCurrentDrawingPanel());
	}
	//===============================================================================================================================================================================
	
	
	
	//===============================================================================================================================================================================
	public void exportDefsToXml()
	{
		try{
			// Validation runs first; any exception, not only DesignValidationException, shows its
			// message in an alert and stops the export before a file is built.
			validateCurrentDefinitions();
		}
		catch(Exception e){
			MessageBox.alert(e.getMessage());
			return;
		}
		
		DefinitionsSyntaxModel currentDefs = getDefsMainModel().getCurrentDefs();
		
		// The string arguments select BPMN 2 in XML form; the same triple with XPDL is used by
		// exportDefsToXPDL.
		ModelToFileDownloader mtf = new ModelToFileDownloader(currentDefs, "BPMN", "2", "XML", bpmneditor);
		mtf.downloadFile();
	}
	//===============================================================================================================================================================================
	

	//===============================================================================================================================================================================
	public void importDefsFromXml()
	{
		new FileToModelUploader("BPMN", "2", "XML", new FileToModelUploaderListener(){
			public void onSucces(SyntaxModel model)
			{
				// The uploaded model is cast to DefinitionsSyntaxModel, so a different model type
				// fails with ClassCastException. A successful cast goes through loadDefsDiagram
				// for the same mask and upload path handling.
				loadDefsDiagram((DefinitionsSyntaxModel) model);
			}
			
			public void onFailure(Throwable throwable)
			{
				// A failure only shows an alert; no diagram is loaded.
				MessageBox.alert("Problem occured during import : " + throwable.getMessage());
			}
		});
	}
	//===============================================================================================================================================================================
	
	
	//===============================================================================================================================================================================
	public void exportDefsToXPDL()
	{
		// Unlike the XML export, no validation runs before this download.
		ModelToFileDownloader mtf = new ModelToFileDownloader(getDefsMainModel().getCurrentDefs(), "BPMN", "2", "XPDL", bpmneditor);
		mtf.downloadFile();
	}
	//===============================================================================================================================================================================
	

	//===============================================================================================================================================================================
	public void importDefsFromXPDL()
	{
		new FileToModelUploader("BPMN", "2", "XPDL", new FileToModelUploaderListener(){
			public void onSucces(SyntaxModel model)
			{
				// Same flow as the XML import: cast, then loadDefsDiagram.
				loadDefsDiagram((DefinitionsSyntaxModel) model);
			}
			
			public void onFailure(Throwable throwable)
			{
				MessageBox.alert("Problem occured during import : " + throwable.getMessage());
			}
		});
	}
	//===============================================================================================================================================================================
	
	
	
	
	
	public BPMNEditor getBpmneditor() { return bpmneditor; }
	
	/**
	 * Used by DefinitionsMainModel to rebuild the current definitions; there is one model per
	 * controller, created in the constructor.
	 */
	public DefinitionsMainModel getDefsMainModel() {return defsModel; }

}
