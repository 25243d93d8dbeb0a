/*
 * Drives the phone-number registration form. It inflates the layout and validates each field when
 * the field loses focus, showing a red or green status icon and a notice text beside it. Three
 * server requests (SMS code, nickname check, final registration) report back to this same object
 * and are told apart by the tags 0, 2 and 1. The "get code" button is locked behind a 60-second
 * countdown run by a Timer. onPause saves the remaining seconds with a timestamp so startTimer can
 * resume the countdown when the view is rebuilt. Submission is refused while any notice is
 * visible, so the focus listeners and the server error handler both feed the final check.
 */
package com.sollelia.ui.TabSubViews;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.RegisterAgreementSubView;
import com.sollelia.domain.model.UserRegisterModel;
import com.sollelia.ui.absTabSubView.AbsLoginSubView;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.sollelia.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册界面
 */
public class LoginRegisterSubView extends AbsLoginSubView implements
                                                          WebRequestTask.WebRequestCallbackInfc, OnClickListener {

    private static final long serialVersionUID = -6256632444686979982L;

    public LoginRegisterSubView(LoginViewController controller, LoginSubViewEnum subViewEnum) {
        super(controller, subViewEnum);
    }

    /**
     * Agreement checkbox state, starting ticked. Being static, the value is shared by every
     * instance of this view and persists for the life of the process.
     */
    private static boolean isChecked = true;

    private EditTextWithDeleteButton mInputPhone, mInputCode, et_nick, et_p1, et_p2, et_recommend_phone;
    private TextView mAgreement, mAgreement2;
    private TextView tv_get_code, tv_confirm, tv_get_contract;
    private TextView tv_phone_notice, tv_code_notice, tv_nick_notice, tv_p1_notice, tv_p2_notice;
    private ImageView iv_status_phone, iv_status_nick, iv_status_p1, iv_status_p2;

    private ImageView check;
    private TextView mPolicy;

    private String mPhonenumber;

    private String mNickname;

    /**
     * First password as last read from its field. It is refreshed by both password focus listeners
     * and by accomplishRegister.
     */
    protected String mP1;

    /**
     * Second password. After accomplishRegister's checks it is the value sent to the server.
     */
    protected String mP2;

    private String mVericode;

    private String mRecommendPhone;

    /**
     * A new Timer is created for each countdown. Its task cancels it once restartCounter reaches
     * zero.
     */
    private Timer timer;

    /**
     * Seconds remaining as read back from preferences in startTimer. It is only used to decide
     * whether a saved countdown should be resumed.
     */
    private int counter;

    /**
     * Live countdown value shown on the button. 60 means idle, and this is the value onPause
     * persists.
     */
    private int restartCounter;

    /**
     * Tags passed with each request and echoed back to onFinished and onException to identify
     * which call finished.
     */
    private static int obtainRegisterCodeTag = 0;

    private static int userRegisterTag = 1;

    protected static int checkNicknameTag = 2;

    /**
     * Last non-empty rcode from a code response. The same value is also written to the "code"
     * preferences, which is where accomplishRegister reads it.
     */
    private String mRcode;

    // 记录退出前时间
    private long savedTime;

    /**
     * Preferences file holding the countdown value and pause time between onPause and the next
     * initView.
     */
    private SharedPreferences sp;

    private boolean canCommit = false;

    protected String mPhone;

    // 收到消息0时将其中的文本填入验证码输入框
    Handler handler = new Handler() {

        // Message 0 carrying a String fills the code field. A null or empty text leaves the field
        // untouched, and every message still goes on to the default dispatch.
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 0) {
                String text = (String) msg.obj;
                if (!TextUtils.isEmpty(text)) {
                    mInputCode.setText(text);
                }
            }
            super.dispatchMessage(msg);
        }
    };

    /**
     * Every widget is looked up before setListener and startTimer run, because both dereference
     * these fields. sp is assigned before startTimer because startTimer reads it. The click
     * listeners set here on the three buttons are replaced in setListener; both paths end in
     * handleEvent.
     */
    @Override
    public void initView() {
        MobclickAgent.onEvent(context, "register");
        currentLayoutView = currentInflater.inflate(R.layout.view_register, null);
        mInputPhone = (EditTextWithDeleteButton) currentLayoutView.findViewById(R.id.et_input_phone);
        mInputCode = (EditTextWithDeleteButton) currentLayoutView.findViewById(R.id.et_input_veri_code);
        et_nick = (EditTextWithDeleteButton) currentLayoutView.findViewById(R.id.et_nick);
        et_p1 = (EditTextWithDeleteButton) currentLayoutView.findViewById(R.id.et_p1);
        et_p2 = (EditTextWithDeleteButton) currentLayoutView.findViewById(R.id.et_p2);
        et_recommend_phone = (EditTextWithDeleteButton) currentLayoutView.findViewById(R.id.et_recommend_phone);

        iv_status_phone = (ImageView) currentLayoutView.findViewById(R.id.iv_status_phone);
        iv_status_nick = (ImageView) currentLayoutView.findViewById(R.id.iv_status_nick);
        iv_status_p1 = (ImageView) currentLayoutView.findViewById(R.id.iv_status_p1);
        iv_status_p2 = (ImageView) currentLayoutView.findViewById(R.id.iv_status_p2);

        check = (ImageView) currentLayoutView.findViewById(R.id.iv_checkbox);
        // The checkbox uses this class's onClick, which forwards to handleEvent.
        check.setOnClickListener(this);
        tv_phone_notice = (TextView) currentLayoutView.findViewById(R.id.tv_phone_notice);
        tv_code_notice = (TextView) currentLayoutView.findViewById(R.id.tv_code_notice);
        tv_nick_notice = (TextView) currentLayoutView.findViewById(R.id.tv_nick_notice);
        tv_p1_notice = (TextView) currentLayoutView.findViewById(R.id.tv_p1_notice);
        tv_p2_notice = (TextView) currentLayoutView.findViewById(R.id.tv_p2_notice);

        tv_get_code = (TextView) currentLayoutView.findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(this);
        tv_get_contract = (TextView) currentLayoutView.findViewById(R.id.tv_get_contract);
        tv_get_contract.setOnClickListener(this);
        tv_confirm = (TextView) currentLayoutView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        mAgreement = (TextView) currentLayoutView.findViewById(R.id.tv_agreement);
        mAgreement.setOnClickListener(this);
        mAgreement2 = (TextView) currentLayoutView.findViewById(R.id.tv_agreement2);
        mAgreement2.setOnClickListener(this);
        setListener();

        sp = getActContext().getSharedPreferences("register_view_status", Activity.MODE_PRIVATE);
        startTimer();
        super.initView();
    }

    /**
     * 开始计时
     */
    private void startTimer() {
        // Restores the countdown saved by onPause. The default of 60 means a view with no saved
        // state starts idle.
        counter = sp.getInt("register_view_code_counter", 60);
        savedTime = sp.getLong("savedTime", 0);
        long currentTime = System.currentTimeMillis();
        // Example: saved counter 40 with savedTime 15 s ago gives 40 - 15 = 25. Since 15000 <
        // 40000, the button stays disabled and counts down from 25. After 50 s, or with a saved 60
        // (idle) or 0, the else branch resets to an enabled button instead. With no saved time,
        // savedTime 0 makes the elapsed time huge, which also leads to the reset.
        restartCounter = (int) (counter - (currentTime - savedTime) / 1000);
        // 判断是否需要重新计时
        if (counter != 60 && counter != 0 && currentTime - savedTime < counter * 1000) {
            // Ticks run on the Timer's background thread, so every widget change is posted through
            // runOnUiThread. The first tick fires immediately (delay 0), then one follows every
            // 1000 ms.
            timer = new Timer();
            tv_get_code.setClickable(false);
            tv_get_code.setBackgroundResource(R.drawable.bt_gray_s);
            // 每次递减
            timer.scheduleAtFixedRate(new TimerTask() {

                                          @Override
                                          public void run() {
                                              getActContext().runOnUiThread(new Runnable() {

                                                  @Override
                                                  public void run() {
                                                      tv_get_code.setText(String.valueOf(restartCounter) + "秒后重新获取");
                                                  }
                                              });
                                              // Once the count hits zero, a reset to 60 and a
                                              // green, clickable button is posted to the UI
                                              // thread. The timer is then cancelled so no further
                                              // ticks run.
                                              restartCounter--;
                                              // 中止计时
                                              if (restartCounter == 0) {
                                                  getActContext().runOnUiThread(new Runnable() {

                                                      @Override
                                                      public void run() {
                                                          restartCounter = 60;
                                                          tv_get_code.setClickable(true);
                                                          tv_get_code.setBackgroundResource(R.drawable.selector_bt_green);
                                                          tv_get_code.setText("获取验证码");
                                                      }
                                                  });
                                                  timer.cancel();
                                              }
                                          }
                                      },
                                      0,
                                      1000);
        } else {
            // Idle state. The value 60 here is what onPause will save, so the next startTimer also
            // lands in this branch.
            restartCounter = 60;
            tv_get_code.setClickable(true);
            tv_get_code.setBackgroundResource(R.drawable.selector_bt_green);
            tv_get_code.setText("获取验证码");
        }
    }

    /**
     * Each field gets a TextWatcher that clears its notice and status icon on any edit. It also
     * gets a focus listener that validates on focus loss and clears on focus gain, and the delete
     * button is shown only while the field is focused. Clearing notices on edit matters because
     * accomplishRegister blocks submission while any notice is visible.
     */
    private void setListener() {
        // These replace the click listeners assigned in initView. Both versions route to
        // handleEvent.
        tv_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleEvent(v);
            }
        });

        tv_get_contract.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleEvent(v);
            }
        });

        tv_get_code.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleEvent(v);
            }
        });

        mInputPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                tv_phone_notice.setVisibility(View.GONE);
                // Resource 0 removes the status icon rather than showing a neutral one.
                iv_status_phone.setImageResource(0);
            }
        });

        mInputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 失去焦点
                    mInputPhone.hideDeleteButton();
                    // The trimmed value is kept in mPhone; accomplishRegister reads the field
                    // again before submitting.
                    mPhone = mInputPhone.getText().toString().trim();
                    if (!StringUtil.isPhoneNm(mPhone)) {
                        tv_phone_notice.setVisibility(View.VISIBLE);
                        iv_status_phone.setImageResource(R.drawable.wrong);
                        tv_phone_notice.setText("您输入的手机号码格式不正确");
                    } else {
                        tv_phone_notice.setVisibility(View.GONE);
                        iv_status_phone.setImageResource(R.drawable.right);
                    }
                } else {
                    // 获取焦点
                    mInputPhone.showDeleteButton();
                    tv_phone_notice.setVisibility(View.GONE);
                    iv_status_phone.setImageResource(0);
                }
            }
        });

        mInputCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                tv_code_notice.setVisibility(View.GONE);
            }
        });

        mInputCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 失去焦点

                    mInputCode.hideDeleteButton();
                    mVericode = mInputCode.getText().toString().trim();
                    // Only emptiness is checked locally. Whether the code is correct or expired
                    // comes back from the server as registration error codes 5 and 6.
                    if (StringUtil.isEmpty(mVericode)) {
                        tv_code_notice.setVisibility(View.VISIBLE);
                        tv_code_notice.setText("请输入验证码");
                    } else {
                        tv_code_notice.setVisibility(View.GONE);
                    }
                } else {
                    // 获取焦点
                    mInputCode.showDeleteButton();
                    tv_code_notice.setVisibility(View.GONE);
                }
            }
        });

        et_p1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                tv_p1_notice.setVisibility(View.GONE);
                iv_status_p1.setImageResource(0);
            }
        });

        et_p1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 失去焦点
                    et_p1.hideDeleteButton();
                    // Both passwords are read so that leaving the first field can also report a
                    // mismatch against the second. Length is measured after trimming: a
                    // 5-character or 13-character value fails, while 6 to 12 passes.
                    mP1 = et_p1.getText().toString().trim();
                    mP2 = et_p2.getText().toString().trim();
                    if (StringUtil.isEmpty(mP1) || mP1.length() < 6 || mP1.length() > 12) {
                        tv_p1_notice.setVisibility(View.VISIBLE);
                        iv_status_p1.setImageResource(R.drawable.wrong);
                        tv_p1_notice.setText("密码应为6-12位字符");
                    } else if (mP2 != null && !mP1.equals(mP2)) {
                        tv_p2_notice.setVisibility(View.VISIBLE);
                        iv_status_p2.setImageResource(R.drawable.wrong);
                        tv_p2_notice.setText("两次输入密码不一致");
                    } else {
                        // A passing check clears and marks both fields green, since a match also
                        // resolves any earlier mismatch shown on the second field.
                        tv_p1_notice.setVisibility(View.GONE);
                        iv_status_p1.setImageResource(R.drawable.right);
                        tv_p2_notice.setVisibility(View.GONE);
                        iv_status_p2.setImageResource(R.drawable.right);
                    }
                } else {
                    // 获取焦点
                    et_p1.showDeleteButton();
                    tv_p1_notice.setVisibility(View.GONE);
                    iv_status_p1.setImageResource(0);
                }
            }
        });
        et_p2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                tv_p2_notice.setVisibility(View.GONE);
                iv_status_p2.setImageResource(0);
            }
        });

        et_p2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 失去焦点
                    et_p2.hideDeleteButton();
                    mP1 = et_p1.getText().toString().trim();
                    mP2 = et_p2.getText().toString().trim();
                    // Mirror of the first field's check from the second field's side. It reports
                    // the length rule before the mismatch.
                    if (StringUtil.isEmpty(mP2) || mP2.length() < 6 || mP2.length() > 12) {
                        iv_status_p2.setImageResource(R.drawable.wrong);
                        tv_p2_notice.setVisibility(View.VISIBLE);
                        tv_p2_notice.setText("密码应为6-12位字符");
                    } else if (mP2 != null && !mP2.equals(mP1)) {
                        iv_status_p2.setImageResource(R.drawable.wrong);
                        tv_p2_notice.setVisibility(View.VISIBLE);
                        tv_p2_notice.setText("两次输入密码不一致");
                    } else {
                        tv_p1_notice.setVisibility(View.GONE);
                        iv_status_p1.setImageResource(R.drawable.right);
                        tv_p2_notice.setVisibility(View.GONE);
                        iv_status_p2.setImageResource(R.drawable.right);
                    }
                } else {
                    // 获取焦点
                    et_p2.showDeleteButton();
                    tv_p2_notice.setVisibility(View.GONE);
                    iv_status_p2.setImageResource(0);
                }
            }
        });

        et_nick.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                tv_nick_notice.setVisibility(View.GONE);
                iv_status_nick.setImageResource(0);
            }
        });

        // The recommending phone is optional and gets no validation. Only the delete button
        // follows focus.
        et_recommend_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 获取焦点
                    et_recommend_phone.showDeleteButton();
                } else {
                    // 失去焦点
                    et_recommend_phone.hideDeleteButton();
                }
            }
        });

        et_nick.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 失去焦点
                    et_nick.hideDeleteButton();
                    // Checks run in order (empty, character rule, over 32, under 4) and the first
                    // failure wins. For example, "ab" passes isNick only to fail at the under-4
                    // check.
                    mNickname = et_nick.getText().toString().trim();
                    if (StringUtil.isEmpty(mNickname)) {
                        iv_status_nick.setImageResource(R.drawable.wrong);
                        tv_nick_notice.setVisibility(View.VISIBLE);
                        tv_nick_notice.setText("您还没有输入昵称");
                    } else if (!StringUtil.isNick(mNickname)) {
                        iv_status_nick.setImageResource(R.drawable.wrong);
                        tv_nick_notice.setVisibility(View.VISIBLE);
                        tv_nick_notice.setText("昵称不能包含特殊字符");
                    } else if (mNickname.length() > 32) {
                        iv_status_nick.setImageResource(R.drawable.wrong);
                        tv_nick_notice.setVisibility(View.VISIBLE);
                        tv_nick_notice.setText("昵称长度不能超过32位");
                    } else if (mNickname.length() < 4) {
                        iv_status_nick.setImageResource(R.drawable.wrong);
                        tv_nick_notice.setVisibility(View.VISIBLE);
                        tv_nick_notice.setText("昵称长度不能小于4位");
                    } else {
                        // After local checks pass, availability is asked of the server under
                        // checkNicknameTag and the field is marked green at once. A later
                        // onException switches it to red with a "taken" notice.
                        NetServiceManager.checkNickName(getActContext(),
                                                        false,
                                                        false,
                                                        null,
                                                        LoginRegisterSubView.this,
                                                        mNickname,
                                                        checkNicknameTag);
                        tv_nick_notice.setVisibility(View.GONE);
                        iv_status_nick.setImageResource(R.drawable.right);
                    }
                } else {
                    // 获取焦点
                    et_nick.showDeleteButton();
                    tv_nick_notice.setVisibility(View.GONE);
                    iv_status_nick.setImageResource(0);
                }
            }
        });
    }

    /**
     * 根据meta-data的name获取value，为空时返回def
     */
    private String getMetaDataValue(String name, String def) {
        // Returns def only when the key is absent or its value is null.
        String value = getMetaDataValue(name);
        return (value == null) ? def : value;
    }

    /**
     * 根据meta-data的name获取value
     */
    private String getMetaDataValue(String name) {
        // Reads meta-data from this app's own manifest. A NameNotFoundException surfaces as an
        // unchecked RuntimeException instead of being returned as null.
        Object value = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                                                                PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                // Meta-data values can be numbers, booleans or strings, so the raw Object is kept
                // and turned to text below; an integer 3 becomes "3".
                value = applicationInfo.metaData.get(name);
            }
        }
        catch (NameNotFoundException e) {
            throw new RuntimeException("Could not read the name in the manifest file.", e);
        }
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    /**
     * 获得当前app版本号
     */
    private String getAppVersionName() {
        // Starting from "" means a failed lookup returns an empty string instead of throwing.
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packinfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packinfo.versionName;
        }
        catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取所选联系人的手机号码
     */
    private String getContactPhone(Cursor cursor) {
        // Expects the cursor positioned on the picked contact's row. It returns "" when the
        // contact has no numbers or none of mobile type. With several mobile numbers, the last one
        // in query order wins, since each overwrites phoneResult.
        int phoneColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
        int phoneNum = cursor.getInt(phoneColumn);
        String phoneResult = "";
        if (phoneNum > 0) {
            // 获得联系人的ID号
            int idColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
            // The contact ID becomes the selection that limits the phone query to this contact's
            // numbers.
            String contactId = cursor.getString(idColumn);
            // 获得联系人电话的cursor
            Cursor phones = context.getContentResolver()
                                   .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                          null,
                                          ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                          null,
                                          null);
            if (phones.moveToFirst()) {
                for (; !phones.isAfterLast(); phones.moveToNext()) {
                    int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    int phone_type = phones.getInt(typeindex);
                    String phoneNumber = phones.getString(index);
                    // Only TYPE_MOBILE assigns a result; home, work and other types are skipped.
                    switch (phone_type) {
                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                            phoneResult = phoneNumber;
                    }

                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return phoneResult;
    }

    /**
     * Shows the title bar when this view returns to the foreground and resumes analytics session
     * tracking.
     */
    @Override
    public void onResume() {
        getActContext().getTitleBar().setVisibility(View.VISIBLE);
        MobclickAgent.onResume(context);
    }

    /**
     * Saves restartCounter together with the current time so startTimer can subtract the elapsed
     * seconds. When idle, 60 is saved, which startTimer treats as nothing to resume. commit writes
     * synchronously, so the state is stored before the view goes away.
     */
    @Override
    public void onPause() {
        long savedTime = System.currentTimeMillis();
        Editor editor = sp.edit();
        editor.putInt("register_view_code_counter", restartCounter);
        editor.putLong("savedTime", savedTime);
        editor.commit();

        // Hides the soft keyboard using the window token reached through the nickname field.
        getActContext().im.hideSoftInputFromWindow(et_nick.getWindowToken(), 0);
        MobclickAgent.onPause(context);
    }

    @Override
    public String getTitle() {
        return "注册";
    }

    @Override
    public OnClickListener getLeftListener() {
        // The back button pops this view off the login controller's stack.
        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                lvController.popView();
            }
        };
    }

    /**
     * Flips the flag and swaps the image to match. accomplishRegister refuses to submit while the
     * flag is false.
     */
    private void setCheckBoxStatus() {
        if (!isChecked) {
            check.setImageResource(R.drawable.checkbox_selected);
            isChecked = true;
        } else {
            check.setImageResource(R.drawable.checkbox);
            isChecked = false;
        }
    }

    @Override
    public void handleEvent(View view) {
        Intent mIntent;
        // Single dispatch point for both listener paths, keyed on the clicked view's ID.
        switch (view.getId()) {
            case R.id.tv_confirm:
                // 确定注册
                MobclickAgent.onEvent(context, "confirm_register");
                accomplishRegister();
                break;
            case R.id.tv_agreement:
                // 服务协议
                mIntent = new Intent(context, RegisterAgreementSubView.class);
                // Opens the agreement screen with its title and page address passed as extras.
                mIntent.putExtra("title", "服务协议");
                mIntent.putExtra("url", "http://www.lender-site.example/service.html");
                context.startActivity(mIntent);
                break;
            case R.id.iv_checkbox:
                setCheckBoxStatus();
                break;
            case R.id.tv_get_code:
                // 获取验证码
                sendVeriCode();
                break;
            case R.id.tv_get_contract:
                // 选择联系人
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // Request code 0 is the one onActivityResult matches to read the picked contact.
                context.startActivityForResult(intent, 0);
                break;

            case R.id.tv_agreement2:
                // 隐私协议
                mIntent = new Intent(context, RegisterAgreementSubView.class);
                mIntent.putExtra("title", "隐私协议");
                mIntent.putExtra("url", "http://www.lender-site.example/privacy.html");
                context.startActivity(mIntent);
                break;
        }
    }

    /**
     * Three gates run in order. First, every notice must be hidden and all five required fields
     * non-empty (the recommending phone is optional). Next comes a fresh password-pair check, then
     * the agreement checkbox. Passing all three builds the model and sends the registration with a
     * progress message; the outcome arrives under userRegisterTag.
     */
    private void accomplishRegister() {
        if (tv_phone_notice.getVisibility() == View.VISIBLE || tv_code_notice.getVisibility() == View.VISIBLE
            || tv_nick_notice.getVisibility() == View.VISIBLE || tv_p1_notice.getVisibility() == View.VISIBLE
            || tv_p2_notice.getVisibility() == View.VISIBLE || StringUtil.isEmpty(et_nick.getText().toString())
            || StringUtil.isEmpty(et_p1.getText().toString()) || StringUtil.isEmpty(et_p2.getText().toString())
            || StringUtil.isEmpty(mInputPhone.getText().toString())
            || StringUtil.isEmpty(mInputCode.getText().toString())) {
            MyUtil.showSpecToast(context, "请先完善信息");
        } else {
            // The second field may still hold focus, so its focus check may never have run. That
            // is why the pair is validated again here.
            mP1 = et_p1.getText().toString().trim();
            mP2 = et_p2.getText().toString().trim();
            if (StringUtil.isEmpty(mP2) || mP2.length() < 6 || mP2.length() > 12) {
                iv_status_p2.setImageResource(R.drawable.wrong);
                tv_p2_notice.setVisibility(View.VISIBLE);
                tv_p2_notice.setText("密码应为6-12位字符");
                return;
            } else if (mP2 != null && !mP2.equals(mP1)) {
                iv_status_p2.setImageResource(R.drawable.wrong);
                tv_p2_notice.setVisibility(View.VISIBLE);
                tv_p2_notice.setText("两次输入密码不一致");
                return;
            } else {
                tv_p1_notice.setVisibility(View.GONE);
                iv_status_p1.setImageResource(R.drawable.right);
                tv_p2_notice.setVisibility(View.GONE);
                iv_status_p2.setImageResource(R.drawable.right);
            }
            if (!isChecked) {
                MyUtil.showSpecToast(context, "请先查看并勾选协议");
            } else {
                mPhone = mInputPhone.getText().toString().trim();
                mVericode = mInputCode.getText().toString().trim();
                mNickname = et_nick.getText().toString().trim();
                mP2 = et_p2.getText().toString().trim();
                mRecommendPhone = et_recommend_phone.getText().toString().trim();
                // 获得r码
                String rcode = context.getSharedPreferences("code", Activity.MODE_PRIVATE).getString("r_rcode", "");
                UserRegisterModel model = new UserRegisterModel();
                model.setUserNickName(mNickname);
                model.setUserMobile(mPhone);
                // The second password is sent, which equals the first after the check above.
                model.setUserPassword(mP2);
                model.setmCode(mVericode);
                model.setrCode(rcode);
                // Falls back to "1" when the manifest has no channel entry.
                model.setChannelId(getMetaDataValue("UMENG_CHANNEL", "1"));
                // "" when the package lookup fails.
                model.setSoftWareVersion(getAppVersionName());
                model.setRecommendMobile(mRecommendPhone);
                NetServiceManager.userRegister(context,
                                               true,
                                               true,
                                               "正在提交信息...",
                                               LoginRegisterSubView.this,
                                               model,
                                               userRegisterTag);
            }
        }
    }

    /**
     * The phone number is checked locally, with separate messages for empty and badly formatted
     * input, before the code request goes out with tag 0. The countdown starts only in onFinished,
     * so a failed request leaves the button enabled.
     */
    private void sendVeriCode() {
        mPhonenumber = mInputPhone.getText().toString().trim();
        if (StringUtil.isEmpty(mPhonenumber)) {
            tv_phone_notice.setVisibility(View.VISIBLE);
            iv_status_phone.setImageResource(R.drawable.wrong);
            tv_phone_notice.setText("您还没有输入手机号码");
        } else if (!StringUtil.isPhoneNm(mPhonenumber)) {
            tv_phone_notice.setVisibility(View.VISIBLE);
            iv_status_phone.setImageResource(R.drawable.wrong);
            tv_phone_notice.setText("您输入的手机号码格式不正确");
        } else {
            NetServiceManager.obtainUserRegisterCode(context,
                                                     true,
                                                     true,
                                                     "正在获取验证信息...",
                                                     LoginRegisterSubView.this,
                                                     mPhonenumber,
                                                     obtainRegisterCodeTag);
        }
    }

    @Override
    public WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {}

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int tag) {}

    /**
     * Results are dispatched by tag. A successful code request restarts the countdown from 60 with
     * a fresh timer, which works the same as startTimer's resume path. It then stores the returned
     * rcode.
     */
    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        if (tag == obtainRegisterCodeTag) {
            // 正确获取验证码
            MyUtil.showSpecToast(context, "验证码已发送，请注意查收");
            restartCounter = 60;
            timer = new Timer();
            tv_get_code.setClickable(false);
            tv_get_code.setBackgroundResource(R.drawable.bt_gray_s);
            timer.scheduleAtFixedRate(new TimerTask() {

                                          @Override
                                          public void run() {
                                              getActContext().runOnUiThread(new Runnable() {

                                                  @Override
                                                  public void run() {
                                                      tv_get_code.setText(String.valueOf(restartCounter) + "秒后重新获取");
                                                  }
                                              });
                                              restartCounter--;
                                              if (restartCounter == 0) {
                                                  getActContext().runOnUiThread(new Runnable() {

                                                      @Override
                                                      public void run() {
                                                          restartCounter = 60;
                                                          tv_get_code.setClickable(true);
                                                          tv_get_code.setBackgroundResource(R.drawable.selector_bt_green);
                                                          tv_get_code.setText("获取验证码");
                                                      }
                                                  });
                                                  timer.cancel();
                                              }
                                          }
                                      },
                                      0,
                                      1000);
            // A non-empty rcode is kept in mRcode and saved as r_rcode in the "code" preferences,
            // where accomplishRegister reads it when building the model.
            String rcode = result.result.getString("rcode");
            if (!StringUtil.isEmpty(rcode)) {
                mRcode = rcode;
                // 处理r_code
                SharedPreferences sp = context.getSharedPreferences("code", Activity.MODE_PRIVATE);
                Editor editor = sp.edit();
                editor.putString("r_rcode", rcode);
                editor.commit();
            }
        } else if (tag == checkNicknameTag) {
            // The server accepted the nickname, confirming the green state set when the check was
            // sent.
            iv_status_nick.setImageResource(R.drawable.right);
            tv_nick_notice.setVisibility(View.GONE);
        } else if (tag == userRegisterTag) {
            MyUtil.showSpecToast(context, "注册成功！请登录");
            // A successful registration pops this view so the user can log in.
            lvController.popView();
        }

    }

    /**
     * Maps server error codes per request to notices; codes not listed show nothing. The same
     * number means different things per request: 4 is "already sent" for the code request but
     * "already registered" for registration. A shown notice also blocks accomplishRegister until
     * its field is edited.
     */
    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        if (tag == obtainRegisterCodeTag) {
            // 出错处理
            switch (e.code) {
                case 9:// 系统异常
                    MyUtil.showSpecToast(context, "系统异常");
                    break;
                case 4: // 验证码已经发送
                    tv_code_notice.setVisibility(View.VISIBLE);
                    tv_code_notice.setText("验证码已经发送，无需重复获取");
                    break;
                case 5: // 手机无效
                    iv_status_phone.setImageResource(R.drawable.wrong);
                    tv_phone_notice.setVisibility(View.VISIBLE);
                    tv_phone_notice.setText("手机号码无效");
                    break;
                case 6: // 手机号码已被占用
                    iv_status_phone.setImageResource(R.drawable.wrong);
                    tv_phone_notice.setVisibility(View.VISIBLE);
                    tv_phone_notice.setText("手机号码已被占用");
            }
        } else if (tag == checkNicknameTag) {
            // Any error from the nickname check is shown as the nickname being taken, without
            // looking at e.code.
            iv_status_nick.setImageResource(R.drawable.wrong);
            tv_nick_notice.setVisibility(View.VISIBLE);
            tv_nick_notice.setText("昵称已被占");
        } else if (tag == userRegisterTag) {
            switch (e.code) {
                case 9:// 系统异常
                    MyUtil.showSpecToast(context, "系统异常");
                    break;
                case 2: // 手机无效
                    iv_status_phone.setImageResource(R.drawable.wrong);
                    tv_phone_notice.setVisibility(View.VISIBLE);
                    tv_phone_notice.setText("手机号无效");
                    break;
                case 4: // 手机号码已被注册
                    iv_status_phone.setImageResource(R.drawable.wrong);
                    tv_phone_notice.setVisibility(View.VISIBLE);
                    tv_phone_notice.setText("手机号码已经注册");
                    break;
                case 5://验证码已经过期
                    tv_code_notice.setVisibility(View.VISIBLE);
                    tv_code_notice.setText("验证码已过期");
                    break;
                case 6://验证码不正确
                    tv_code_notice.setVisibility(View.VISIBLE);
                    tv_code_notice.setText("验证码不正确");
                    break;
                case 7://昵称不可用
                    iv_status_nick.setImageResource(R.drawable.wrong);
                    tv_nick_notice.setVisibility(View.VISIBLE);
                    tv_nick_notice.setText("昵称不可用");
                    break;
                case 8://昵称已被占用
                    iv_status_nick.setImageResource(R.drawable.wrong);
                    tv_nick_notice.setVisibility(View.VISIBLE);
                    tv_nick_notice.setText("昵称已被占用");
                    break;
            }
        }
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {}

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {}

    /**
     * Handles the contact pick started with request code 0. data is null when the picker is
     * dismissed, which leaves the field unchanged. Otherwise the recommending phone field gets the
     * contact's mobile number, or "" if there is none.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case 0:
                    // 若到达通讯录界面
                    Cursor cursor = context.managedQuery(data.getData(), null, null, null, null);
                    if (cursor != null) {
                        // Moves to the single picked row before getContactPhone reads its columns.
                        cursor.moveToFirst();

                        // 获得选中联系人的电话号码
                        String phoneNumber = getContactPhone(cursor);

                        et_recommend_phone.setText(phoneNumber);

                        // Cursors from managedQuery are tracked by the activity; this code closes
                        // them itself only below API 14. Any exception on close is ignored.
                        if (Build.VERSION.SDK_INT < 14) {
                            try {
                                cursor.close();
                            }
                            catch (Exception e) {}
                        }

                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Serves the views registered with this object as listener, such as the checkbox and the
        // agreement links.
        handleEvent(v);
    }

}
