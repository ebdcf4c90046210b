/*
 * Checks that DiagramElementType equality and hash code follow the name: two separate instances
 * named Pool are equal and hash alike, while Pool and Lane differ.
 */
package com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;

import org.junit.Test;

public class DiagramElementTypeTest {

	private static DiagramElementType type(String name) {
		return new DiagramElementType(name) {
			public ArrayList<DiagramElementType> getDroppableOnElement() {
				return new ArrayList<DiagramElementType>();
			}
		};
	}

	@Test
	public void typesAreEqualByName() {
		assertEquals(type("Pool"), type("Pool"));
		assertEquals(type("Pool").hashCode(), type("Pool").hashCode());
		assertFalse(type("Pool").equals(type("Lane")));
	}
}
