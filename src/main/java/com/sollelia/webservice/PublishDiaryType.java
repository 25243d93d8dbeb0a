/*
 * Maps what a diary is about to its server code; toString returns that code, so RequestParameter
 * sends it.
 */
package com.sollelia.webservice;

/** The server's code for what a published diary is about (sent as type). */
public enum PublishDiaryType {
	PublishDiaryType_BUY("1"), PublishDiaryType_APPEND("2");

	private final String code;

	PublishDiaryType(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return code;
	}
}
