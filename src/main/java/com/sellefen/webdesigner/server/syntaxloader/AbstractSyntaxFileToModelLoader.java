package com.sellefen.webdesigner.server.syntaxloader;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;

import java.io.File;

import org.apache.commons.fileupload.FileItem;

/**
 * A loader that composes a SyntaxModel from a file: either a file already on the server
 * (getFile) or an uploaded form item (getFileItem). The upload path ends with a separator.
 */
public abstract class AbstractSyntaxFileToModelLoader {

	private String uploadPath;

	private FileItem fileItem;

	private File file;

	public abstract SyntaxModel getModel() throws Exception;

	public String getUploadPath() {
		return uploadPath;
	}

	public void setUploadPath(String uploadPath) {
		this.uploadPath = uploadPath;
	}

	public FileItem getFileItem() {
		return fileItem;
	}

	public void setFileItem(FileItem fileItem) {
		this.fileItem = fileItem;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}
}
