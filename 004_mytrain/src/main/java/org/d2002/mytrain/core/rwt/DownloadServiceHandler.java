/*
 * Serves chosen server files to the browser through one handler that registers itself on first
 * use. getURL stores the file under a random UUID token and returns a link carrying that token.
 * serviceProcess looks the token up and streams the file as an attachment. It answers 404 for a
 * missing or unknown token, or for a path that is not a regular file.
 */
package org.d2002.mytrain.core.rwt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletResponse;

import org.d2002.util.misc.Misc;

/**
 * Lets the browser download server files: getURL(file) gives a link the browser opens to get the
 * file as an attachment.
 */
public class DownloadServiceHandler extends AbstractServiceHandler {

	private static final String FILE_PARAM = "file";
	private static DownloadServiceHandler instance;

	/**
	 * Concurrent map because getURL runs on UI threads while serviceProcess runs on request
	 * threads. Entries stay after a download, so the same link can be used again.
	 */
	private final Map<String, File> files = new ConcurrentHashMap<String, File>();

	private DownloadServiceHandler() {
		super(DownloadServiceHandler.class.getName());
	}

	/**
	 * The handler, registered at its first use.
	 */
	public static synchronized DownloadServiceHandler getInstance() {
		if (instance == null) {
			instance = new DownloadServiceHandler();
			instance.register();
		}
		return instance;
	}

	public String getURL(File file) {
		// Because the link holds a random token rather than the path, only files passed to getURL
		// can be fetched.
		String token = UUID.randomUUID().toString();
		files.put(token, file);
		return getURL(FILE_PARAM, token);
	}

	@Override
	public void serviceProcess() throws Exception {
		String token = getRequestParameter(FILE_PARAM);
		File file = token == null ? null : files.get(token);
		if (file == null || !file.isFile()) {
			sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		setResponseContentType("application/octet-stream");
		setResponseHeader("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"");
		// try-with-resources closes both streams, and closing the response stream ends the reply.
		try (InputStream in = new FileInputStream(file); OutputStream out = getResponseOutputStream()) {
			Misc.copyStream(in, out);
		}
	}
}
