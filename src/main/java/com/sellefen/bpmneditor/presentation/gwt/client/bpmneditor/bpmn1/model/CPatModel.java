/*
 * Builds the property sheet for a collaboration pattern element. The constructor creates typed
 * DiagramProperty objects, each given a label, a starting value and this model, and sorts them
 * into five named DiagramModelGroup sections. It then registers the groups through the inherited
 * addModelGroup. No fields are kept, so all state lives in the groups handed to the superclass.
 * The nested enum supplies the choice values for the category-style properties, and each
 * constant's label serves as both its display text and its toString result.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn1.model;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModel;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.DiagramModelGroup;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.EnumProperty;

public class CPatModel extends DiagramModel {
    
    /**
     * Choice values for the Category and Phase properties. Each constant carries the label that
     * both getDisplayString and toString return, so printing BUSINESS gives "Business".
     */
    public enum CPatCategory implements EnumProperty {
        /**
         * NONE is the starting value of both enum-typed properties, so a new pattern shows the
         * prompt text until another entry is picked.
         */
        NONE("Select category"), BUSINESS("Business"), SIMPLE("Simple"), STRATEGIC("Strategic");
        private String display;
        @SuppressWarnings("unused")
        private CPatCategory(String d) {
            display = d;
        }

        public String getDisplayString() {
            return display;
        }
        
        public String toString() {
            return display;
        }
    }
    
    public CPatModel() {
        // CPat details group
        DiagramModelGroup cpatGroup = new DiagramModelGroup("Collaboration Pattern Details");
        // Only the name starts non-empty; every other string property in this model begins as an
        // empty string.
        DiagramProperty<String> cpatName = new DiagramProperty<String>("Name", "new Collaboration pattern", this);
        DiagramProperty<CPatCategory> category = new DiagramProperty<CPatCategory>("Category", CPatCategory.NONE, this);
        DiagramProperty<String> cpatProblem = new DiagramProperty<String>("Problem", "", this);
        DiagramProperty<CPatCategory> cpatPhase = new DiagramProperty<CPatCategory>("Phase", CPatCategory.NONE, this);
        DiagramProperty<String> applicationArea = new DiagramProperty<String>("Application area", "", this);
        DiagramProperty<String> participants = new DiagramProperty<String>("Participants", "", this);
        DiagramProperty<String> tags = new DiagramProperty<String>("Tags", "", this);
        
        // Properties go into the group in this order, which puts Participants ahead of Application
        // area even though they were created the other way round.
        cpatGroup.addProperty(cpatName);
        cpatGroup.addProperty(category);
        cpatGroup.addProperty(cpatProblem);
        cpatGroup.addProperty(cpatPhase);
        cpatGroup.addProperty(participants);
        cpatGroup.addProperty(applicationArea);
        cpatGroup.addProperty(tags);
        
        // Condition group
        DiagramModelGroup conditionGroup = new DiagramModelGroup("Conditions");
        DiagramProperty<String> precondition = new DiagramProperty<String>("Pre-condition", "", this);
        DiagramProperty<String> postcondition = new DiagramProperty<String>("Post-condition", "", this);
        conditionGroup.addProperty(precondition);
        conditionGroup.addProperty(postcondition);
        
        // Trigger/Event group
        DiagramModelGroup triggerEventGroup = new DiagramModelGroup("Trigger/Event");
        DiagramProperty<String> triggering = new DiagramProperty<String>("Triggering", "", this);
        DiagramProperty<String> duration = new DiagramProperty<String>("Duration", "", this);
        DiagramProperty<String> exception = new DiagramProperty<String>("Exception", "", this);
        triggerEventGroup.addProperty(triggering);
        triggerEventGroup.addProperty(duration);
        triggerEventGroup.addProperty(exception);
        
        // Roles Solutions group
        DiagramModelGroup rolesSolutions = new DiagramModelGroup("Roles/Solutions");
        DiagramProperty<String> output = new DiagramProperty<String>("Output", "", this);
        DiagramProperty<String> input = new DiagramProperty<String>("Input", "", this);
        DiagramProperty<String> role = new DiagramProperty<String>("Role", "", this);
        DiagramProperty<String> solution = new DiagramProperty<String>("Solution", "", this);
        output.setValue("");
        input.setValue("");
        role.setValue("");
        solution.setValue("");
        
        rolesSolutions.addProperty(output);
        rolesSolutions.addProperty(input);
        rolesSolutions.addProperty(role);
        rolesSolutions.addProperty(solution);
        
        // Related cPattern group
        DiagramModelGroup relatedPatterns = new DiagramModelGroup("Related Patterns");
        DiagramProperty<String> relatedCpat = new DiagramProperty<String>("Related collaboration patterns", "", this);
        relatedCpat.setValue("");
        relatedPatterns.addProperty(relatedCpat);        
         
        // Groups are registered in this sequence, with the details group first and related
        // patterns last.
        addModelGroup(cpatGroup);
        addModelGroup(conditionGroup);
        addModelGroup(triggerEventGroup);
        addModelGroup(rolesSolutions);
        addModelGroup(relatedPatterns);
    }
}
