/* Stand-in for the maker's BPMN 2.0 model library (not available): an import, whose schema is set once read. */
package com.sellefen.easybpmn.model.bpmn.impl.standard.infrastructure;

import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;

import org.ow2.easywsdl.schema.api.Schema;

public class ImportImpl extends Import {

	public void setSchema(Schema schema) {
		this.schema = schema;
	}
}
