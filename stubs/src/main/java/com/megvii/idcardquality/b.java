// Stand-in for the Megvii ID-card quality engine's licence manager, under the short name
// com.megvii.idcardquality.b that the app's code uses. The engine is not rebuilt and its licence
// check always refuses: a() (the licence's expiry, positive when held) is 0, and a(uuid) (the
// context string to ask for a licence with) is built from the uuid only.
package com.megvii.idcardquality;

import android.content.Context;

public class b {
    private final Context context;

    public b(Context context) {
        this.context = context;
    }

    /** Expiry of the held licence; 0: none. */
    public long a() {
        return 0L;
    }

    /** The context string a licence request carries. */
    public String a(String uuid) {
        return uuid == null ? "" : uuid;
    }
}
