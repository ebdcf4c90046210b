/*
 * Checked exception with an optional message and no state of its own, so callers must catch or
 * declare it.
 */
package com.sellefen.webdesigner.business.domain.exception;

import java.io.Serializable;

public class WebDesignerServiceException extends Exception implements Serializable {

    public WebDesignerServiceException() {
    }
    
    public WebDesignerServiceException(String msg) {
        super(msg);
    }

}
