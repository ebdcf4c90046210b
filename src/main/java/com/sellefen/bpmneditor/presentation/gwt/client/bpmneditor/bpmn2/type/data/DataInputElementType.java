/*
 * Defines the palette entry for the "DataInput" data element. The constructor registers that name
 * and attaches a new DataInputModel. The element can be dropped on the drawing panel but lists no
 * element types as drop targets. Its receive and load hooks do nothing, so placing or reloading an
 * instance adds no behaviour beyond the superclass.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.data;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.model.data.DataInputModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;

public class DataInputElementType extends DiagramPaletteElementType {

  /**
   * Instantiates a new data input element type.
   */
  public DataInputElementType() {
    super ("DataInput");
    // Each type object owns a separate model instance, created once at construction.
    setModel (new DataInputModel ());
  }

  /* (non-Javadoc)
   * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#getIco()
   */
  @Override
  public String getIco () {
    return "images/ico/bpmn/activity/task.png";
  }

  /* (non-Javadoc)
   * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType#getDroppableOnElement()
   */
  @Override
  public ArrayList<DiagramElementType> getDroppableOnElement () {
    // A new, empty list on each call, so no element type accepts this one as a child; placement is
    // allowed only through isDroppableOnDrawingPanel.
    return new ArrayList<DiagramElementType> ();
  }

  /* (non-Javadoc)
   * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#isDroppableOnDrawingPanel()
   */
  @Override
  public boolean isDroppableOnDrawingPanel () {
    // True lets the element be placed straight on the drawing panel rather than inside a lane or
    // other container.
    return true;
  }

  /* (non-Javadoc)
   * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramPaletteElementType#onReceive(com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance, com.google.gwt.user.client.ui.Widget, int, int)
   */
  @Override
  public void onReceive (DiagramElementInstance sourceElementInstance,
      Widget absolutePanel, int left, int top) {
    // none
  }

  /* (non-Javadoc)
   * @see com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementType#onLoad(com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance)
   */
  @Override
  public void onLoad (DiagramElementInstance elementInstance) {
    // none
  }

}
