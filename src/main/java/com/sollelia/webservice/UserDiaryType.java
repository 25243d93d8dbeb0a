/*
 * toString returns the server code, so the timeline request sends the constant as its type text.
 */
package com.sollelia.webservice;

/** The server's code for which diaries the timeline lists (sent as type). */
public enum UserDiaryType {
	UserDiaryType_ALL("0");

	private final String code;

	UserDiaryType(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return code;
	}
}
