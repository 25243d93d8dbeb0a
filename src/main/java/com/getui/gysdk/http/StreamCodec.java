/*
 * Pluggable pair of stream wrappers applied to a request body and its response.
 */
package com.getui.gysdk.http;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamCodec
{
    public abstract InputStream wrapInput(InputStream wrap);

    public abstract OutputStream wrapOutput(OutputStream wrap);

}
