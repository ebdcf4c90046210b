/*
 * Empty SearchFormData implementation with no fields of its own.
 */
package com.sellefen.bpmneditor.mapping.client.file.upload;

import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;

public class DummySearchFormData implements SearchFormData {

}
