/*
 * Fetches a URL with HTTP GET into a local file, copying 1 KB chunks and pushing the running byte
 * count into a ProgressDialog. It returns the written file, or null on any failure. getFileName
 * derives the last path segment of a URL.
 */
package com.sollelia.util;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadUtils {

	public static String getFileName(String serverFilePath) {
		return serverFilePath.substring(serverFilePath.lastIndexOf("/") + 1);
	}

	public static File download(String serverFilePath, String savedFilePath,
			ProgressDialog pdialog) {
		File file =  null;
		try {
			URL url = new URL(serverFilePath);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(5 * 1000);
			// Any status other than 200, including other 2xx codes, skips the copy and returns
			// null.
			if (conn.getResponseCode() == 200) {
				System.out.println("开始下载");
				InputStream is = conn.getInputStream();
				file = new File(savedFilePath);
				FileOutputStream fos = new FileOutputStream(file);
				int len = 0;
				byte[] buffer = new byte[1024];
				int total = 0;
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					// Pauses 10 ms per chunk, so a 1 MB file (1024 chunks) adds about 10 s.
					Thread.sleep(10);
					total += len;
					System.out.println("已下载：" + total);
					// Progress is cumulative bytes, so the dialog's max is expected in bytes.
					pdialog.setProgress(total);
				}
				fos.close();
				is.close();
				return file;
			}
		} catch (Exception e) {
			e.printStackTrace();
			file = null;
		}

		return file;
	}

}
