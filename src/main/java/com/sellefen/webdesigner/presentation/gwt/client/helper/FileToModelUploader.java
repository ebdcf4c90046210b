package com.sellefen.webdesigner.presentation.gwt.client.helper;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.designer.DesignerProxyHelper;
import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors.FileEditor;
import com.sellefen.webdesigner.presentation.gwt.client.rpc.WebDesignerServiceFactory;
import com.sellefen.webdesigner.presentation.gwt.client.window.DesignerWindow;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.FileUpload;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;

/**
 * Asks for a file, uploads it and has the server load it as a model of the given language,
 * version and format; the listener gets the model, or what went wrong.
 */
public class FileToModelUploader {

	private DesignerWindow window;
	private FileToModelUploaderListener listener;

	public FileToModelUploader(final String lang, final String version, final String format, FileToModelUploaderListener listener) {
		this.listener = listener;
		window = new DesignerWindow(DesignerProxyHelper.designer);
		window.setTitle("Import " + lang + " " + version + " " + format);
		final FileUpload upload = new FileUpload();
		window.add(upload);
		window.addButton(new Button("Upload", new ButtonListenerAdapter() {
			@Override
			public void onClick(Button button, EventObject e) {
				final String fileName = FileEditor.getFileName(upload);
				FileEditor.readFile(upload.getElement(), new Step<String>() {
					public void onSuccess(String content) {
						WebDesignerServiceFactory.getWebDesignerService().uploadFile("upload/temp/" + fileName, content, new Step<String>() {
							public void onSuccess(String path) {
								WebDesignerServiceFactory.getWebDesignerService().loadModelFromFile(lang + "/" + version + "/" + format, path, null, "UTF-8", new Step<SyntaxModel>() {
									public void onSuccess(SyntaxModel model) {
										window.close();
										FileToModelUploader.this.listener.onSucces(model);
									}
								});
							}
						});
					}
				});
			}
		}));
		window.show();
	}

	/**
	 * A step of the import; a failure closes the window and goes to the listener.
	 */
	private abstract class Step<T> implements AsyncCallback<T> {
		public void onFailure(Throwable caught) {
			window.close();
			listener.onFailure(caught);
		}
	}
}
