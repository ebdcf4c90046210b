/*
 * Label contract that exposes its style as the concrete BPMNLabelStyle class, not as an interface.
 */
package com.sellefen.bpmneditor.business.domain.di.api;

import com.sellefen.bpmneditor.business.domain.di.impl.BPMNLabelStyle;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.ILabel;

public interface IBPMNLabel extends ILabel {

  public BPMNLabelStyle getBPMNLabelStyle();
  
}
