/*
 * Stub FileRepositoryInquiryService that returns fixed data: constant file content, a single
 * name-to-id search result, and a URL check that accepts one root URL. The test passes this class
 * name to testURL, so its behavior decides which calls succeed.
 */
package com.sellefen.bpmneditor.mapping.server.file.upload;

import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;
import com.sellefen.bpmneditor.mapping.server.file.upload.repository.FileRepositoryInquiryService;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.ws.WebServiceException;

public class FakeWSDLRepositoryInquiryService implements FileRepositoryInquiryService
{

  @Override
  public String getFileContentAsString(String rootURL, String serviceId) throws Exception
  {
    return "<fake>fake wsdl file</fake>";
  }

  @Override
  public Map<String, String> searchFile(String rootURL, SearchFormData data) throws Exception
  {
    HashMap<String, String> result = new HashMap<String, String>();
    result.put("fakeWSDLName", "fakeWSDLId");
    return result;
  }

  @Override
  public void testServicesURL(String rootURL) throws MalformedURLException, WebServiceException
  {
    // Exact string match: a missing trailing slash or a different case is rejected, and a null
    // rootURL throws NullPointerException.
    if (!rootURL.equals("http://www.repository.example/"))
    {
      throw new WebServiceException("could not instantiate services");
    }
  }

}
