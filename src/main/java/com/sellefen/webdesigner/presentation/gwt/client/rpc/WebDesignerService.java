package com.sellefen.webdesigner.presentation.gwt.client.rpc;

import com.sellefen.webdesigner.business.domain.exception.WebDesignerServiceException;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

/**
 * This service expose web designer service called by GWT
 */
@RemoteServiceRelativePath("designerservice")
public interface WebDesignerService extends RemoteService {
    /**
     * This method is used to load an uploaded file by the Modelloader and
     * get a SyntaxModel object from the Model.
     *
     * @param filePath        the local path as temporary repository
     *                        to store uploaded files
     * @param fileName        the name of the file to be loaded
     *                        This name should not content any extension like .bpmn
     * @param uuid            the uuid of the download file to be
     *                        handle by this method.
     * @param browserEncoding the download page url
     * @return a fresh and ready to used Syntax Model
     * @throws WebDesignerServiceException when a failure is encountered
     */
    SyntaxModel loadModelFromFile(String filePath, String fileName, String uuid, String browserEncoding) throws WebDesignerServiceException;

    /**
     * This method is used to create/generate a file
     * by fetching the SyntaxModel's service and return a file object
     * in the load module
     *
     * @param syntaxmodel     a designed diagram
     * @param filePath        the local path as temporary repository
     *                        to store uploaded files
     * @param fileName        the name of the file to be loaded
     *                        This name should not content any extension like .bpmn
     * @param browserEncoding the download page url
     * @return the name of the file
     * @throws WebDesignerServiceException :
     *          when something goes wrong as the file cannot be created or read
     */
    String createFileFromModel(SyntaxModel syntaxmodel, String filePath, String fileName, String browserEncoding) throws WebDesignerServiceException;

    /**
     * Processing of a file submited by a client
     * by using form file.
     *
     * @param fileName the name of the file to be loaded
     *                 This name should not content any extension like .bpmn
     * @param content  content of a file encoded in Base64
     * @return The name of the file processed
     * @throws WebDesignerServiceException when an error is encountered
     */
    String uploadFile(String fileName, String content) throws WebDesignerServiceException;
}
