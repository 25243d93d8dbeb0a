/*
 * Describes a published app version: a code, notes, size and download url as strings, plus an
 * enable flag.
 */
package com.sollelia.bean;

/** The newest version of the app as the start-up answer gives it: enable=false forces the update. */
public class VersionInfo {
	/**
	 * A primitive boolean, so an answer without enable leaves it false.
	 */
	private boolean enable;
	/**
	 * A String; this class does not compare it with any installed version.
	 */
	private String code;
	private String content;
	private String size;
	private String url;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
