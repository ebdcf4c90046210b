package com.sellefen.bpmneditor.mapping.server.file.upload.repository;

import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;

import java.net.MalformedURLException;
import java.util.Map;

import javax.xml.ws.WebServiceException;

/**
 * Client of a file repository reached at a root URL. Implementations are loaded by class name.
 */
public interface FileRepositoryInquiryService {

	/**
	 * @return the content of the file the repository holds under serviceId
	 */
	public String getFileContentAsString(String rootURL, String serviceId) throws Exception;

	/**
	 * @return the names of the files found, each with its id in the repository
	 */
	public Map<String, String> searchFile(String rootURL, SearchFormData data) throws Exception;

	/**
	 * Throws when rootURL is no URL, or when no repository service answers there.
	 */
	public void testServicesURL(String rootURL) throws MalformedURLException, WebServiceException;
}
