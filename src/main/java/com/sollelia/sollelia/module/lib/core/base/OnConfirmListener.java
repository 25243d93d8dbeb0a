/*
 * Callback whose single method takes no arguments, invoked when a confirm action happens.
 */
package com.sollelia.sollelia.module.lib.core.base;

public interface OnConfirmListener {

    void onConfirm();
}
