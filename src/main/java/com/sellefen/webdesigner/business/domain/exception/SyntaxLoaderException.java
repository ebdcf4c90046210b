/*
 * Checked exception with an optional message and no state of its own, so callers must catch or
 * declare it.
 */
package com.sellefen.webdesigner.business.domain.exception;

import java.io.Serializable;

public class SyntaxLoaderException extends Exception implements Serializable {

    /**
     * A fixed id keeps the serialized form stable when the class is rebuilt.
     */
    private static final long serialVersionUID = 1L;

    public SyntaxLoaderException() {
    }
    
    public SyntaxLoaderException(String msg) {
        super(msg);
    }

}
