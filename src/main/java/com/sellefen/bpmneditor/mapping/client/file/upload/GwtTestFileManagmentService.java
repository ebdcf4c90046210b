/*
 * GWT integration tests that call the file management RPC service asynchronously, with a proxy
 * created fresh in gwtSetUp for each test. Each test calls delayTestFinish first and then ends
 * only when a callback calls finishTest. testTestURL fires three testURL calls with different
 * URLs. The successful third call then starts searchFile and writeFilesFromRepoDescription. The
 * cpt field is shared by all these callbacks and counts completed expectations, so the test
 * finishes only after the fourth one.
 */
package com.sellefen.bpmneditor.mapping.client.file.upload;

import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryErrorMessage;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.FileManagementService;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.FileManagementServiceAsync;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.UploadedFiles;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.HashMap;
import java.util.Map;

import junit.framework.Assert;

/**
 * Runs inside the GWT test harness, so every RPC result arrives through an AsyncCallback rather
 * than a return value.
 */
public class GwtTestFileManagmentService extends GWTTestCase
{

  /**
   * The async client proxy; gwtSetUp replaces it before each test.
   */
  private FileManagementServiceAsync fileService;
  
  /**
   * Counts expectations already met in testTestURL, since callbacks can arrive in any order.
   */
  private int cpt;
  
  /**
   * Expected max time for a test finish
   */
  private final int delay = 20000;
  
  @Override
  public String getModuleName()
  {
    // GWTTestCase compiles and runs the tests inside this module.
    return "com.sellefen.bpmneditor.mapping.BPMNMapping";
  }
  
  @Override
  protected void gwtSetUp() throws Exception
  {
    super.gwtSetUp();
    
    // GWT.create builds the client proxy from the service interface, which is then used through
    // its Async counterpart.
    fileService = (FileManagementServiceAsync) GWT.create(FileManagementService.class);
    // Reset so each test counts from zero.
    cpt = 0;
  }
  
  public void testTestURL()
  {
    // Four expectations: the two expected failures plus the searchFile and
    // writeFilesFromRepoDescription results chained from the third call, whose own success does
    // not count.
    final int total = 4;
    
    // Makes the test asynchronous; it fails unless finishTest runs within delay milliseconds.
    delayTestFinish(delay);
    
    
    String url = "urlpourrie";
    System.out.println("TEST : testURL with : " + url);
    
    // A non-URL string with no service class must fail with the bad-URL message.
    fileService.testURL("userId", url, null, new AsyncCallback<Boolean>()
    {
      
      @Override
      public void onSuccess(Boolean result)
      {
        Assert.fail("Should have failed : " + result);
      }
      
      @Override
      public void onFailure(Throwable caught)
      {
        Assert.assertNotNull(caught);
        Assert.assertEquals(FileRepositoryErrorMessage.BAD_URL_MSG.getValue(), caught.getMessage());
        
        // Every callback increments and checks, so only the one that reaches total ends the test,
        // whatever the arrival order.
        cpt++;
        if (cpt == total)
        {
          finishTest();
        }
      }
    });
    
    url = "http://www.google.fr/";
    System.out.println("TEST : testURL with : " + url);
    
    // Fully qualified name of the stub inquiry service passed to the server; its testServicesURL
    // accepts only one root URL.
    String serviceClass = "com.sellefen.bpmneditor.mapping.server.file.upload.FakeWSDLRepositoryInquiryService";
    // A well-formed URL that the stub rejects; the test expects the not-master message.
    fileService.testURL("userId", url, serviceClass, new AsyncCallback<Boolean>()
    {
      
      @Override
      public void onSuccess(Boolean result)
      {
        Assert.fail("Should have failed : " + result);
      }
      
      @Override
      public void onFailure(Throwable caught)
      {
        Assert.assertNotNull(caught);
        Assert.assertEquals(FileRepositoryErrorMessage.NOT_MASTER_MSG.getValue(), caught.getMessage());
        
        cpt++;
        if (cpt == total)
        {
          finishTest();
        }
      }
    });
    
    url = "http://www.repository.example/";
    System.out.println("TEST : testURL with : " + url);
    
    // The exact root URL the stub accepts, so this call must succeed.
    fileService.testURL("userId", url, serviceClass, new AsyncCallback<Boolean>()
    {
      
      @Override
      public void onSuccess(Boolean result)
      {
        Assert.assertNotNull(result);
        Assert.assertTrue(result);
        
        // Started only once the URL is accepted; the stub's searchFile returns exactly one entry
        // keyed fakeWSDLName, hence the size and key checks.
        fileService.searchFile("userId", null, new AsyncCallback<Map<String,String>>()
        {
          
          @Override
          public void onFailure(Throwable caught)
          {
            Assert.fail("Should not have failed : " + caught);
          }

          @Override
          public void onSuccess(Map<String, String> files)
          {
            Assert.assertNotNull(files);
            Assert.assertEquals(1, files.size());
            Assert.assertTrue(files.containsKey("fakeWSDLName"));
            
            cpt++;
            if (cpt == total)
            {
              finishTest();
            }
          }
        });
        
        // Mirrors the stub's search result, mapping the file name to its id.
        Map<String, String> files = new HashMap<String, String>();
        files.put("fakeWSDLName", "fakeWSDLId");
        // Runs in parallel with searchFile, so either callback may be the one that reaches total.
        fileService.writeFilesFromRepoDescription("userId", files, new AsyncCallback<Void>()
        {
          
          @Override
          public void onFailure(Throwable caught)
          {
            Assert.fail("Should not have failed : " + caught);
          }
          
          @Override
          public void onSuccess(Void result)
          {
            
            cpt++;
            if (cpt == total)
            {
              finishTest();
            }
          }
        });
      }
      
      @Override
      public void onFailure(Throwable caught)
      {
        Assert.fail("Should not have failed : " + caught);
      }
    });
  }
  
  public void testGetAlreadyUploaded()
  {
    delayTestFinish(delay);
    
    // An unknown user must produce an empty UploadedFiles, not an error.
    fileService.getAlreadyUploaded("wrongUserId", new AsyncCallback<UploadedFiles>()
    {
      
      @Override
      public void onFailure(Throwable caught)
      {
        caught.printStackTrace();
        Assert.fail("Should not have failed (this service never throws exceptions in a normal behavior): " + caught.getMessage());
      }
      
      @Override
      public void onSuccess(UploadedFiles result)
      {
        Assert.assertNotNull(result);
        Assert.assertTrue(result.getFiles().isEmpty());
        
        finishTest();
      }
    });
  }
  
  public void testUploadFile()
  {
    delayTestFinish(delay);
    
    String url = "urlpourrie";
    
    // Here the URL comes before the user id, unlike testURL; any failure passes the test.
    fileService.uploadFile(url, "userId", new AsyncCallback<Void>()
    {
      
      @Override
      public void onSuccess(Void result)
      {
        Assert.fail("RPC call should not have successed");
      }
      
      @Override
      public void onFailure(Throwable caught)
      {
        // The exception is not inspected; reaching this callback is enough.
        finishTest();
      }
    });
  }
  
}
