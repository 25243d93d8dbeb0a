/*
 * Pairs each of four action strings with a register method and a send method, so app components
 * can signal one another by action. Every send goes through sendAppBroadcast, which limits the
 * intent to this package and requires receivers to hold JPUSH_MESSAGE. Every registration requires
 * the same permission from whoever broadcasts. A receiver registered here should later be passed
 * to unregisterReveiver with the same Context it was registered on.
 */
package com.sollelia.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sollelia.sollelia.Manifest;

public class BroadcastManager {

    public static final String ACTION_EXIT_APP  = "com.sollelia.ACTION_EXIT_APP";
    public static final String ACTION_USER  = "com.sollelia.ACTION_USER";
    public static final String ACTION_SHOULD_CLOSE_PAY = "com.sollelia.ACTION_SHOULD_CLOSE_PAY";
    public static final String ACTION_SHOULD_CLOSE_CP = "com.sollelia.ACTION_SHOULD_CLOSE_CP";
    
    public static void registerCloseAppReceiver(Context context, BroadcastReceiver receiver){
        IntentFilter filter = new IntentFilter(ACTION_EXIT_APP);
        // Only broadcasters holding JPUSH_MESSAGE reach this receiver, and the null Handler makes
        // onReceive run on the main thread.
        context.registerReceiver(receiver,filter,Manifest.permission.JPUSH_MESSAGE,null);
    }
    
    public static void sendCloseAppBroadcast(Context context){
        sendAppBroadcast(context, ACTION_EXIT_APP);
    }

    public static void registerUserReceiver(Context context, BroadcastReceiver receiver){
        IntentFilter filter = new IntentFilter(ACTION_USER);
        context.registerReceiver(receiver,filter,Manifest.permission.JPUSH_MESSAGE,null);
    }

    public static void sendUserBroadcast(Context context){
        sendAppBroadcast(context, ACTION_USER);
    }

	public static void registerClosePayReceiver(Context context, BroadcastReceiver receiver){
        IntentFilter filter = new IntentFilter(ACTION_SHOULD_CLOSE_PAY);
        context.registerReceiver(receiver,filter,Manifest.permission.JPUSH_MESSAGE,null);
    }
    
    public static void sendClosePayBroadcast(Context context){
        sendAppBroadcast(context, ACTION_SHOULD_CLOSE_PAY);
    }

    public static void registerCloseCPReceiver(Context context, BroadcastReceiver receiver){
        IntentFilter filter = new IntentFilter(ACTION_SHOULD_CLOSE_CP);
        context.registerReceiver(receiver,filter,Manifest.permission.JPUSH_MESSAGE,null);
    }
    
    public static void sendCloseCPBroadcast(Context context){
        sendAppBroadcast(context, ACTION_SHOULD_CLOSE_CP);
    }

    private static void sendAppBroadcast(Context context, String action){
        Intent intent = new Intent(action);
        // setPackage keeps the intent inside this app's own package, so receivers in other
        // installed apps never get it.
        intent.setPackage(context.getPackageName());
        // The permission argument means the intent is delivered only to receivers whose app holds
        // JPUSH_MESSAGE.
        context.sendBroadcast(intent, Manifest.permission.JPUSH_MESSAGE);
    }
    
	public static void unregisterReveiver(Context context, BroadcastReceiver receiver){
		// Android throws IllegalArgumentException here if the receiver was not registered on this
		// Context.
		context.unregisterReceiver(receiver);
	}
    
}
