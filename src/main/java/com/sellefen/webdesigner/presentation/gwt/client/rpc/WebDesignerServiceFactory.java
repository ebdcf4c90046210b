package com.sellefen.webdesigner.presentation.gwt.client.rpc;

import com.google.gwt.core.client.GWT;

/**
 * This factory is used to create a new instance of Web Designer
 * Asynchronous Service, to be used in a particular context.
 */
public class WebDesignerServiceFactory {

    public static WebDesignerServiceAsync getWebDesignerService() {

        // Each call makes a new proxy; GWT RPC casts the synchronous interface's proxy to its
        // async pair.
        return ((WebDesignerServiceAsync) GWT.create(WebDesignerService.class));
    }
}
