/*
 * Loads the BPMN definitions a user ticks in a checkbox grid as diagrams. The view builds the grid
 * from this controller's model. When the button is clicked, the controller reads the checked rows
 * through the view's selection model, finds each id in the model and passes the match to the
 * inherited loadDefsDiagram.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmn2.definitions.loader;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmn2.definitions.DefinitionsMainController;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;
import com.gwtext.client.data.Record;

import java.util.List;

public class DefinitionsLoaderController extends DefinitionsMainController {

	private DefinitionsLoaderView view;
	private DefinitionsLoaderModel model;

	public DefinitionsLoaderController(BPMNEditor editor,
			DefinitionsLoaderView view,List<DefinitionsSyntaxModel> defs) {
		super(editor);
		this.view = view;
		this.model = new DefinitionsLoaderModel(defs);
	}

	public void loadSelectedDefs() {
				
		Record[] records = view.getCbSelectionModel().getSelections();
		
		for(int i = 0 ; i < records.length ; i++) {
			final Record record = records[i];
			
			// Ids are read now because the view closes and destroys itself right after this method
			// returns. Only the loads are deferred, so they run after the current event has
			// finished.
			final String defId = record.getAsString("id");
			DeferredCommand.addCommand(new Command() {

				@Override
				public void execute() {
					
					loadDefsDiagram(model.getDefinitionsById(defId));
					
				}});
			
		}
		
		
	}
	
	public DefinitionsLoaderModel getDefsModel() {
		return this.model;
	}
}
