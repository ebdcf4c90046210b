/*
 * A serializable pair of independent strings with plain accessors; both start as null.
 */
package com.sellefen.webdesigner.business.domain.mock;

import java.io.Serializable;

/**
 * A mock bean of two strings.
 */
public class StupidBean implements Serializable {

	/**
	 * Fixed serialization version, checked when a stored form is read back.
	 */
	private static final long serialVersionUID = 1L;

	private String string1;
	private String string2;

	public String getString1() {
		return string1;
	}

	public void setString1(String string1) {
		this.string1 = string1;
	}

	public String getString2() {
		return string2;
	}

	public void setString2(String string2) {
		this.string2 = string2;
	}
}
