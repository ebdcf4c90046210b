/*
 * The middle level of the syntax tree, holding named element groups and a link up to its
 * DiagramSyntax. Adding a group also sets that group's link back to this one.
 */
package com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax;

import java.util.ArrayList;

public class DiagramSyntaxGroup {

    private String name;
    private ArrayList<DiagramElementGroup> elementGroups = new ArrayList<DiagramElementGroup>();
    private DiagramSyntax diagramSyntax;
    
    public DiagramSyntaxGroup(String name) {
        this.name = name;
    }

    public void addElementGroup(DiagramElementGroup group) {
        elementGroups.add(group);
        // Keeps the two-way link that getDiagramSyntaxGroup on the element group relies on.
        group.setDiagramSyntaxGroup(this);
    }

    public String getName() {
        return name;
    }

    /**
     * The live list, so adding to it directly skips the back-reference.
     */
    public ArrayList<DiagramElementGroup> getElementGroups() {
        return elementGroups;
    }

    /**
     * Set from outside; it stays null until a caller links it.
     */
    public void setDiagramSyntax(DiagramSyntax diagramSyntax) {
        this.diagramSyntax = diagramSyntax;
    }

    public DiagramSyntax getDiagramSyntax() {
        return diagramSyntax;
    }
}
