package com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to;

import java.io.Serializable;

/**
 * Information on the WSDL document a service comes from
 */
public class WSDLInfo implements Serializable {
}
