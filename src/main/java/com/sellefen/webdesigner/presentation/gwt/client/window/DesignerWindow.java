package com.sellefen.webdesigner.presentation.gwt.client.window;

import com.sellefen.webdesigner.presentation.gwt.client.designer.Designer;
import com.gwtext.client.widgets.Window;

/**
 * A window of a designer, which is masked while the window is shown.
 */
public class DesignerWindow extends Window {

	private Designer designer;

	public DesignerWindow(Designer designer) {
		this.designer = designer;
	}

	public Designer getDesigner() {
		return designer;
	}

	@Override
	public void show() {
		designer.getController().mask(null);
		super.show();
	}

	@Override
	public void hide() {
		super.hide();
		designer.getController().unmask();
	}

	/**
	 * Closing the window comes here too.
	 */
	@Override
	public void destroy() {
		super.destroy();
		designer.getController().unmask();
	}
}
