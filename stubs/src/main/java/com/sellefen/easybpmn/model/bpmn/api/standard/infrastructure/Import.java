/* Stand-in for the maker's BPMN 2.0 model library (not available): an import of an XML schema, with the schema read. */
package com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

import java.net.URI;

import org.ow2.easywsdl.schema.api.Schema;

public abstract class Import extends BPMNElement {

	private URI importType;

	private URI location;

	private URI namespace;

	protected Schema schema;

	public URI getImportType() {
		return importType;
	}

	public void setImportType(URI importType) {
		this.importType = importType;
	}

	public URI getLocation() {
		return location;
	}

	public void setLocation(URI location) {
		this.location = location;
	}

	public URI getNamespace() {
		return namespace;
	}

	public void setNamespace(URI namespace) {
		this.namespace = namespace;
	}

	public Schema getSchema() {
		return schema;
	}
}
