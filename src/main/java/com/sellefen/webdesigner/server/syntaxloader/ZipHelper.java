package com.sellefen.webdesigner.server.syntaxloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips the files of a folder. The entries carry the file names only, since the loaders extract
 * a zip flat into one directory.
 */
public class ZipHelper {

	private static final ZipHelper instance = new ZipHelper();

	public static ZipHelper getInstance() {
		return instance;
	}

	public File createZipFromFolder(String folderAbsolutePath, String zipAbsolutePath) throws IOException {
		File zip = new File(zipAbsolutePath);
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		try {
			for (File f : new File(folderAbsolutePath).listFiles()) {
				if (f.isFile()) {
					out.putNextEntry(new ZipEntry(f.getName()));
					Files.copy(f.toPath(), out);
					out.closeEntry();
				}
			}
		} finally {
			out.close();
		}
		return zip;
	}
}
