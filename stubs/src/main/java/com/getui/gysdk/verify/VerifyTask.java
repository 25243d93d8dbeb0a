// Stand-in for a step of the Getui verification SDK that its copy in src/main/java lacks (com.getui.gysdk.verify.VerifyTask):
// once a gyuid is known, the push client id is registered with it.
package com.getui.gysdk.verify;

import com.getui.gysdk.callback.TaskCallback;

public class VerifyTask implements TaskCallback {
    private final VerifyManager manager;

    public VerifyTask(VerifyManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete() {
        manager.registerCidIfChanged();
    }
}
