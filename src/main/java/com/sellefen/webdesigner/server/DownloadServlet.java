/*
 * Streams a file under the upload root to the browser as a download, resolving the file parameter
 * with WebDesignerServiceImpl.resolve against the same root that service exports into.
 */
package com.sellefen.webdesigner.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves download?file=<path> as an attachment, the path being relative to the upload root of
 * WebDesignerServiceImpl (as createFileFromModel returns it).
 */
public class DownloadServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String path = req.getParameter("file");
		// resolve gives null for an absolute path or one whose canonical form leaves the root, so
		// such requests get the same 404 as a missing parameter or file.
		File file = path == null ? null : WebDesignerServiceImpl.resolve(WebDesignerServiceImpl.getUploadRoot(getServletContext()), path);
		if (file == null || !file.isFile()) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND, "No such file: " + path);
			return;
		}
		resp.setContentType("application/octet-stream");
		resp.setHeader("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"");
		resp.setContentLength((int) file.length());
		Files.copy(file.toPath(), resp.getOutputStream());
	}
}
