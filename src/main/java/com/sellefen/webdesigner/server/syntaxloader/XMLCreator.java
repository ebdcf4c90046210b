/*
 * Pretty-prints a DOM document and writes it as a UTF-8 file. Set the file name and the document,
 * or override getDocument as WSDLCreator does, before calling createFile.
 */
package com.sellefen.webdesigner.server.syntaxloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.ow2.easywsdl.schema.util.XMLPrettyPrinter;
import org.ow2.easywsdl.wsdl.api.WSDLException;
import org.w3c.dom.Document;

public class XMLCreator{
	
	/* XML file path on server */
  private String fileName;
  
  private Document document;
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public void setDocument(Document document){
		this.document=document;
	}

	public Document getDocument() throws WSDLException {	
		return document;
	}
	
	public  String getFileName() {
		return fileName;
	}
	
	/**
	 * Goes through getDocument rather than the field so subclasses can supply the document;
	 * missing parent folders are created, and an IOException is rethrown as a WSDLException.
	 */
	public void createFile() throws WSDLException {

		String stringDoc = XMLPrettyPrinter.prettyPrint(getDocument());
		FileOutputStream fileout;
		try {
			File f = new File(getFileName());
			f.getParentFile().mkdirs();
			fileout = new FileOutputStream(f);
			fileout.write(stringDoc.getBytes(StandardCharsets.UTF_8));
			fileout.close();
		} catch (IOException e) {
			throw new WSDLException(e.getMessage());
		}
	}
}
