// Stand-in for the face-liveness SDK's action prompter (com.dravelin.facelivedetection.view.a_2), which its copy lacks.
// Its voice prompts are not rebuilt: setting an action tells the listeners at once what the end of its prompt would.
// Actions: 0 shake, 1 nod, 2 gaze, 3 success, 4 fail, 6 left, 7 right, 8 guide, 9 next, 10 ready.
package com.dravelin.facelivedetection.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public interface a_3 { void a(); }
    public interface b { void a(int action); }
    public interface c { void a(); }
    public interface d { void a(); }
    public interface e { void a(); }
    public interface f { void a(); }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final b callback;
    private a_3 onActionPrompted;
    private c onGuideDone;
    private d onFailDone;
    private e onNext;
    private f onSuccessDone;
    private int action = -1;

    public a_2(Context context, b callback) {
        this.callback = callback;
    }

    public void a(a_3 l) { onActionPrompted = l; }
    public void a(c l) { onGuideDone = l; }
    public void a(d l) { onFailDone = l; }
    public void a(e l) { onNext = l; }
    public void a(f l) { onSuccessDone = l; }

    public int b() {
        return action;
    }

    public void a(final int newAction) {
        action = newAction;
        callback.a(newAction);
        handler.post(() -> {
            if (action != newAction) {
                return;
            }
            if (newAction == 8 && onGuideDone != null) onGuideDone.a();
            else if (newAction == 3 && onSuccessDone != null) onSuccessDone.a();
            else if (newAction == 4 && onFailDone != null) onFailDone.a();
            else if (newAction == 9 && onNext != null) onNext.a();
            else if ((newAction <= 2 || newAction == 6 || newAction == 7) && onActionPrompted != null) onActionPrompted.a();
        });
    }

    public void a() {
        handler.removeCallbacksAndMessages(null);
        action = -1;
    }
}
