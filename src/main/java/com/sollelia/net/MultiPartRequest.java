/*
 * Contract for requests that collect named text fields and named files for upload, readable back
 * as maps.
 */
package com.sollelia.net;

import java.io.File;
import java.util.Map;

/**
 * 包含文件上传的请求接口
 */
public interface MultiPartRequest {
	public void addStringUpload(String param, String content);

	public void addFileUpload(String param, File file);

	public Map<String, String> getStringUploads();

	public Map<String, File> getFileUploads();
}
