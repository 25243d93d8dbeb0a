/*
 * Holds a name and a value that is either a File or text. isFile tells the request builder whether
 * to send the value as a file part or as a text field.
 */
package com.sollelia.webservice;

import java.io.File;

/**
 * One named request parameter: a text value, or a File sent as a file part of a multipart request.
 */
public class RequestParameter {
	public String name;
	public Object value;

	/**
	 * A null value stays null rather than turning into the text "null".
	 */
	public RequestParameter(String name, Object value) {
		this.name = name;
		// A number (appType, say) is sent as its text, as any other non-file value.
		this.value = value == null || value instanceof File ? value : String.valueOf(value);
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public boolean isFile() {
		return value instanceof File;
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}
