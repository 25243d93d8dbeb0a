// Stand-in for the Megvii licence manager, under the short name com.megvii.a.b that the app's code
// uses: a(manager) registers an engine's licence manager, c(context) would fetch its licence from
// the licence server. That server is not rebuilt and the check always refuses: no licence is
// granted (c returns null) and the engine's a() stays 0.
package com.megvii.a;

import android.content.Context;

public class b {
    private final Context context;
    private com.megvii.idcardquality.b manager;

    public b(Context context) {
        this.context = context;
    }

    public void a(com.megvii.idcardquality.b manager) {
        this.manager = manager;
    }

    public String c(String contextString) {
        return null;
    }
}
