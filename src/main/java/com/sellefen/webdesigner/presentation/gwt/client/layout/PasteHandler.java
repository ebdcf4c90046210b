/*
 * Callback that DrawingPanel.paste runs for each pasted element, with the copied original and the
 * clone just added.
 */
package com.sellefen.webdesigner.presentation.gwt.client.layout;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;

public interface PasteHandler {
	void onPaste(DiagramElementInstance original, DiagramElementInstance cloned);
}
