/*
 * Builds the tab screen's confirmation dialogs. Each runs its action only when the positive button
 * is pressed; the negative button just closes the dialog, because its listener is null. The
 * dialogs are built on the given context, so that must be an activity that is still showing.
 */
package com.sollelia.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sollelia.activity.SolleliaTabAct;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;

/** The tab screen's confirmations: call the service line, sign out, leave a payment, write a diary. */
public class PromptManager {

	/** Asks before dialling the service line named in the message. */
	public static void showCallDialog(final Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_DIAL opens the dialer with the number filled in but doesn't place
						// the call, so no call permission is needed.
						context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
					}
				}).setNegativeButton("取消", null).show();
	}

	/** Asks before signing out; the server's answer goes to the callback under the tag. */
	public static void showLogoutDialog(final Context context, final WebRequestCallbackInfc callback, String message,
			final int tag) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The flags and the progress text are passed unchanged to logout. The
						// answer comes back through the callback with tag, so the caller can tell
						// this request from its others.
						NetServiceManager.logout(context, true, false, "正在退出...", callback, tag);
					}
				}).setNegativeButton("取消", null).show();
	}

	/** While the pay password is being typed: asks whether to give up this payment, which closes the keypad. */
	public static void showNoticeDialog(final SolleliaTabAct context) {
		new AlertDialog.Builder(context).setMessage("确定放弃本次支付？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only hideInputPayPassword runs; choosing to continue leaves the keypad
						// open.
						context.hideInputPayPassword();
					}
				}).setNegativeButton("继续支付", null).show();
	}

	/** After joining a plan: offers to write a diary about it. */
	public static void showWriteDiaryDialog(final AbsViewController controller) {
		new AlertDialog.Builder(controller.getContext()).setMessage("加入成功，写一篇日记记录一下吧？")
				.setPositiveButton("去写日记", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens the diary-writing view through the controller's pushView.
						controller.pushView(TabSubViewEnum.DIARYTABWRITEDIARYSUBVIEW);
					}
				}).setNegativeButton("以后再说", null).show();
	}
}
