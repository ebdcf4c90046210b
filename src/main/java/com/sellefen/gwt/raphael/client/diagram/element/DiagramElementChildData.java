/*
 * Holds one child element, its x and y offset from its parent, and whether it resizes with the
 * parent. The no-argument constructor leaves the element null, both offsets at zero and the flag
 * false until set.
 */
package com.sellefen.gwt.raphael.client.diagram.element;

/**
 * A child element and its offset from its parent.
 */
public class DiagramElementChildData {

	private DiagramElement diagramElement;
	private int x;
	private int y;
	private boolean resizeWithParent;

	public DiagramElementChildData() {
	}

	public DiagramElementChildData(DiagramElement diagramElement, int x, int y, boolean resizeWithParent) {
		this.diagramElement = diagramElement;
		this.x = x;
		this.y = y;
		this.resizeWithParent = resizeWithParent;
	}

	public DiagramElement getDiagramElement() {
		return diagramElement;
	}

	public void setDiagraElement(DiagramElement diagramElement) {
		this.diagramElement = diagramElement;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
