/*
 * Implements both callbacks with empty bodies, so a caller can subclass it and override only the
 * callback it needs.
 */
package com.sellefen.webdesigner.presentation.gwt.client.helper;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;

public class FileToModelUploaderListenerAdapter implements FileToModelUploaderListener {
	@Override
	public void onFailure(Throwable throwable) {
		
	}
	
	@Override
	public void onSucces(SyntaxModel model) {
		
	}
}
