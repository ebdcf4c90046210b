/*
 * Writes a WSDL Description through XMLCreator.createFile by serializing it with the easywsdl
 * writer.
 */
package com.sellefen.webdesigner.server.syntaxloader;

import org.ow2.easywsdl.wsdl.WSDLFactory;
import org.ow2.easywsdl.wsdl.api.Description;
import org.ow2.easywsdl.wsdl.api.WSDLException;
import org.ow2.easywsdl.wsdl.api.WSDLWriter;
import org.w3c.dom.Document;

public class WSDLCreator extends XMLCreator{

	private  Description description;

	public WSDLCreator(Description description){
		this.description=description;
	}
	
	/**
	 * Builds a fresh DOM from the description on each call, so a document passed to setDocument is
	 * not used.
	 */
	@Override
	public Document getDocument() throws WSDLException {
		WSDLWriter writer = WSDLFactory.newInstance().newWSDLWriter();
		Document doc = writer.getDocument(description);
		return doc;
	}

	public Description getDescription() {
		return description;
	}
	
	
}
