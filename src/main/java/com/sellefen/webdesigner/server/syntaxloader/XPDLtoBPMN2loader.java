/*
 * Turns an uploaded XPDL file into a BPMN 2.0 zip with XPDLAdapter and hands that zip to the
 * inherited zip loader. The XPDL file is written into the temp directory the parent unpacks into,
 * and the zip is saved beside it.
 */
package com.sellefen.webdesigner.server.syntaxloader;

import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.server.syntaxloader.xpdl.XPDLAdapter;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A data/file loader that creates a SyntaxModel that can be used to create a BPMN cpat
 *
 */
public class XPDLtoBPMN2loader extends XMLtoBPMN2loader {

    @Override
    public SyntaxModel getModel() throws Exception {
        File xpdlFile = null;
        if (getFile() == null) {
            xpdlFile = new File(getTmpBPMNZipUploadDir() + baseName(getFileItem().getName()));
            FileOutputStream fos = new FileOutputStream(xpdlFile);
            fos.write(getFileItem().get());
            fos.close();
        } else {
            xpdlFile = getFile();
        }
        XPDLAdapter adapter = new XPDLAdapter();
        File zipFile = adapter.getBPMN2ZipFromXPDL(xpdlFile.getAbsolutePath(), xpdlFile.getParent());
        // Setting the file first makes the parent skip the upload; the zip is tmpBPMNZip.zip, so
        // the parent reads BPMN_tmpBPMNZip.xml, the name the adapter writes.
        setFile(zipFile);
        SyntaxModel model = super.getModel();

        // The parent has already deleted the zip and its extracted files, so only the XPDL file
        // remains to remove here.
        xpdlFile.delete();

        return model;
    }

    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(idx + 1);
    }
}
