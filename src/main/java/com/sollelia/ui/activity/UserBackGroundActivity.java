/*
 * Holds only the action-name suffix for the foreground broadcast and has no behaviour.
 */
package com.sollelia.ui.activity;

/** Names the broadcast (after the package name) that says the app came back to the foreground. */
public class UserBackGroundActivity {
	public static final String ACTION_APP_FOREGROUND = ".ACTION_APP_FOREGROUND";
}
