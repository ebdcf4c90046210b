package com.sellefen.bpmneditor.business.domain.bpmn1.syntaxloader;

import com.sellefen.bpmndiagram.business.domain.to.CPat;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;

/**
 * This class implements the SyntaxModel
 * for the CPat element type 
 * 
 * @see SyntaxModel
 */
public class CPatSyntaxModel extends CPat implements SyntaxModel {

}
