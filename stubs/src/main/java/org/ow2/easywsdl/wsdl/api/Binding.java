/* Stand-in for the maker's WSDL/XSD library (not available): a WSDL 1.1 binding (wraps wsdl4j's). */
package org.ow2.easywsdl.wsdl.api;

public class Binding {

	final javax.wsdl.Binding binding;

	Binding(javax.wsdl.Binding binding) {
		this.binding = binding;
	}
}
