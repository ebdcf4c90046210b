package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation;

/**
 * Base of the beans drawn on a diagram: the position of the upper left corner and the size.
 * Pools are placed on the diagram, lanes relative to their pool and flow nodes relative to their
 * lane.
 */
public abstract class GraphicElementBean extends BaseElementBean {

	private int x_left;
	private int y_left;
	private int width;
	private int height;

	public GraphicElementBean(String id) {
		super(id);
	}

	/**
	 * Empty constructor only to be able to serialize this class
	 */
	public GraphicElementBean() {}

	public void setPosition(int x, int y, int width, int height) {
		this.x_left = x;
		this.y_left = y;
		this.width = width;
		this.height = height;
	}

	public int getX_left() {
		return x_left;
	}

	public void setX_left(int x_left) {
		this.x_left = x_left;
	}

	public int getY_left() {
		return y_left;
	}

	public void setY_left(int y_left) {
		this.y_left = y_left;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
