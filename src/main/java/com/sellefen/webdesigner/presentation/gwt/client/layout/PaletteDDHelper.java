/*
 * Static fields shared across the client that track the palette element and widget under the mouse
 * and the palette element being dragged. Each field starts as null.
 */
package com.sellefen.webdesigner.presentation.gwt.client.layout;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DDPaletteElement;
import com.google.gwt.user.client.ui.Widget;

public class PaletteDDHelper {
	public static DDPaletteElement currentMouseOverElementType = null;
	public static Widget currentMouseOverWidget = null;
	
	public static DDPaletteElement currentDraggedElementType = null;
}
