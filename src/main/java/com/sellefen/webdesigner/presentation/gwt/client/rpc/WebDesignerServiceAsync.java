package com.sellefen.webdesigner.presentation.gwt.client.rpc;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * The asynchronous interface of the web designer service
 */
public interface WebDesignerServiceAsync {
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
     * @param rpcCallback     asynchronous callback to be processed
     */
    void loadModelFromFile(String filePath, String fileName, String uuid, String browserEncoding, AsyncCallback<SyntaxModel> rpcCallback);

    /**
     * This method is used to create/generate a file
     * by fetching the SyntaxModel's service and return a file object
     * in the load module
     *
     * @param sm              a designed diagram
     * @param filePath        the local path as temporary repository
     *                        to store uploaded files
     * @param fileName        the name of the file to be loaded
     *                        This name should not content any extension like .bpmn
     * @param browserEncoding the download page url
     * @param callback        asynchronous callback to be processed
     */
    void createFileFromModel(SyntaxModel sm, String filePath, String fileName, String browserEncoding, AsyncCallback<String> callback);

    /**
     * Processing of a file submited by a client
     * by using form file.
     *
     * @param fileName the name of the file to be loaded
     *                 This name should not content any extension like .bpmn
     * @param content  content of a file encoded in Base64
     * @param callback asynchronous callback to be processed
     */
    void uploadFile(String fileName, String content, AsyncCallback<String> callback);
}
