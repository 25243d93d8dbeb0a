/*
 * Shows two confirmation dialogs from static helpers. Each needs a context that can both show an
 * AlertDialog and start the next screen. The diary dialog goes through UiManager to the diary
 * view, while the password dialog starts the gesture setup screen only when the entered password
 * matches.
 */
package com.sollelia.sollelia.ui.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.text.InputType;
import android.widget.Toast;

import com.sollelia.sollelia.SetPatternPasswordActivity;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.StringUtil;

/** The main screen's own confirmations: write a diary, check the password (the service line and sign-out are com.sollelia.util.PromptManager's). */
public class PromptManager {

	/** After a purchase: offers to write a diary about it. */
	public static void showWriteDiaryDialog(final Context context) {
		new AlertDialog.Builder(context).setMessage("购买成功，写一篇日记记录一下吧？")
				.setPositiveButton("去写日记", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// No extra data is passed to the diary view.
						UiManager.getUiManager().changeView(context, EnumTab.WRITEDIARYVIEW, null);
					}
				}).setNegativeButton("以后再说", null).show();
	}

	/**
	 * Before the gesture is changed: the login password (kept on the device at sign-in) must be given again; then the
	 * gesture is drawn anew.
	 */
	public static void showInputPasswordDialog(final Context context, final String username,
			final String storedPassword) {
		final EditText input = new EditText(context);
		// Masks the typed characters the way a password field does.
		input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		new AlertDialog.Builder(context).setTitle("请输入" + username + "的登录密码").setView(input)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String pwd = input.getText().toString();
						// An empty entry is always refused; a mismatch only shows a toast, and the
						// dialog closes either way.
						if (!StringUtil.isEmpty(pwd) && pwd.equals(storedPassword)) {
							context.startActivity(new Intent(context, SetPatternPasswordActivity.class).putExtra("isPatternSetted", true));
						} else {
							Toast.makeText(context, "密码错误", Toast.LENGTH_SHORT).show();
						}
					}
				}).setNegativeButton("取消", null).show();
	}
}
