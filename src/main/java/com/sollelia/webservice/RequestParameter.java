package com.sollelia.webservice;

import java.io.File;

/**
 * One named request parameter: a text value, or a File sent as a file part of a multipart request.
 */
public class RequestParameter {
	public String name;
	public Object value;

	public RequestParameter(String name, Object value) {
		this.name = name;
		this.value = value;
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
