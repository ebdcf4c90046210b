package com.sellefen.webdesigner.presentation.gwt.client.component;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementGroup;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntaxGroup;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.layout.PaletteDDHelper;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.Event.NativePreviewEvent;
import com.google.gwt.user.client.Event.NativePreviewHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Panel;

/**
 * The element types of a syntax, by group, each with its icon and name. An entry dragged onto the
 * current drawing panel is dropped through the panel's palette handler: onto the element under
 * the mouse when that element accepts it, else onto the panel when the type may go there.
 */
public class PaletteComponent extends DiagramComponent {

	private HandlerRegistration dragRegistration;

	public PaletteComponent(String name, DiagramSyntax syntax) {
		super(name);
		Panel palette = new Panel(name);
		palette.addStyleName("wd-palette");
		for (DiagramSyntaxGroup syntaxGroup : syntax.getSyntaxGroups()) {
			for (DiagramElementGroup group : syntaxGroup.getElementGroups()) {
				Label groupLabel = new Label(group.getName());
				groupLabel.setStyleName("wd-palette-group");
				palette.add(groupLabel);
				for (DiagramElementType type : group.getElementTypes()) {
					palette.add(createEntry((DiagramPaletteElementType) type));
				}
			}
		}
		setComponent(palette);
	}

	private Widget createEntry(final DiagramPaletteElementType type) {
		FlowPanel entry = new FlowPanel();
		entry.setStyleName("wd-palette-entry");
		entry.add(new Image(type.getIco()));
		entry.add(new InlineLabel(type.getName()));
		entry.addDomHandler(new MouseDownHandler() {
			public void onMouseDown(MouseDownEvent event) {
				event.preventDefault();
				startDrag(type, event.getClientX(), event.getClientY());
			}
		}, MouseDownEvent.getType());
		return entry;
	}

	/**
	 * A ghost of the entry follows the mouse until the button is released.
	 */
	private void startDrag(final DiagramPaletteElementType type, int clientX, int clientY) {
		final Label ghost = new Label(type.getName());
		ghost.setStyleName("wd-palette-ghost");
		moveGhost(ghost, clientX, clientY);
		RootPanel.get().add(ghost);
		PaletteDDHelper.currentDraggedElementType = type;
		dragRegistration = Event.addNativePreviewHandler(new NativePreviewHandler() {
			public void onPreviewNativeEvent(NativePreviewEvent event) {
				NativeEvent nativeEvent = event.getNativeEvent();
				if (event.getTypeInt() == Event.ONMOUSEMOVE) {
					moveGhost(ghost, nativeEvent.getClientX(), nativeEvent.getClientY());
				} else if (event.getTypeInt() == Event.ONMOUSEUP) {
					dragRegistration.removeHandler();
					ghost.removeFromParent();
					PaletteDDHelper.currentDraggedElementType = null;
					drop(type, nativeEvent.getClientX(), nativeEvent.getClientY());
				}
			}
		});
	}

	private void moveGhost(Label ghost, int clientX, int clientY) {
		ghost.getElement().getStyle().setLeft(clientX + 8, Unit.PX);
		ghost.getElement().getStyle().setTop(clientY + 8, Unit.PX);
	}

	/**
	 * The coordinates given to the handler are relative to the drawing zone.
	 */
	private void drop(DiagramPaletteElementType type, int clientX, int clientY) {
		DrawingPanel drawingPanel = getDesigner().getDiagramLayout().getDrawingPanelTab().getCurrentDrawingPanel();
		if (drawingPanel == null) {
			return;
		}
		Widget zone = drawingPanel.getDrawingZone();
		int x = clientX + Window.getScrollLeft() - zone.getAbsoluteLeft();
		int y = clientY + Window.getScrollTop() - zone.getAbsoluteTop();
		Widget target = PaletteDDHelper.currentMouseOverWidget;
		DiagramElementType dropped = typeInSyntax(drawingPanel.getSyntax(), type);
		if (target != null && type.getDroppableOnElement().contains(PaletteDDHelper.currentMouseOverElementType)) {
			drawingPanel.getDDPaletteHander().dropOverElement(dropped, drawingPanel.getElementIntances().get(target), x, y);
		} else if (type.isDroppableOnDrawingPanel() && x >= 0 && y >= 0 && x < zone.getOffsetWidth() && y < zone.getOffsetHeight()) {
			drawingPanel.getDDPaletteHander().dropOverDrawingPanel(dropped, x, y);
		}
	}

	/**
	 * The type of the panel's syntax whose class has the simple name of the entry's type: a panel
	 * may draw with another syntax than the palette's (a CPat with the BPMN 1 types). The entry's
	 * type where that syntax has none.
	 */
	private DiagramElementType typeInSyntax(DiagramSyntax syntax, DiagramElementType type) {
		for (DiagramSyntaxGroup syntaxGroup : syntax.getSyntaxGroups()) {
			for (DiagramElementGroup group : syntaxGroup.getElementGroups()) {
				for (DiagramElementType panelType : group.getElementTypes()) {
					if (panelType.getClass().getSimpleName().equals(type.getClass().getSimpleName())) {
						return panelType;
					}
				}
			}
		}
		return type;
	}
}
