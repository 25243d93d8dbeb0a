/*
 * Binds or changes the user's email using a code sent to that address. The is_change extra is read
 * on every onResume and picks the label and title. A successful code request stores its send time
 * in the email_bind preferences and starts a one-second Timer that drives EmailBindCountdownTask.
 * onResume uses the stored time to pick up a countdown that is still running when the activity
 * comes back. Any other successful response counts as a completed bind and returns to
 * PersonalSettingActivity.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import java.util.Timer;

import org.json.JSONObject;

import unnamed.NetworkCallbacks;
import unnamed.EmailBindBackListener;
import unnamed.EmailTextWatcher;
import unnamed.EmailBindGetCodeClickListener;
import unnamed.BindEmailClickListener;
import unnamed.EmailBindCountdownTask;
import unnamed.ToastUtil;

public class EmailBindActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {

    /**
     * Keys in the email_bind preferences; START_TIME is written when a code is sent, and onResume
     * reads both keys, with 0 meaning unset.
     */
    private final String END_TIME = "end_time";
    private final String START_TIME = "start_time";
    public EditTextWithDeleteButtonNoBG email, code;
    public Button get_code, bind_email_bt;
    private TextView is_top_label;
    private SharedPreferences sp;
    public Timer timer;
    /**
     * 验证码倒计时剩余秒数
     */
    public int remainTime = 180;
    public boolean isChangeEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftButton(R.drawable.selector_title_back, "", new EmailBindBackListener(this));
        setContentView(R.layout.email_bind_activity);
        is_top_label = (TextView) findViewById(R.id.is_top_label);
        email = (EditTextWithDeleteButtonNoBG) findViewById(R.id.email);
        code = (EditTextWithDeleteButtonNoBG) findViewById(R.id.code);
        get_code = (Button) findViewById(R.id.get_code);
        bind_email_bt = (Button) findViewById(R.id.bind_email_bt);
        sp = getSharedPreferences("email_bind", MODE_PRIVATE);
        if (savedInstanceState != null) {
            email.setText(savedInstanceState.getString("email"));
        }

        email.addTextChangedListener(new EmailTextWatcher(this));
        get_code.setOnClickListener(new EmailBindGetCodeClickListener(this));
        bind_email_bt.setOnClickListener(new BindEmailClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the trimmed email survives recreation; onCreate puts it back when
        // savedInstanceState is present.
        outState.putString("email", email.getText().toString().trim());
        super.onSaveInstanceState(outState);
    }


    @Override
    public void requestSuccess(JSONObject json, String requestTag) {
        // The tag is compared as spelled, ignoring case; commit writes the start time
        // synchronously before the countdown begins.
        if ("sendEamilBindCode".equalsIgnoreCase(requestTag)) {
            ToastUtil.show(this, "验证码发送成功！");
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(START_TIME, System.currentTimeMillis());
            editor.commit();
            startTimer();
        } else {
            ToastUtil.show(this, "邮箱绑定成功！");
            startActivity(new Intent(getApplicationContext(), PersonalSettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    @Override
    public void requestException(int result, JSONObject json, String requestTag) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isChangeEmail = getIntent().getBooleanExtra("is_change", false);
        if (!isChangeEmail) {
            is_top_label.setText("认证邮箱可接收每月账单及活动信息");
            setTitle("邮箱认证");
        } else {
            is_top_label.setText("获取验证邮件");
            setTitle("邮箱修改");
        }
        long start_time = sp.getLong(START_TIME, 0L);
        long end_time = sp.getLong(END_TIME, 0L);
        if (start_time == 0L && end_time == 0L) {
            remainTime = 180;
        } else {
            // The end_time terms cancel, leaving 180000 minus the time since start_time: a code
            // sent 60 s ago gives 120000 ms, so remainTime is 120 and the countdown resumes.
            long after_millis = 180000L - (System.currentTimeMillis() - end_time) - (end_time - start_time);
            remainTime = (int) (after_millis / 1000);
        }
        // Only a value strictly between 0 and 180 resumes the countdown; an expired one comes out
        // negative and, like the unset case, resets to 180 with the button enabled.
        if (remainTime > 0 && remainTime < 180) {
            get_code.setText(remainTime + "S后重新获取");
            startTimer();
        } else {
            remainTime = 180;
            get_code.setEnabled(true);
            get_code.setText("获取验证码");
        }
    }

    private void startTimer() {
        // Each call cancels any earlier Timer before creating a new one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The task runs at once and then every 1000 ms on the Timer's own background thread, not
        // the main thread.
        timer.scheduleAtFixedRate(new EmailBindCountdownTask(this), 0, 1000);
    }
}
