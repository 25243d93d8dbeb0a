/*
 * Image toggle for the push-message setting, which is kept under "pushMessage" in the private
 * "config" preferences. The constructor shows the stored state, which is off when nothing is
 * stored. changeStatus flips the state, stops or resumes JPush delivery, and saves the new value.
 */
package com.sollelia.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.sollelia.sollelia.R;

/**
 * Switcher
 */
public class MySwitcher extends ImageView {

    /**
     * Mirrors the stored preference; the constructor and changeStatus keep it in step with the
     * image shown.
     */
    protected boolean status;
    private Context context;

    private SharedPreferences sp;

    public MySwitcher(Context context) {
        this(context, null);
    }

    public MySwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        status = sp.getBoolean("pushMessage", false);

        if (status) {
            setImageResource(R.drawable.gesture_password_on);
        } else {
            setImageResource(R.drawable.gesture_password_off);
        }

    }

    public void changeStatus() {
        if (status) {
            setImageResource(R.drawable.gesture_password_off);
            status = false;
            JPushInterface.stopPush(context);
        } else {
            setImageResource(R.drawable.gesture_password_on);
            status = true;
            JPushInterface.resumePush(context);
        }
        // 保存推送开关状态
        SharedPreferences.Editor editor = sp.edit();
        // commit writes synchronously, so the value is stored before changeStatus returns.
        editor.putBoolean("pushMessage", status);
        editor.commit();

    }

}
