/*
 * Builds a SyntaxModel from an uploaded zip holding a BPMN 2.0 file and its graphic file. getModel
 * gets the archive in one of two ways: it writes the uploaded bytes into a temp directory under
 * the upload path, or it uses a file already set on the loader. It unpacks the archive's entries
 * into that same directory, reads BPMN_<archive name>.xml with the BPMN reader, and adapts the
 * result into client beans with ServerToClient. The temp directory is the shared working area for
 * every step, and the extracted files and the archive are deleted only after adaptation finishes.
 */
package com.sellefen.webdesigner.server.syntaxloader;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.service.bpmn2.to.serverToClient.ServerToClient;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.impl.BPMNFactoryImpl;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.fileupload.FileItem;

/**
 * A data loader that composes a SyntaxModel based on a BPMN 2.0 document
 *
 */
public class XMLtoBPMN2loader extends AbstractSyntaxFileToModelLoader {

    protected String tmpBPMNZipUploadDir;

    public String getTmpBPMNZipUploadDir() {
        // Recreated on each call, parents included, and it always ends with a separator, so
        // callers can append a file name directly.
        String tmpBPMNZipUploadDir =  getUploadPath() + "upload" + File.separator + "temp" + File.separator;
        File tempDir = new File(tmpBPMNZipUploadDir);
        if(!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return tmpBPMNZipUploadDir;
    }

    public SyntaxModel getModel() throws Exception {
        String tempDirLocation = getTmpBPMNZipUploadDir();

        FileItem fileItem = null;
        String fileItemName = null;
        if (getFileItem()!= null) {
            fileItem = getFileItem();
            // Strips any client-side directory part so the archive is written straight into the
            // temp directory.
            fileItemName = baseName(fileItem.getName());
        }

        List<File> toBeRemoved = new ArrayList<File>();

        try {
            File file = null;
            // The uploaded item is used only when no file was set; a subclass that sets the file
            // first takes the else branch, and the archive name then comes from that file.
            if (fileItem!= null && getFile() == null) {
                file = new File(tempDirLocation + File.separator + fileItemName);
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(fileItem.get());
                fos.close();
            } else {
                file = getFile();
                fileItemName = file.getName();
            }

            ZipFile zf = new ZipFile(file);
            try {
                Enumeration entries = zf.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry ze = (ZipEntry) entries.nextElement();
                    InputStream is = zf.getInputStream(ze);
                    // Entry names resolve against the temp directory, so files at the archive's
                    // top level land next to each other there.
                    File f = new File(tempDirLocation + File.separator +ze.getName());
                    // skip entries that would be extracted outside the temp directory
                    if (!f.getCanonicalPath().startsWith(new File(tempDirLocation).getCanonicalPath() + File.separator)) {
                        is.close();
                        continue;
                    }
                    FileOutputStream out = new FileOutputStream(f);
                    try {
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = is.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    } finally {
                        out.close();
                        is.close();
                    }
                    // Only entries actually written are queued for deletion, since skipped entries
                    // never produced a file.
                    toBeRemoved.add(f);
                }
            } finally {
                zf.close();
            }
            toBeRemoved.add(file);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        Definitions defs = null;

        DefinitionsBean res = null;
        try {
            // Drops the last four characters, the extension: for order.zip the id is order, and
            // the file read is BPMN_order.xml in the temp directory.
            String defsId = fileItemName.substring(0, fileItemName.length() -4);
            File file = new File(tempDirLocation + "BPMN_" + defsId + ".xml");
            URL url = file.toURI().toURL();
            System.out.println("URL of BPMN file:" + url);
            defs = BPMNFactoryImpl.getInstance().newBPMNReader().read(url);
            BPMNFactoryImpl.getInstance().newBPMNWriter().getDocument(defs);

        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("Could not read BPMN file - make sure the bpmn files name follow the patterns BPMN_zipName.xml (bpmn file) and zipName.xml (graphic file). " + e.getLocalizedMessage());
        }

        try {
            // The temp directory is passed along and deletion waits until after this call, so the
            // extracted files are still present while adaptation runs.
            res= ServerToClient.adapt(defs, tempDirLocation);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("Could not bind server to client beans:" + e.getLocalizedMessage());
        }

        for(File f : toBeRemoved) {
            f.delete();
        }

        return new DefinitionsSyntaxModel(res);
    }

    /**
     * Returns the part after the last slash or backslash: C:\in\order.zip gives order.zip, and a
     * name with neither separator comes back whole because the index is -1.
     */
    private static String baseName(String name) {
        if (name == null) {
            return null;
        }
        int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(idx + 1);
    }


}
