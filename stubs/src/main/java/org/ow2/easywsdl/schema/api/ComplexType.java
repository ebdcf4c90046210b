/* Stand-in for the maker's WSDL/XSD library (not available): a named complex type holding a sequence. */
package org.ow2.easywsdl.schema.api;

public class ComplexType extends Type {

	private Sequence sequence;

	public Sequence createSequence() {
		return new Sequence();
	}

	public Sequence getSequence() {
		return sequence;
	}

	public void setSequence(Sequence sequence) {
		this.sequence = sequence;
	}
}
