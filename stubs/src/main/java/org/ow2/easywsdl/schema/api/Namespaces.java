/* Stand-in for the maker's WSDL/XSD library (not available): the prefix to namespace declarations of a schema. */
package org.ow2.easywsdl.schema.api;

import java.util.LinkedHashMap;

public class Namespaces extends LinkedHashMap<String, String> {

	public void addNamespace(String prefix, String namespaceURI) {
		put(prefix, namespaceURI);
	}
}
