package com.sellefen.bpmneditor.presentation.gwt.client.bpmn1.cpat.loader;

import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmn1.cpat.CPatMainController;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;
import com.gwtext.client.data.Record;

import java.util.List;

public class CPatLoaderController extends CPatMainController
{
	private CPatLoaderModel model;
	private CPatLoaderView view;
	
	//=========================================================================================================================
	public CPatLoaderController(BPMNEditor bpmneditor, CPatLoaderView view, List<CPatSyntaxModel> cpats) {
		super(bpmneditor);
		this.view = view;
		this.model = new CPatLoaderModel (cpats);
	}
	
	/**
	 * Reads the checked rows of the view's grid and loads each matching cpat into the editor. Each
	 * load is queued as its own deferred command, so they run one after another.
	 */
	public void loadSelectedCPats()
	{
		Record[] records = view.getCbSelectionModel().getSelections();
		// En fonction des enregistrements sélectionnés et d'après la liste des cpats passés
		// lors de la création de la vue, on récupère la liste des éléments sérialisés qui 
		// permettront de charger le résultat de la recherche dans l'éditeur.
		for(int i=0; i<records.length; i++)
		{
			final Record record = records[i];
			//récupération de l'id du cpat sélectionné:
			final String cpatId = record.getAsString("id");
			// Each selected id is copied into a final local now, because the command runs only
			// after the click handler returns, when the view has already been closed and
			// destroyed.
			DeferredCommand.addCommand(new Command() {
				public void execute(){
					// Gets null when no cpat has this id.
					loadCPatDiagram(model.getCPatById(cpatId));
				}
			});
		}
	}
	//=========================================================================================================================
	
	
	
	public CPatLoaderModel getCPatModel(){return this.model;}
}
