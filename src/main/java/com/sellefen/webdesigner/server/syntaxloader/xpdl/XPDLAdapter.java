/*
 * Converts between XPDL and BPMN 2.0 with XSLT stylesheets loaded from class-path resources beside
 * this class. getXPDL2FromBPMN2 first lets resolvePaths fix the merge and output paths from the
 * BPMN file's folder. parserGI then merges the graphic data into the BPMN document at the merge
 * path, and the BPMN2XPDL stylesheet turns that into XPDL. getBPMN2ZipFromXPDL runs two
 * stylesheets over an XPDL file to get a BPMN file and a graphic file, then zips them. parserGI
 * needs resolvePaths to have run on the same instance.
 */
package com.sellefen.webdesigner.server.syntaxloader.xpdl;

import com.sellefen.webdesigner.server.syntaxloader.ZipHelper;

import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XPDLAdapter {
	public static String MERGED_FILE_NAME = "tmp.xml";
	/**
	 * Resolved once at class load; a missing resource makes getResource return null, and class
	 * initialisation then fails.
	 */
	public static String BPMN2XPDL_XSLT = XPDLAdapter.class.getResource("BPMN2XPDL.xml").toString();
	public static String XPDL2BPMN_XSLT = XPDLAdapter.class.getResource("XPDL2BPMN.xml").toString();
	public static String XPDL2GI_XSLT = XPDLAdapter.class.getResource("XPDL2GI.xml").toString();

	/**
	 * Both paths are set by resolvePaths and stay null until it runs; parserGI and
	 * getXPDL2FromBPMN2 read them through the getters.
	 */
	private String mergeFileAbsolutePath;
	private String xpdlFileAbsolutePath;

	/**
	 * Creates a xpdl file given a graphic and the bpmn file
	 * @param graphicalXmlDataPath
	 * @param bpmn2xmlPath
	 * @throws Exception
	 */
	public File getXPDL2FromBPMN2(String graphicalXmlDataPath, String bpmn2xmlPath) throws Exception {

		resolvePaths(bpmn2xmlPath);
		File f1 = new File(graphicalXmlDataPath);
		System.out.println("grapic URI path:" + f1.toURI());
		File f2 = new File(bpmn2xmlPath);
		System.out.println("bpmn URI path:" + f2.toURI());
		// Writes the merged document to the merge path, which the transformation below reads
		// instead of the two input files.
		File tmpFile = parserGI(f1.toURI().toString(), f2.toURI().toString());


		TransformerFactory tFactory = TransformerFactory.newInstance();

		Transformer transformer = tFactory.newTransformer(new StreamSource(BPMN2XPDL_XSLT));

		transformer.transform(new StreamSource(getMergeFileAbsolutePath()), new StreamResult(getXpdlFileAbsolutePath()));

		File XPDLfile = new File(getXpdlFileAbsolutePath());

		// Only the merged intermediate file is removed; the XPDL output stays beside the BPMN
		// file.
		tmpFile.delete();
		return XPDLfile;

	}

	private void resolvePaths(String bpmnXmlPath) {
		File cpatFile = new File(bpmnXmlPath);
		String absoluteDirPath = cpatFile.getParentFile().getAbsolutePath();
		String fileName = cpatFile.getName();

		this.mergeFileAbsolutePath = absoluteDirPath + File.separator + MERGED_FILE_NAME;
		this.xpdlFileAbsolutePath = absoluteDirPath + File.separator + fileName.replace(".xml", "") + "_XPDL.xml";
	}

	public  File getBPMN2ZipFromXPDL(String xpdlPath, String savePath) throws Exception {
		try {
			// The JDK's own factory, which knows the external DTD setting, whatever else is on the
			// class path.
			TransformerFactory tFactory = TransformerFactory.newDefaultInstance();
			// An empty value allows no protocol for external DTDs, so a stylesheet or source that
			// references one fails to load.
			tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			File tmpZipFolder = new File(savePath + File.separator + "tempZip");
			String XPDL2BPMN_FILE_NAME = "BPMN_tmpBPMNZip.xml";
			String XPDL2BPMN_GI_FILE_NAME = "tmpBPMNZip.xml";
			if(!tmpZipFolder.exists()) {
				// mkdir creates only one level, so savePath itself must already exist.
				tmpZipFolder.mkdir();
			}

			Transformer transformer = tFactory.newTransformer(new StreamSource(XPDL2BPMN_XSLT));

			transformer.transform(new StreamSource(xpdlPath), new StreamResult(tmpZipFolder.getAbsolutePath() + File.separator + XPDL2BPMN_FILE_NAME));

			Transformer transformer2 = tFactory.newTransformer(new StreamSource(XPDL2GI_XSLT));

			transformer2.transform(new StreamSource(xpdlPath), new StreamResult(tmpZipFolder.getAbsolutePath() + File.separator + XPDL2BPMN_GI_FILE_NAME ));

			// replaceFirst takes a regex whose dot matches any character; on tmpBPMNZip.xml it
			// still yields tmpBPMNZip, giving savePath/tmpBPMNZip.zip, which pairs with the
			// BPMN_tmpBPMNZip.xml entry under the zip loader's naming rule.
			File zip = ZipHelper.getInstance().createZipFromFolder(tmpZipFolder.getAbsolutePath(), savePath + File.separator + XPDL2BPMN_GI_FILE_NAME.replaceFirst(".xml","")+".zip");
			// The folder is emptied first because File.delete does not remove a non-empty
			// directory.
			new File(tmpZipFolder, XPDL2BPMN_FILE_NAME).delete();
			new File(tmpZipFolder, XPDL2BPMN_GI_FILE_NAME).delete();
			tmpZipFolder.delete();

			return zip;
		} catch (Exception e) {
			// Every failure in this method is rethrown with only its message carried into the new
			// text.
			throw new Exception ("Couldn't apply XPDL to BPMN transformation:" + e.getLocalizedMessage() );
		}
	}

	public File parserGI(String graphicalXmlDataPath, String bpmn2xmlPath) throws Exception {
		try {
			Document initialDocument = parse(graphicalXmlDataPath);

			Document finalDocument = parse(bpmn2xmlPath);
			Element rootElement = finalDocument.getDocumentElement ();
			Element element = initialDocument.getDocumentElement ();
			// getElementsByTagName("*") returns every descendant element in document order but not
			// the root, so nested elements are visited as well as their parents.
			NodeList nl = element.getElementsByTagName("*");
			for(int i=0; i< nl.getLength(); i++) {
				Node nde = nl.item(i);
				Element eNde = (Element)nde;
				Element eleGI = finalDocument.createElement("GraphicInfo");
				// The name after the first GI becomes the id: GIStartEvent_1 gives StartEvent_1,
				// while a name without GI gives an empty id and is not appended below.
				String elementID = substringAfter(nde.getNodeName(), "GI");
				eleGI.setAttribute("elementID", elementID);
				NodeList nlCh = nde.getChildNodes();
				for (int j=0; j < nlCh.getLength(); j++) {
					Node ndeCh = nlCh.item(j);
					String ndeChName = ndeCh.getNodeName();
					// Skips text nodes such as whitespace between children; each other child
					// becomes a same-named element holding only its text content.
					if(!ndeChName.contains("#text")) {
						Element chElement = finalDocument.createElement(ndeChName);
						chElement.setTextContent(ndeCh.getTextContent());
						eleGI.appendChild(chElement);
					}
				}
				if (!elementID.isEmpty()) {
					rootElement.appendChild(eleGI);
				}

			}
			TransformerFactory tfactory = TransformerFactory.newInstance();
			// A transformer created without a stylesheet copies the DOM unchanged into the merge
			// file.
			Transformer transformer = tfactory.newTransformer();
			Source inputSource = new DOMSource(finalDocument);

			File tmpFile = new File(getMergeFileAbsolutePath());
			Result result = new StreamResult(getMergeFileAbsolutePath());
			transformer.transform(inputSource, result );
			return tmpFile;
		} catch (Throwable e) {
			throw new Exception("Creation of tmp file for xpdl transformation failed:" + e.getMessage());
		}

	}

	private static Document parse(String uri) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// parse takes a URI string, which is why callers pass file URIs rather than plain paths.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(uri);
	}

	public String getMergeFileAbsolutePath() {
		return mergeFileAbsolutePath;
	}

	public String getXpdlFileAbsolutePath() {
		return xpdlFileAbsolutePath;
	}

	/**
	 * Returns the remainder of the string after the first occurrence of a
	 * substring.
	 * 
	 * @param input
	 *            input string
	 * @param substring
	 *            substring
	 * @return remainder of input string after the first occurrence of the
	 *         substring, the input string if the substring is empty, or empty
	 *         string if the substring does not occur in the input string
	 */
	public static String substringAfter(String input, String substring) {
		// A null input counts as empty and yields an empty string; a null substring counts as
		// empty and returns the input.
		if (input == null) {
			input = "";
		}
		if (input.length() == 0) {
			return "";
		}

		if (substring == null) {
			substring = "";
		}
		if (substring.length() == 0) {
			return input;
		}

		final int index = input.indexOf(substring);
		if (index == -1) {
			return "";
		}
		return input.substring(index + substring.length());
	}
}
