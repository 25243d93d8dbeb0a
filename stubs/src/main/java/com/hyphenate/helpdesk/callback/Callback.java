// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.helpdesk.callback.Callback), not
// served by any registry: the outcome of a chat operation.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
