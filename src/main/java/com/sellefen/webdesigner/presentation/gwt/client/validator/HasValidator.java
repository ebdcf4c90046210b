package com.sellefen.webdesigner.presentation.gwt.client.validator;

import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;

/**
 * This interface is used to valid the element.
 * For example, a [pathology] element can be linked to a single [History]
 * element.
 * To implement this rule,
 * the pathology is associated to an HasValidator
 */
public interface HasValidator {

    /**
     * This method is used to check whether
     * the presence of the elmt data is correct
     * in a context model.
     *
     * @param elmt : The new element to be added on the context model
     * @throws DesignValidationException when the element is not valid
     */
    void validate(DiagramElementInstance elmt) throws DesignValidationException;
}
