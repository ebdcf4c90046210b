package com.sellefen.bpmneditor.collaboration.comet.client.editor;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.event.DesignerListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.event.DrawingPanelTabListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanelTab;
import com.sellefen.webdesigner.presentation.gwt.client.log.AbstractLogEntry;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.MenuBar;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.event.PanelListenerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * A stand-alone BPMN editor shared with other editors: it keeps the definitions open in it by id,
 * and tells the others, through the push methods, of its diagrams, changes, tab switches and
 * closes.
 */
public abstract class AbstractCollaborativeStandAloneBPMNEditor implements EntryPoint {

	protected BPMNEditor bpmneditor;

	/**
	 * True until this editor has received the diagrams already open in the collaboration.
	 */
	protected boolean isNewbie = true;

	protected Map<String, DefinitionsSyntaxModel> definitions = new HashMap<String, DefinitionsSyntaxModel>();

	private boolean tabListened;

	public BPMNEditor getBPMNEditor() {
		return bpmneditor;
	}

	public DefinitionsSyntaxModel getDefinitions(String id) {
		return definitions.get(id);
	}

	public void addDefinitions(DefinitionsSyntaxModel defs) {
		definitions.put(defs.getId(), defs);
	}

	/**
	 * Prepares the definitions of that id before they are sent. The definitions are sent as they
	 * were loaded, so there is nothing to prepare here.
	 */
	public void initDefs(String id) {
	}

	/**
	 * Opens definitions received from another editor, registered first so that they are not sent
	 * back as new ones.
	 */
	public void displayModel(DefinitionsSyntaxModel defs) {
		addDefinitions(defs);
		bpmneditor.getDefsController().loadDefsDiagram(defs);
	}

	/**
	 * From now on, tells the others each switch of tab and each tab closed. Only the first call
	 * registers.
	 */
	public void addDrawingPanelTabListener() {
		if (tabListened) {
			return;
		}
		tabListened = true;
		DrawingPanelTab tab = bpmneditor.getRegistry().getLayout().getDrawingPanelTab();
		tab.addDrawingPanelTabListener(new DrawingPanelTabListenerAdapter() {
			@Override
			public void onTabChange(DrawingPanel currentDrawingPanel) {
				pushCurrentDPId(currentDrawingPanel.getSyntaxModel().getId());
			}
		});
		for (DrawingPanel drawingPanel : tab.getDrawingPanels()) {
			addCloseListener(drawingPanel);
		}
		bpmneditor.addDesignerListener(new DesignerListenerAdapter() {
			@Override
			public void onLoadDiagram(DiagramSyntax diagramSyntax, SyntaxModel model, DrawingPanel drawinPanel) {
				addCloseListener(drawinPanel);
			}
		});
	}

	private void addCloseListener(DrawingPanel drawingPanel) {
		drawingPanel.addListener(new PanelListenerAdapter() {
			@Override
			public void onClose(Panel panel) {
				String id = ((DrawingPanel) panel).getSyntaxModel().getId();
				definitions.remove(id);
				pushClosingDPId(id);
			}
		});
	}

	/**
	 * Adds the collaboration menu, with lock and unlock, to the editor's menu bar.
	 */
	public void addWaveMenu() {
		MenuBar waveMenu = new MenuBar(true);
		waveMenu.addItem("Lock", new Command() {
			public void execute() {
				lock();
			}
		});
		waveMenu.addItem("Unlock", new Command() {
			public void execute() {
				unlock();
			}
		});
		((MenuBar) bpmneditor.getMenuComponent().getComponent()).addItem("Collaboration", waveMenu);
	}

	public abstract String getParticipant();

	public abstract void pushCurrentDPId(String defsId);

	public abstract void pushClosingDPId(String defsId);

	public abstract void pushDefs(String id);

	public abstract void pushModif(AbstractLogEntry entry);

	public abstract void lock();

	public abstract void unlock();

	public abstract String createUniqueId();
}
