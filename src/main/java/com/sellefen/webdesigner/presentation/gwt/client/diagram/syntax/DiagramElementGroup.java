/*
 * A named set of element types that links both ways. Adding a type also points that type back at
 * this group, and the group's own link to its DiagramSyntaxGroup is set when that syntax group
 * adds it.
 */
package com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax;

import java.util.ArrayList;

public class DiagramElementGroup {
    
    private String name;
    private ArrayList<DiagramElementType> elementTypes = new ArrayList<DiagramElementType>();
    private DiagramSyntaxGroup diagramSyntaxGroup;
    
    public DiagramElementGroup(String name) {
        this.name = name;
    }
    
    public void addElementType(DiagramElementType elementType) {
        // Setting the back-reference here keeps both sides in step, so any code that adds to the
        // list directly leaves the type unlinked.
        elementTypes.add(elementType);
        elementType.setDiagramElementGroup(this);
    }
    
    public String getName() {
        return name;
    }
    
    /**
     * Scans in the order the types were added and returns the first whose name equals the
     * argument, or null when none does. If two types share a name, only the first is found, and a
     * type with a null name throws a NullPointerException.
     */
    public DiagramElementType getElementTypeByName(String name) {
        for(DiagramElementType type : elementTypes) {
            if(type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }
    
    /**
     * The live list, not a copy.
     */
    public ArrayList<DiagramElementType> getElementTypes() {
        return elementTypes;
    }
    
    public void setDiagramSyntaxGroup(DiagramSyntaxGroup diagramSyntaxGroup) {
        this.diagramSyntaxGroup = diagramSyntaxGroup;
    }
    
    public DiagramSyntaxGroup getDiagramSyntaxGroup() {
        return diagramSyntaxGroup;
    }

}
