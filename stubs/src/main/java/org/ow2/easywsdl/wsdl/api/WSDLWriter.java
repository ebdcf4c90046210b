/* Stand-in for the maker's WSDL/XSD library (not available): writes a description as a WSDL 1.1 document with
 * wsdl4j, its schemas embedded in the types section. */
package org.ow2.easywsdl.wsdl.api;

import com.ibm.wsdl.extensions.schema.SchemaImpl;

import java.util.Map;

import javax.wsdl.Definition;
import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ow2.easywsdl.schema.api.ComplexType;
import org.ow2.easywsdl.schema.api.Schema;
import org.ow2.easywsdl.schema.api.Type;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds a DOM WSDL document with wsdl4j from the description's Definition; when the description
 * has types, each schema is rebuilt as an xsd:schema element (namespace declarations, target
 * namespace, complex types with a sequence of elements, then top-level elements) and added to a
 * new types section. wsdl4j and parser errors are rethrown as WSDLException carrying only their
 * message.
 */
public class WSDLWriter {

	private static final String XSD = XMLConstants.W3C_XML_SCHEMA_NS_URI;

	public Document getDocument(Description description) throws WSDLException {
		try {
			javax.wsdl.factory.WSDLFactory factory = javax.wsdl.factory.WSDLFactory.newInstance();
			Definition def = description.getDefinition();
			if (description.getTypes() != null) {
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				javax.wsdl.Types types = def.createTypes();
				for (Schema schema : description.getTypes().getSchemas()) {
					SchemaImpl xsd = new SchemaImpl();
					xsd.setElementType(new QName(XSD, "schema"));
					xsd.setElement(schema(doc, schema));
					types.addExtensibilityElement(xsd);
				}
				def.setTypes(types);
			}
			return factory.newWSDLWriter().getDocument(def);
		} catch (javax.wsdl.WSDLException | ParserConfigurationException e) {
			throw new WSDLException(e.getMessage());
		}
	}

	private static Element schema(Document doc, Schema schema) {
		Element e = doc.createElementNS(XSD, "xsd:schema");
		e.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsd", XSD);
		for (Map.Entry<String, String> ns : schema.getAllNamespaces().entrySet()) {
			e.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:" + ns.getKey(), ns.getValue());
		}
		if (schema.getTargetNamespace() != null) {
			e.setAttribute("targetNamespace", schema.getTargetNamespace());
		}
		for (Type type : schema.getTypes()) {
			if (type instanceof ComplexType) {
				Element complexType = child(e, "complexType");
				complexType.setAttribute("name", type.getQName().getLocalPart());
				Element sequence = child(complexType, "sequence");
				if (((ComplexType) type).getSequence() != null) {
					for (org.ow2.easywsdl.schema.api.Element element : ((ComplexType) type).getSequence().getElements()) {
						element(sequence, element);
					}
				}
			}
		}
		for (org.ow2.easywsdl.schema.api.Element element : schema.getElements()) {
			element(e, element);
		}
		return e;
	}

	private static void element(Element parent, org.ow2.easywsdl.schema.api.Element element) {
		Element e = child(parent, "element");
		e.setAttribute("name", element.getQName().getLocalPart());
		if (element.getType() != null) {
			QName type = element.getType().getQName();
			String prefix = e.lookupPrefix(type.getNamespaceURI());
			if (prefix == null) {
				// declared where the reference is made
				prefix = "ns";
				e.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", type.getNamespaceURI());
			}
			e.setAttribute("type", prefix + ":" + type.getLocalPart());
		}
	}

	private static Element child(Element parent, String name) {
		Element e = parent.getOwnerDocument().createElementNS(XSD, "xsd:" + name);
		parent.appendChild(e);
		return e;
	}
}
