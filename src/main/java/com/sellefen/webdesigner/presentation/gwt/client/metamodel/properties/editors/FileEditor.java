package com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.editors;

import com.sellefen.webdesigner.presentation.gwt.client.metamodel.properties.DiagramProperty;
import com.sellefen.webdesigner.presentation.gwt.client.rpc.StdAsyncCallback;
import com.sellefen.webdesigner.presentation.gwt.client.rpc.WebDesignerServiceFactory;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.FileUpload;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;

/**
 * Editor of a File property: the file's name and a file input. A chosen file is uploaded under
 * UPLOAD_PATH and becomes the property's value.
 */
public class FileEditor extends FlowPanel {

	/**
	 * The folder, on the server, of the files of the diagram being edited.
	 */
	public static String UPLOAD_PATH = "upload";

	public FileEditor(final DiagramProperty<File> property) {
		final Label name = new Label(property.getValue().getName());
		final FileUpload upload = new FileUpload();
		add(name);
		add(upload);
		upload.addChangeHandler(new ChangeHandler() {
			public void onChange(ChangeEvent event) {
				final String fileName = getFileName(upload);
				readFile(upload.getElement(), new StdAsyncCallback<String>() {
					@Override
					public void onSuccess(String content) {
						WebDesignerServiceFactory.getWebDesignerService().uploadFile(UPLOAD_PATH + "/" + fileName, content, new StdAsyncCallback<String>() {
							@Override
							public void onSuccess(String path) {
								// The URL is the folder the file went to: URL + "/" + name is its path.
								property.setValue(new File(fileName, path.substring(0, path.lastIndexOf('/')), fileName.lastIndexOf('.') < 0 ? "" : fileName.substring(fileName.lastIndexOf('.') + 1)));
								name.setText(fileName);
							}
						});
					}
				});
			}
		});
	}

	/**
	 * The name of the file chosen in the input, without the folder the browser may show.
	 */
	public static String getFileName(FileUpload upload) {
		String path = upload.getFilename();
		return path.substring(Math.max(path.lastIndexOf('\\'), path.lastIndexOf('/')) + 1);
	}

	/**
	 * Reads the file chosen in the input and gives its content in base64.
	 */
	public static native void readFile(Element input, AsyncCallback<String> callback) /*-{
		var file = input.files[0];
		if (!file) {
			callback.@com.google.gwt.user.client.rpc.AsyncCallback::onFailure(Ljava/lang/Throwable;)(@java.lang.Exception::new(Ljava/lang/String;)("No file chosen"));
			return;
		}
		var reader = new FileReader();
		reader.onload = $entry(function() {
			var data = reader.result;
			callback.@com.google.gwt.user.client.rpc.AsyncCallback::onSuccess(Ljava/lang/Object;)(data.substring(data.indexOf(",") + 1));
		});
		reader.onerror = $entry(function() {
			callback.@com.google.gwt.user.client.rpc.AsyncCallback::onFailure(Ljava/lang/Throwable;)(@java.lang.Exception::new(Ljava/lang/String;)("Cannot read " + file.name));
		});
		reader.readAsDataURL(file);
	}-*/;
}
