/*
 * Service event that carries an editor ID plus a list of definitions models as a state snapshot.
 * The no-argument constructor leaves both unset.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.event;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;

import java.util.ArrayList;

public class InitializationEvent extends ServiceEvent {
   private ArrayList<DefinitionsSyntaxModel> state;

   public InitializationEvent() {
      // for GWT
   }

   /**
    * The list is stored by reference, not copied, so later changes by the caller show through.
    */
   public InitializationEvent(final String pEditorID, ArrayList<DefinitionsSyntaxModel> state) {
      super(pEditorID);
      this.state = state;
   }

   public ArrayList<DefinitionsSyntaxModel> getState() {
      return state;
   }

   public void setState(ArrayList<DefinitionsSyntaxModel> pState) {
      this.state = pState;
   }

}
