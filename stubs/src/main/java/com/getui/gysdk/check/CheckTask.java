// Stand-in for the Getui verification SDK's config check task (com.getui.gysdk.check.CheckTask).
package com.getui.gysdk.check;

public class CheckTask {
    public final CheckRequest request;

    public CheckTask(CheckRequest request) {
        this.request = request;
    }
}
