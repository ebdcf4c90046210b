/*
 * Defines a diagram group that can be dragged and resized, backed by a 200 by 200 Rectangle at the
 * given position and typed by GroupType. Once loaded, it switches its outline to a dashed stroke.
 */
package com.sellefen.gwt.raphael.client;

import com.sellefen.gwt.raphael.client.core.Rectangle;
import com.sellefen.gwt.raphael.client.diagram.element.DiagramGroupElement;
import com.sellefen.gwt.raphael.client.diagram.semantic.DiagramEntity;

public class GroupElement extends DiagramGroupElement implements DiagramEntity
{
	public GroupElement(final String id, final int x, final int y)
	{
		super(new Rectangle( id, x, y, 200, 200, 5 ), new GroupType() );
		isDraggable(true);
		isResizable(true);
	}

	@Override
	protected void onLoad()
	{
		super.onLoad();
		// Runs after super.onLoad() so the base class finishes its load work before the dash style
		// is set on the SVG element.
		getSvgElement().attr("stroke-dasharray", "-");
	}
}
