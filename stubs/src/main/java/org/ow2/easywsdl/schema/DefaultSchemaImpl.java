/* Stand-in for the maker's WSDL/XSD library (not available): the built-in XML schema types. */
package org.ow2.easywsdl.schema;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.Type;

public class DefaultSchemaImpl {

	private static final DefaultSchemaImpl INSTANCE = new DefaultSchemaImpl();

	private final Type string = builtIn("string");
	private final Type bool = builtIn("boolean");
	private final Type dateTime = builtIn("dateTime");
	private final Type floatType = builtIn("float");
	private final Type doubleType = builtIn("double");
	private final Type intType = builtIn("int");
	private final Type longType = builtIn("long");

	public static DefaultSchemaImpl getInstance() {
		return INSTANCE;
	}

	private static Type builtIn(String name) {
		Type type = new Type();
		type.setQName(new QName(XMLConstants.W3C_XML_SCHEMA_NS_URI, name));
		return type;
	}

	public Type getTypeString() {
		return string;
	}

	public Type getTypeBoolean() {
		return bool;
	}

	public Type getTypeDateTime() {
		return dateTime;
	}

	public Type getTypeFloat() {
		return floatType;
	}

	public Type getTypeDouble() {
		return doubleType;
	}

	public Type getTypeInt() {
		return intType;
	}

	public Type getTypeLong() {
		return longType;
	}
}
