/*
 * Draws a straight segment as a two-point Raphael path.
 */
package com.sellefen.gwt.raphael.client.core;

import com.google.gwt.core.client.JavaScriptObject;

public class Line extends Path{
	
	public Line(String id, int xStart, int yStart, int xEnd, int yEnd){
		// The path is M then the start point, L then the end point, so (1,2) to (5,6) gives "M1
		// 2L5 6".
		super(id,"M"+xStart+" "+yStart+"L"+xEnd+" "+yEnd,xStart, yStart);
	}

	/**
	 * Only the path string is drawn; x and y are not used here.
	 */
	@Override
	protected native JavaScriptObject addPathToCanvas(JavaScriptObject jsCanvas, String path, int x, int y)/*-{
		var line = jsCanvas.path(path);
		return line;
	}-*/;

}
