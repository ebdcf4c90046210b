/*
 * Service event that carries an editor ID and the definitions model for a new drawing panel.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.event;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;

public class NewDrawingPanelEvent extends ServiceEvent {
   
   /**
    * This field is package-private, unlike the other event fields. It is read and written through
    * getDefsBean and setDefsBean.
    */
   DefinitionsSyntaxModel defs;

   public NewDrawingPanelEvent() {
      // necessary for GWT
   }

   /**
    * Both values are stored as given. The no-argument constructor leaves defs null until
    * setDefsBean is called.
    */
   public NewDrawingPanelEvent(final String pEditorID, final DefinitionsSyntaxModel pDefs) {
      super(pEditorID);
      this.defs = pDefs;
   }

   /**
    * @return the defs
    */
   public DefinitionsSyntaxModel getDefsBean() {
      return this.defs;
   }

   /**
    * @param pDefsBean the defs to set
    */
   public void setDefsBean(final DefinitionsSyntaxModel pDefsBean) {
      this.defs = pDefsBean;
   }

}
