/* Stand-in for the maker's WSDL/XSD library (not available): serialises a DOM document as indented XML (JAXP). */
package org.ow2.easywsdl.schema.util;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XMLPrettyPrinter {

	/**
	 * Drops the whitespace-only text of the document first, then indents it anew.
	 */
	public static String prettyPrint(Document document) {
		strip(document);
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(writer));
			return writer.toString();
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void strip(Node node) {
		Node next;
		for (Node n = node.getFirstChild(); n != null; n = next) {
			next = n.getNextSibling();
			if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().isEmpty()) {
				node.removeChild(n);
			} else {
				strip(n);
			}
		}
	}
}
