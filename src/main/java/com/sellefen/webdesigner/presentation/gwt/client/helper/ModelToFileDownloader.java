package com.sellefen.webdesigner.presentation.gwt.client.helper;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.common.WebDesignerConstants;
import com.sellefen.webdesigner.presentation.gwt.client.designer.Designer;
import com.sellefen.webdesigner.presentation.gwt.client.rpc.StdAsyncCallback;
import com.sellefen.webdesigner.presentation.gwt.client.rpc.WebDesignerServiceFactory;
import com.google.gwt.core.client.GWT;
import com.google.gwt.http.client.URL;
import com.google.gwt.user.client.ui.Frame;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Has the server write a model into a file of the given language, version and format, then
 * makes the browser download it. The designer is masked meanwhile.
 */
public class ModelToFileDownloader {

	/** The hidden frame the files are downloaded through. */
	private static Frame frame;

	private SyntaxModel model;
	private String lang;
	private String version;
	private String format;
	private Designer designer;

	public ModelToFileDownloader(SyntaxModel model, String lang, String version, String format, Designer designer) {
		this.model = model;
		this.lang = lang;
		this.version = version;
		this.format = format;
		this.designer = designer;
	}

	/**
	 * The file is named after the model, or after its id when it has no name.
	 */
	public void downloadFile() {
		designer.getController().mask("Creating the file, please wait ...");
		String fileName = model.getName() == null || model.getName().length() == 0 ? model.getId() : model.getName();
		WebDesignerServiceFactory.getWebDesignerService().createFileFromModel(model, lang + "/" + version + "/" + format, fileName, "UTF-8", new StdAsyncCallback<String>() {
			@Override
			public void onFailure(Throwable caught) {
				designer.getController().unmask();
				super.onFailure(caught);
			}

			@Override
			public void onSuccess(String path) {
				designer.getController().unmask();
				if (frame == null) {
					frame = new Frame();
					frame.setVisible(false);
					RootPanel.get().add(frame);
				}
				frame.setUrl(GWT.getModuleBaseURL() + WebDesignerConstants.ServiceURL.downloader + "?file=" + URL.encodeQueryString(path));
			}
		});
	}
}
