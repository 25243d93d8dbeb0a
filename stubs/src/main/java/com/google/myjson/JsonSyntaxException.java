// Stand-in for the repackaged Gson (com.google.myjson): text that is not the JSON asked for.
package com.google.myjson;

public class JsonSyntaxException extends RuntimeException {
    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
