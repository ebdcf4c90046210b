/* Stand-in for the maker's WSDL/XSD library (not available): the text of a documentation element. */
package org.ow2.easywsdl.schema.api;

public class Documentation {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
