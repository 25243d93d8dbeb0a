/*
 * Splits a path at its last slash and last dot. Null gives the empty string instead of an
 * exception.
 */
package com.sollelia.util;

/** Parts of a file path or address. */
public class FileUtils {

	/** The last part of a path or address: "a/b/c.jpg" gives "c.jpg". */
	public static String getFileName(String path) {
		if (path == null) {
			return "";
		}
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** The extension without the dot: "c.jpg" gives "jpg"; "" when there is none. */
	public static String getFileFormat(String path) {
		if (path == null) {
			return "";
		}
		String name = getFileName(path);
		// Only a dot in the last part counts, so "a.b/c" gives "" and "x.tar.gz" gives "gz".
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}
}
