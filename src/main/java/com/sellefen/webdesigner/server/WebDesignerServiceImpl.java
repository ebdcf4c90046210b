package com.sellefen.webdesigner.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.sellefen.bpmndiagram.business.domain.util.CPatHelper;
import com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader.CPatSyntaxModel;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.webdesigner.business.domain.exception.WebDesignerServiceException;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.rpc.WebDesignerService;
import com.sellefen.webdesigner.server.syntaxloader.AbstractSyntaxFileToModelLoader;
import com.sellefen.webdesigner.server.syntaxloader.BPMN2toXMLcreator;
import com.sellefen.webdesigner.server.syntaxloader.CPatToBPEL;
import com.sellefen.webdesigner.server.syntaxloader.CPatToWSDL;
import com.sellefen.webdesigner.server.syntaxloader.XMLtoBPMN2loader;
import com.sellefen.webdesigner.server.syntaxloader.XPDLtoBPMN2loader;
import com.sellefen.webdesigner.server.syntaxloader.ZipHelper;
import com.sellefen.webdesigner.server.syntaxloader.xpdl.XPDLAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import javax.servlet.ServletContext;

/**
 * The web designer service. Files live under the upload root: the context parameter uploadRoot,
 * else the system property uploadRoot, else the folder bpmneditor under java.io.tmpdir. The file
 * formats are given as lang/version/format, e.g. BPMN/2/XML.
 */
public class WebDesignerServiceImpl extends RemoteServiceServlet implements WebDesignerService {

	private static final long serialVersionUID = 1L;

	/**
	 * Ends with a separator.
	 */
	private String uploadRoot;

	public WebDesignerServiceImpl() {
	}

	public WebDesignerServiceImpl(String uploadRoot) {
		this.uploadRoot = new File(uploadRoot).getAbsolutePath() + File.separator;
	}

	@Override
	public void init() {
		uploadRoot = getUploadRoot(getServletContext());
	}

	public static String getUploadRoot(ServletContext context) {
		String root = context.getInitParameter("uploadRoot");
		if (root == null) {
			root = System.getProperty("uploadRoot", System.getProperty("java.io.tmpdir") + File.separator + "bpmneditor");
		}
		return new File(root).getAbsolutePath() + File.separator;
	}

	/**
	 * The file at that path under the root, or null when the path is absolute or leaves the root.
	 */
	public static File resolve(String root, String path) throws IOException {
		File file = new File(root, path);
		if (new File(path).isAbsolute() || !file.getCanonicalPath().startsWith(new File(root).getCanonicalPath() + File.separator)) {
			return null;
		}
		return file;
	}

	private File resolve(String path) throws WebDesignerServiceException, IOException {
		File file = resolve(uploadRoot, path);
		if (file == null) {
			throw new WebDesignerServiceException("Invalid file name: " + path);
		}
		return file;
	}

	@Override
	public String uploadFile(String fileName, String content) throws WebDesignerServiceException {
		try {
			File file = resolve(fileName);
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), Base64.getMimeDecoder().decode(content));
			return fileName;
		} catch (IOException | IllegalArgumentException e) {
			throw new WebDesignerServiceException("Could not store " + fileName + ": " + e.getMessage());
		}
	}

	@Override
	public SyntaxModel loadModelFromFile(String filePath, String fileName, String uuid, String browserEncoding) throws WebDesignerServiceException {
		AbstractSyntaxFileToModelLoader loader;
		if ("BPMN/2/XML".equals(filePath)) {
			loader = new XMLtoBPMN2loader();
		} else if ("BPMN/2/XPDL".equals(filePath)) {
			loader = new XPDLtoBPMN2loader();
		} else {
			throw new WebDesignerServiceException("Unknown file format: " + filePath);
		}
		try {
			loader.setUploadPath(uploadRoot);
			loader.setFile(resolve(fileName));
			return loader.getModel();
		} catch (WebDesignerServiceException e) {
			throw e;
		} catch (Exception e) {
			throw new WebDesignerServiceException(e.getMessage());
		}
	}

	/**
	 * Each export gets its own folder under download/; the path returned, relative to the upload
	 * root, is the one the download servlet serves.
	 */
	@Override
	public String createFileFromModel(SyntaxModel syntaxmodel, String filePath, String fileName, String browserEncoding) throws WebDesignerServiceException {
		try {
			File downloadDir = new File(uploadRoot, "download");
			downloadDir.mkdirs();
			File dir = Files.createTempDirectory(downloadDir.toPath(), "export").toFile();
			File result;
			// The files of a BPMN 2.0 or XPDL export are named after the definitions id.
			if (syntaxmodel instanceof DefinitionsBean && resolve(dir.getAbsolutePath(), ((DefinitionsBean) syntaxmodel).getId() + ".zip") == null) {
				throw new WebDesignerServiceException("Invalid file name: " + ((DefinitionsBean) syntaxmodel).getId());
			}
			if ("BPMN/2/XML".equals(filePath)) {
				result = createBPMN2Zip((DefinitionsBean) syntaxmodel, dir);
			} else if ("BPMN/2/XPDL".equals(filePath)) {
				BPMN2toXMLcreator creator = new BPMN2toXMLcreator((DefinitionsBean) syntaxmodel, dir, uploadRoot);
				File bpmn = creator.createBPMNFile();
				result = new XPDLAdapter().getXPDL2FromBPMN2(creator.createGraphicFile().getAbsolutePath(), bpmn.getAbsolutePath());
			} else if ("BPMN/1/BPEL".equals(filePath)) {
				result = createBPELZip((CPatSyntaxModel) syntaxmodel, dir);
			} else {
				throw new WebDesignerServiceException("Unknown file format: " + filePath);
			}
			return new File(uploadRoot).toURI().relativize(result.toURI()).getPath();
		} catch (WebDesignerServiceException e) {
			throw e;
		} catch (Exception e) {
			throw new WebDesignerServiceException(e.getMessage());
		}
	}

	/**
	 * The zip <id>.zip holds BPMN_<id>.xml and the graphic file <id>.xml, as XMLtoBPMN2loader reads it.
	 */
	private File createBPMN2Zip(DefinitionsBean defs, File dir) throws Exception {
		File files = new File(dir, "files");
		files.mkdir();
		BPMN2toXMLcreator creator = new BPMN2toXMLcreator(defs, files, uploadRoot);
		creator.createBPMNFile();
		creator.createGraphicFile();
		return ZipHelper.getInstance().createZipFromFolder(files.getAbsolutePath(), new File(dir, defs.getId() + ".zip").getAbsolutePath());
	}

	/**
	 * The zip <Name>.zip holds <Name>.wsdl, <Name>Artefacts.wsdl and <Name>.bpel, written in the
	 * CPat's folder under the upload root, where the partner WSDLs of its tasks are uploaded.
	 */
	private File createBPELZip(CPatSyntaxModel cpat, File dir) throws Exception {
		CPatToWSDL cpatToWsdl = new CPatToWSDL(cpat, uploadRoot);
		cpatToWsdl.createWSDL();
		new CPatToBPEL(cpatToWsdl).createBPEL();
		File cpatDir = new File(uploadRoot, new CPatHelper(cpat).determineCPatRelativeUploadPath());
		File files = new File(dir, "files");
		files.mkdir();
		for (String name : new String[] {".wsdl", "Artefacts.wsdl", ".bpel"}) {
			Files.copy(new File(cpatDir, cpat.getName() + name).toPath(), new File(files, cpat.getName() + name).toPath());
		}
		return ZipHelper.getInstance().createZipFromFolder(files.getAbsolutePath(), new File(dir, cpat.getName() + ".zip").getAbsolutePath());
	}
}
