/* Stand-in for the maker's WSDL/XSD library (not available): reads the target namespace and the top-level
 * elements and types of an XSD file (JAXP DOM). */
package org.ow2.easywsdl.schema.api;

import java.io.IOException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class SchemaReader {

	public Schema read(URL url) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		org.w3c.dom.Element root = factory.newDocumentBuilder().parse(url.toString()).getDocumentElement();
		Schema schema = new Schema();
		String tns = root.hasAttribute("targetNamespace") ? root.getAttribute("targetNamespace") : null;
		schema.setTargetNamespace(tns);
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			org.w3c.dom.Element e = (org.w3c.dom.Element) n;
			QName name = new QName(tns, e.getAttribute("name"));
			if (e.getLocalName().equals("element")) {
				Element element = schema.createElement();
				element.setQName(name);
				if (e.hasAttribute("type")) {
					// the type is kept as a reference by name
					String ref = e.getAttribute("type");
					int colon = ref.indexOf(':');
					Type type = new Type();
					type.setQName(new QName(e.lookupNamespaceURI(colon < 0 ? null : ref.substring(0, colon)), ref.substring(colon + 1)));
					element.setType(type);
				}
				schema.addElement(element);
			} else if (e.getLocalName().endsWith("Type")) {
				// Only top-level element and type declarations are read here, and a complex type
				// never gets its sequence, unlike the library, whose reader parses the content of
				// each type.
				Type type = e.getLocalName().equals("complexType") ? schema.createComplexType() : new Type();
				type.setQName(name);
				schema.addType(type);
			}
		}
		return schema;
	}
}
