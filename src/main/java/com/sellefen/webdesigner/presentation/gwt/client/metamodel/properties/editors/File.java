package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors;

/**
 * A file value: its name, the URL of the folder it was uploaded to, and its extension.
 */
public class File {

	private String name;
	private String url;
	private String extension;

	public File(String name, String url, String extension) {
		this.name = name;
		this.url = url;
		this.extension = extension;
	}

	public String getName() {
		return name;
	}

	public String getURL() {
		return url;
	}

	public String getExtension() {
		return extension;
	}
}
