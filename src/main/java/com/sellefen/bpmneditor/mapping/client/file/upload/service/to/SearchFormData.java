package com.sellefen.bpmneditor.mapping.client.file.upload.service.to;

import java.io.Serializable;

/**
 * The criteria of a search in a file repository, sent from the browser to the server.
 */
public interface SearchFormData extends Serializable {

}
