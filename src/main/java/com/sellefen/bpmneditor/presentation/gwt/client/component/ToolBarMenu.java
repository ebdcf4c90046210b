/*
 * Builds a toolbar and wraps it as the component named toolBarMenu. Each button looks up the
 * designer's current drawing panel when clicked, not when built, and does nothing if no panel is
 * open. Undo and redo first check the panel's log, copy and delete need a non-null selection, and
 * paste runs without a check. An ImpossibleOperationException thrown by an action is shown as an
 * alert.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.component;

import com.sellefen.webdesigner.presentation.gwt.client.component.DiagramComponent;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.log.ImpossibleOperationException;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.MessageBox;
import com.gwtext.client.widgets.Toolbar;
import com.gwtext.client.widgets.ToolbarButton;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;

/**
 * Undo, redo, copy, paste and delete on the drawing panel of the current tab.
 */
public class ToolBarMenu extends DiagramComponent {

	public ToolBarMenu() {
		super("toolBarMenu");
		Toolbar toolbar = new Toolbar();
		toolbar.addButton(new ToolbarButton("Undo", new DrawingPanelAction() {
			void execute(DrawingPanel drawingPanel) throws ImpossibleOperationException {
				if (drawingPanel.getLog().hasMoreUndo()) {
					drawingPanel.undo();
				}
			}
		}));
		toolbar.addButton(new ToolbarButton("Redo", new DrawingPanelAction() {
			void execute(DrawingPanel drawingPanel) throws ImpossibleOperationException {
				if (drawingPanel.getLog().hasMoreRedo()) {
					drawingPanel.redo();
				}
			}
		}));
		toolbar.addButton(new ToolbarButton("Copy", new DrawingPanelAction() {
			void execute(DrawingPanel drawingPanel) {
				// A null selection skips the copy, but an empty one still reaches copy.
				if (drawingPanel.getSelectedInstances() != null) {
					drawingPanel.copy();
				}
			}
		}));
		toolbar.addButton(new ToolbarButton("Paste", new DrawingPanelAction() {
			void execute(DrawingPanel drawingPanel) {
				// Runs whatever is selected; the panel decides what, if anything, is pasted.
				drawingPanel.paste();
			}
		}));
		toolbar.addButton(new ToolbarButton("Delete", new DrawingPanelAction() {
			void execute(DrawingPanel drawingPanel) {
				if (drawingPanel.getSelectedInstances() != null) {
					drawingPanel.removeSelectedInstances();
					// what was selected is gone
					drawingPanel.getSelectedInstances().clear();
				}
			}
		}));
		setComponent(toolbar);
	}

	/**
	 * A button action, run only when a drawing panel is open.
	 */
	private abstract class DrawingPanelAction extends ButtonListenerAdapter {

		/**
		 * Always receives a non-null panel; only the undo and redo actions make use of the
		 * declared exception.
		 */
		abstract void execute(DrawingPanel drawingPanel) throws ImpossibleOperationException;

		@Override
		public void onClick(Button button, EventObject e) {
			// Resolved on each click, so the button acts on whichever tab is current at that
			// moment.
			DrawingPanel drawingPanel = getDesigner().getDiagramLayout().getDrawingPanelTab().getCurrentDrawingPanel();
			if (drawingPanel != null) {
				try {
					execute(drawingPanel);
				} catch (ImpossibleOperationException ex) {
					MessageBox.alert(ex.getMessage());
				}
			}
		}
	}
}
