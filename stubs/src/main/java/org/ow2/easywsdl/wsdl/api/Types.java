/* Stand-in for the maker's WSDL/XSD library (not available): the schemas of a description's types section. */
package org.ow2.easywsdl.wsdl.api;

import java.util.ArrayList;
import java.util.List;

import org.ow2.easywsdl.schema.api.Schema;

public class Types {

	private final List<Schema> schemas = new ArrayList<Schema>();

	public Schema createSchema() {
		return new Schema();
	}

	public void addSchema(Schema schema) {
		schemas.add(schema);
	}

	public List<Schema> getSchemas() {
		return schemas;
	}
}
