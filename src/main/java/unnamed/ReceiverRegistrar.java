/*
 * Gives screens one place to register and unregister broadcast receivers and to send the app's
 * broadcasts, almost all by delegating to BroadcastManager. Many methods are aliases. Every
 * register variant from register(Context, BroadcastReceiver) to registerHomeReceiver lands on
 * registerCloseAppReceiver, and register(Context), notifyLoginChanged and afterLogin all send the
 * user broadcast. unregister and unregisterUserReceiver call the same BroadcastManager method, and
 * a screen's receiver should be removed through one of them before the screen is destroyed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.sollelia.sollelia.Manifest;
import com.sollelia.ui.activity.UserBackGroundActivity;

import com.sollelia.util.BroadcastManager;

/** The screens' name for {@link BroadcastManager}: registering receivers and sending the app's broadcasts. */
public class ReceiverRegistrar {

	/** The user has been loaded or signed in: screens that show the user refresh. */
	public static void register(Context context) {
		BroadcastManager.sendUserBroadcast(context);
	}

	/** Registers a screen's receiver for the close-the-app broadcast. */
	public static void register(Context context, BroadcastReceiver receiver) {
		BroadcastManager.registerCloseAppReceiver(context, receiver);
	}

	public static void registerReceiver(Context context, BroadcastReceiver receiver) {
		BroadcastManager.registerCloseAppReceiver(context, receiver);
	}

	public static void registerCloseAppReceiver(Context context, BroadcastReceiver receiver) {
		BroadcastManager.registerCloseAppReceiver(context, receiver);
	}

	public static void registerExitReceiver(Context context, BroadcastReceiver receiver) {
		BroadcastManager.registerCloseAppReceiver(context, receiver);
	}

	public static void registerFinishReceiver(Context context, BroadcastReceiver receiver) {
		BroadcastManager.registerCloseAppReceiver(context, receiver);
	}

	public static void registerHomeReceiver(Context context, BroadcastReceiver receiver) {
		BroadcastManager.registerCloseAppReceiver(context, receiver);
	}

	/** Registers a pay screen's receiver for the close-the-payment broadcast. */
	public static void registerCloseReceiver(Context context, BroadcastReceiver receiver) {
		BroadcastManager.registerClosePayReceiver(context, receiver);
	}

	/**
	 * Pairs with sendPayFinished: both use the close-CP channel, so a receiver registered here
	 * hears that broadcast.
	 */
	public static void registerCouponBackReceiver(Context context, BroadcastReceiver receiver) {
		BroadcastManager.registerCloseCPReceiver(context, receiver);
	}

	public static void registerUserReceiver(Context context, BroadcastReceiver receiver) {
		BroadcastManager.registerUserReceiver(context, receiver);
	}

	/** The broadcast that the app came back to the foreground (UserBackGroundActivity.ACTION_APP_FOREGROUND). */
	public static void registerForegroundReceiver(Context context, BroadcastReceiver receiver) {
		// The action is the package name plus ACTION_APP_FOREGROUND, so it is specific to this
		// app. The permission argument limits delivery to senders holding
		// Manifest.permission.JPUSH_MESSAGE, and the null handler runs onReceive on the main
		// thread.
		context.registerReceiver(receiver, new IntentFilter(context.getPackageName()
				+ UserBackGroundActivity.ACTION_APP_FOREGROUND), Manifest.permission.JPUSH_MESSAGE, null);
	}

	public static void unregister(Context context, BroadcastReceiver receiver) {
		BroadcastManager.unregisterReveiver(context, receiver);
	}

	public static void unregisterUserReceiver(Context context, BroadcastReceiver receiver) {
		BroadcastManager.unregisterReveiver(context, receiver);
	}

	public static void notifyLoginChanged(Context context) {
		BroadcastManager.sendUserBroadcast(context);
	}

	public static void afterLogin(Context context) {
		BroadcastManager.sendUserBroadcast(context);
	}

	/** A card was bound during a payment: the order takes it. */
	public static void sendPayFinished(Context context) {
		BroadcastManager.sendCloseCPBroadcast(context);
	}

	public static void closeApp(Context context) {
		BroadcastManager.sendCloseAppBroadcast(context);
	}

	/**
	 * Sends the same broadcast as closeApp, reaching every receiver registered through the
	 * close-app variants above.
	 */
	public static void exitApplication(Context context) {
		BroadcastManager.sendCloseAppBroadcast(context);
	}
}
