/*
 * Checks a drawn diagram and reports every problem at once rather than stopping at the first. It
 * requires at least one Pool element. It then runs the type's own check for each element whose
 * type implements HasValidator, collecting every exception thrown. If anything was collected, all
 * of it is thrown together as one DesignValidationException; otherwise the method returns
 * normally.
 */
package com.sellefen.bpmneditor.presentation.gwt.client.bpmn2.definitions.validator;

import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.type.swimlane.PoolElementType;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramElementInstance;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.validator.DesignValidationException;
import com.sellefen.webdesigner.presentation.gwt.client.validator.HasValidator;

import java.util.ArrayList;
import java.util.List;

public class DiagramValidator {
	
	/**
	 * 
	 * Check element validity 
	 * 
	 * @throws DesignValidationException
	 */
	public void validate(DrawingPanel dp) throws DesignValidationException {
				
		List<DesignValidationException> le = new ArrayList<DesignValidationException>();
		
		ArrayList<DiagramElementInstance> l = dp.getElementsInstancesByType(new PoolElementType()); 
		// A null result is treated the same as an empty list, and this error is collected before
		// any element check runs.
		if(l == null || l.isEmpty()) {
			le.add(new DesignValidationException(null,"BPMN definitions should at least contain one Pool."));
		}
				
		for(DiagramElementInstance ei : dp.getElementIntances().values()) {
			
			if(ei.getElementType() instanceof HasValidator) {
				try{
					((HasValidator)ei.getElementType()).validate(ei);
				}catch(DesignValidationException dve) {
					le.add(dve);
				}
			}
		}
		
		if(!le.isEmpty()) {
			throw new DesignValidationException(le);
		}
	}
}
