/*
 * Supplies the fixed name and description strings that identify the Group diagram element type.
 */
package com.sellefen.gwt.raphael.client;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class GroupType extends DiagramElementType
{

	@Override
	public String getElementTypeDescription()
	{
		return "Group element description";
	}

	@Override
	public String getElementTypeName()
	{
		return "Group";
	}

}
