package com.sellefen.webdesigner.presentation.gwt.client.rpc;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.gwtext.client.widgets.MessageBox;

/**
 * Simple Standard Asynch Method Call back.
 * This can typically be extended to handle action on success
 *
 * @param <T> : type of the Asynch response.
 * @see com.gwtext.client.widgets.MessageBox
 */

public class StdAsyncCallback<T> implements AsyncCallback<T> {

    /**
     * Every RPC failure shows an alert with the error's localized message; subclasses override
     * onSuccess, which does nothing here.
     */
    public void onFailure(Throwable caught) {
        MessageBox.alert("RPC Failure", caught.getLocalizedMessage());

    }

    public void onSuccess(T result) {

    }
}
