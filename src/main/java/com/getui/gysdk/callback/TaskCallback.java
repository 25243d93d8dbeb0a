/*
 * Callback contract with one no-argument method, called when some work has finished.
 */
package com.getui.gysdk.callback;

public interface TaskCallback
{
    void onComplete();
}
