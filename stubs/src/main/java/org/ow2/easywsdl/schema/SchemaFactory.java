/* Stand-in for the maker's WSDL/XSD library (not available): hands out schema readers. */
package org.ow2.easywsdl.schema;

import org.ow2.easywsdl.schema.api.SchemaReader;

public class SchemaFactory {

	public static SchemaFactory newInstance() {
		return new SchemaFactory();
	}

	public SchemaReader newSchemaReader() {
		return new SchemaReader();
	}
}
