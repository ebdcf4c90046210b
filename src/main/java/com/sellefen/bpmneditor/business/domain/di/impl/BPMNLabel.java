/*
 * Label implementation that adds a BPMNLabelStyle to the base label. getClone copies the model
 * element and the x, y, width and height bounds, and gives the copy its own clone of the style.
 */
package com.sellefen.bpmneditor.business.domain.di.impl;

import com.sellefen.bpmneditor.business.domain.di.api.IBPMNLabel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl.Label;
import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

public class BPMNLabel extends Label implements IBPMNLabel {
	
	private BPMNLabelStyle style;

	public BPMNLabelStyle getBPMNLabelStyle() {
		return style;
	}

	public void setBPMNLabelStyle(BPMNLabelStyle style) {
		this.style = style;
	}

	@Override
	public HasModelManager getClone() {
		BPMNLabel l = new BPMNLabel();
		l.setModelElement(this.getModelElement());
		l.setX(this.getX());
		l.setY(this.getY());
		l.setWidth(this.getWidth());
		l.setHeight(this.getHeight());
		// A null style stays null on the copy, and getClone is not called on it.
		if (this.getBPMNLabelStyle() != null) {
			l.setBPMNLabelStyle((BPMNLabelStyle) this.getBPMNLabelStyle()
					.getClone());
		}
		return l;
	}

}
