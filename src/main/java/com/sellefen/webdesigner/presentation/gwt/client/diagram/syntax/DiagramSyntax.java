package com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax;

import java.util.ArrayList;

/**
 * A diagram language: its groups of element types and the factory that draws them. Two syntaxes
 * are equal when their names are.
 */
public class DiagramSyntax {

	private String name;
	private SyntaxFactory syntaxFactory;
	private ArrayList<DiagramSyntaxGroup> syntaxGroups = new ArrayList<DiagramSyntaxGroup>();

	public DiagramSyntax(String name, SyntaxFactory syntaxFactory) {
		this.name = name;
		this.syntaxFactory = syntaxFactory;
	}

	public String getName() {
		return name;
	}

	public SyntaxFactory getSyntaxFactory() {
		return syntaxFactory;
	}

	/**
	 * Also links the group back to this syntax.
	 */
	public void addSyntaxGroup(DiagramSyntaxGroup group) {
		syntaxGroups.add(group);
		group.setDiagramSyntax(this);
	}

	public ArrayList<DiagramSyntaxGroup> getSyntaxGroups() {
		return syntaxGroups;
	}

	/**
	 * Returns the first type of that name, or null.
	 */
	public DiagramElementType getTypeByName(String name) {
		for (DiagramSyntaxGroup syntaxGroup : syntaxGroups) {
			for (DiagramElementGroup group : syntaxGroup.getElementGroups()) {
				DiagramElementType type = group.getElementTypeByName(name);
				if (type != null) {
					return type;
				}
			}
		}
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DiagramSyntax && name.equals(((DiagramSyntax) obj).getName());
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
