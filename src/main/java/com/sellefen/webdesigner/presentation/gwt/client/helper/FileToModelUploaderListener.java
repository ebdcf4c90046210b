/*
 * Callback pair: onSucces receives the resulting SyntaxModel, onFailure receives the Throwable
 * that stopped it.
 */
package com.sellefen.webdesigner.presentation.gwt.client.helper;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;

public interface FileToModelUploaderListener {
	void onSucces(SyntaxModel syntaxModel);
	void onFailure(Throwable e);
}
