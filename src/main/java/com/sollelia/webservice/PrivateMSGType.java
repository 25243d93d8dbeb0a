/*
 * toString returns the constant's server code, so the constant can go where request text is
 * expected.
 */
package com.sollelia.webservice;

/** The server's code for which private messages to list (sent as isReaded). */
public enum PrivateMSGType {
	MSGTypeAll("");

	private final String code;

	PrivateMSGType(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return code;
	}
}
