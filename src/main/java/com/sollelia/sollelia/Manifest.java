/*
 * Declares the permission name string that BroadcastManager uses to guard its broadcasts.
 */
package com.sollelia.sollelia;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.sollelia.sollelia.permission.JPUSH_MESSAGE";
    }
}
