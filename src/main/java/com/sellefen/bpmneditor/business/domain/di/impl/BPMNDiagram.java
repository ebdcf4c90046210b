/*
 * Diagram implementation that holds a BPMN plane as its root and can produce a copy of itself. The
 * copy takes over the id, name and resolution, clones the root plane, and rebuilds its style set
 * from the labels of that cloned plane. Because styles come from the cloned labels and not from
 * this diagram's own set, the copy's labels and styles point to the same objects.
 */
package com.sellefen.bpmneditor.business.domain.di.impl;

import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNPlane;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IStyle;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl.Diagram;
import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

import java.util.HashSet;
import java.util.Set;

public class BPMNDiagram extends Diagram implements IBPMNDiagram {

	private IBPMNPlane rootElement;

	public BPMNDiagram() {
		// A new diagram starts with an empty BPMNPlane, so getRootElement is not null unless
		// setRootElement is later called with null.
		rootElement = new BPMNPlane();
	}

	public void setRootElement(IBPMNPlane rootElement) {
		this.rootElement = rootElement;
	}

	public IBPMNPlane getRootElement() {
		return rootElement;
	}

	@Override
	public HasModelManager getClone() {

		BPMNDiagram d = new BPMNDiagram();

		d.setId(this.getId());
		d.setName(this.getName());
		d.setResolution(this.getResolution());

		// If the root is null, only id, name and resolution are copied and no style set is
		// assigned to the copy.
		if (this.getRootElement() != null) {
			d.setRootElement((IBPMNPlane) this.getRootElement().getClone());

			if (this.getStyles() != null) {
				// the clone's styles are the styles of its cloned labels
				Set<IStyle> styles = new HashSet<IStyle>();
				// The cast needs the plane's getClone to return a BPMNPlane; the HashSet drops a
				// style object that more than one label returns.
				for (BPMNLabel label : ((BPMNPlane)d.getRootElement()).getAllLabels()) {
					if (label.getBPMNLabelStyle() != null) {
						styles.add(label.getBPMNLabelStyle());
					}
				}
				d.setStyles(styles);
			}
		}

		return d;
	}
}
