/*
 * Runs the sign-up screen. It validates the nickname, phone number, password and verification code
 * on the device, then sends two kinds of requests through NetServiceManager, with this activity as
 * the callback. Each request carries a tag, so the shared callbacks can tell the code request from
 * the register request. A successful code request saves the returned rcode in the "code"
 * SharedPreferences, and registration reads it back from there. Registration therefore depends on
 * a code request having succeeded at some earlier point. The agreement checkbox turns both action
 * buttons on or off together.
 */
package com.sollelia.sollelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.domain.model.UserRegisterModel;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

public class RegisterActivity extends BaseActivity implements WebRequestTask.WebRequestCallbackInfc {
    //定义成员变量
    private TextView accomplish;//完成按钮
    private ImageView visible;//眼睛图标
    private boolean isVisible;//眼睛图标状态
    /**
     * Because the field is static, every instance of this activity shares it, and it keeps its
     * value while the process lives; setCheckBoxStatus flips it on each tap.
     */
    private static boolean isChecked = true;//CheckBox的状态，注册的时候必须勾选这个
    private ImageView check;
    private TextView sendCode;//发送验证码按钮
    private TextView mPolicy;//用户协议
    private EditText inputNickname;
    private EditText inputPhonenumber;
    private EditText setPwd;
    private EditText inputVericode;
    private String mNickname;//获取的用户昵称
    private String mPhonenumber;//获取的用户手机号码
    private String mPassword;//获取的用户注册时设置的密码
    private String mVericode;//获取的验证码
    /**
     * Holds the latest non-empty rcode, but registration reads the stored preference rather than
     * this field.
     */
    private String mRcode;//获取到的rcode
    /**
     * Both tags are passed into the requests and come back unchanged in onFinished and
     * onException; they must stay different or the two responses would be handled the same way.
     */
    private static int obtainRegisterCodeTag = 0;//获取验证码请求的标记
    private static int userRegisterTag = 1;//注册请求的标记
    @Override
    public void init() {
        setContentView(R.layout.view_register);
        com.sollelia.util.Utility.hideOtherVersionsViews(getWindow().getDecorView(), "oldest");
        visible = (ImageView) findViewById(R.id.iv_visible);
        check = (ImageView) findViewById(R.id.iv_checkbox);
        sendCode = (TextView) findViewById(R.id.iv_send_verify_code);
        accomplish = (TextView) findViewById(R.id.iv_accomplish);
        inputNickname = (EditText) findViewById(R.id.et_input_nickname);
        inputPhonenumber = (EditText) findViewById(R.id.et_input_phone);
        setPwd = (EditText) findViewById(R.id.et_set_pwd);
        inputVericode = (EditText) findViewById(R.id.et_input_verify);
        mPolicy = (TextView) findViewById(R.id.tv_agreement);
        // Lets embedded links in the agreement text react to taps instead of being plain text.
        mPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // Must run after the views above are found, since it attaches listeners to them.
        setListener();
    }
    /**
     * 为各个控件添加上监听事件
     */
    public void setListener() {
        // The activity itself is the click listener for all four views; onClick dispatches on the
        // view id.
        visible.setOnClickListener(this);//设置监听事件
        check.setOnClickListener(this);
        sendCode.setOnClickListener(this);
        sendCode.setClickable(true);//设置默认发送验证码是可以点击的
        accomplish.setOnClickListener(this);
        accomplish.setClickable(true);//设置默认的完成按钮是可以点击的
    }

    /**
     * 设置直接点击事件
     */
    @Override
    public void onClick(View v) {
        // The base class handles the click first; ids not listed below get no further handling
        // here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_checkbox:
                setCheckBoxStatus();
                break;
            case R.id.iv_send_verify_code:
                sendVeriCode();
                break;
            case R.id.iv_visible:
                setPasswordVisibility();
                break;
            case R.id.iv_accomplish:
                accomplishRegister();
                break;
        }
    }
    /**
     * Checks run in order and only the first failure is shown, as a toast. For example, the
     * nickname "ab" passes the empty and special-character checks but stops at the minimum length
     * of 4. All inputs are trimmed first, so the password "  12345 " counts as 5 characters and is
     * rejected.
     */
    private void accomplishRegister() {
        mNickname = inputNickname.getText().toString().trim();
        mPhonenumber = inputPhonenumber.getText().toString().trim();
        mPassword = setPwd.getText().toString().trim();
        mVericode = inputVericode.getText().toString().trim();//获取codeedittext中的验证码
        if (StringUtil.isEmpty(mNickname)) {//输入的昵称是否为空
            Toast.makeText(this, "您还没有输入昵称", Toast.LENGTH_SHORT).show();
        } else if (!com.sollelia.util.StringUtil.isNick(mNickname)) {//昵称是否包含特殊字符
            Toast.makeText(this, "昵称不能包含特殊字符", Toast.LENGTH_SHORT).show();
        } else if (mNickname.length() > 32) {//昵称长度不能超过32位
            Toast.makeText(this, "昵称长度不能超过32位", Toast.LENGTH_SHORT).show();
        } else if (mNickname.length() < 4) {//昵称长度不能小于4位
            Toast.makeText(this, "昵称长度不能小于4位", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isEmpty(mPhonenumber)) {//输入的手机号码是否为空
            Toast.makeText(this, "您还没有输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!com.sollelia.util.StringUtil.isPhoneNm(mPhonenumber)) {//输入的手机号码是否正确
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isEmpty(mPassword)) {//判断密码是否为空
            Toast.makeText(this,"您还没有设置密码", Toast.LENGTH_SHORT).show();
        }else if (mPassword.length() < 6 || mPassword.length() > 12) {//判断密码的长度
            Toast.makeText(this, "密码应为6-12位", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isEmpty(mVericode)) {//手机验证码是否为空
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {//上述所有的条件均满足时，就调用注册接口完成注册
            // Falls back to an empty string when no code request has stored an rcode yet; the
            // request is still sent and the server decides.
            SharedPreferences sp = getSharedPreferences("code", MODE_PRIVATE);
            String rcode = sp.getString("r_rcode", "");
            UserRegisterModel model = new UserRegisterModel();
            model.setUserNickName(mNickname);
            model.setUserMobile(mPhonenumber);
            model.setUserPassword(mPassword);
            model.setmCode(mVericode);
            model.setrCode(rcode);
            // The reply arrives in onFinished or onException carrying userRegisterTag.
            NetServiceManager.userRegister(this, true, true, "", this, model, userRegisterTag);
        }
    }
    /**
     * Only the phone number is checked here; the nickname and password are not needed to request a
     * code.
     */
    private void sendVeriCode() {
        mPhonenumber = inputPhonenumber.getText().toString().trim();
        if (StringUtil.isEmpty(mPhonenumber)) {//手机号码是否为空
            Toast.makeText(this, "您还没有输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!com.sollelia.util.StringUtil.isPhoneNm(mPhonenumber)) {//手机号码是否正确
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else {
            // The message string is passed to the request, presumably as progress text while it
            // runs; the reply carries obtainRegisterCodeTag.
            NetServiceManager.obtainUserRegisterCode(this, true, true, "正在获取验证码", this, mPhonenumber, obtainRegisterCodeTag);
        }
    }
    /**
     * When the box is unchecked, both buttons get a gray background and are made unclickable, so
     * their taps never reach onClick. Checking it again restores the enabled backgrounds and
     * clickability.
     */
    private void setCheckBoxStatus() {
        if (!isChecked) {//checkBox 未选中
            check.setImageResource(R.drawable.checkbox_selected);//设置成选中的状态
            isChecked = true;//checkBox的状态设置为true状态
            //修改进行注册的两个状态
            sendCode.setBackgroundResource(R.drawable.selector_send_verify_code);//设置发送验证码的状态
            sendCode.setClickable(true);//设置可以点击
            accomplish.setBackgroundResource(R.drawable.selector_bt_green);//设置完成按钮的状态
            accomplish.setClickable(true);//设置可以点击
        }
        else {
            check.setImageResource(R.drawable.checkbox);//设置成未选中的状态
            isChecked = false;//checkBox的状态设置为false
            //修改进行注册的两个状态
            sendCode.setBackgroundResource(R.drawable.bt_bg_gray);//设置发送验证码的状态
            sendCode.setClickable(false);//设置还是不可以点击的
            accomplish.setBackgroundResource(R.drawable.bt_bg_gray);//设置完成按钮的状态
            accomplish.setClickable(false);//设置还是不可以点击的
        }
    }
    /**
     * isVisible starts false, so the first tap reveals the password and the next tap hides it
     * again.
     */
    private void setPasswordVisibility() {
        if (!isVisible) {//密码是不显示的
            visible.setImageResource(R.drawable.bt_hide_pwd);//设置显示的密码背景
            setPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//设置editText显示密码的属性
            isVisible = true;//设置为可见的状态
        } else {//密码是可见的状态
            visible.setImageResource(R.drawable.bt_show_pwd);//设置隐藏的密码背景
            setPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置editText隐藏密码的属性
            isVisible = false;//设置为不可见的状态
        }
    }
    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }
    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        // The success toast shows before the rcode is read.
        if (tag == obtainRegisterCodeTag) {//发送验证码请求返回的结果
            Toast.makeText(this, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
            // If the response has no rcode, the field and preference keep their earlier values.
            // commit writes synchronously, so the value is saved before register can read it.
            String rcode=result.result.getString("rcode");
            if(!StringUtils.isEmpty(rcode)){
                mRcode=rcode;
                SharedPreferences sp = getSharedPreferences("code", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("r_rcode", rcode);
                editor.commit();
            }
        }else if(tag == userRegisterTag){//注册请求返回的结果
            //当注册成功时，启动登录的界面，跳转完成后，将注册的界面关闭
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        if(tag == obtainRegisterCodeTag){//发送验证码请求失败
            // Only the listed codes show a message; any other code for this request fails
            // silently.
            switch (e.code){
                case 4:
                    Toast.makeText(this, "验证码已经发送，无需重复获取", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(this, "手机号码无效", Toast.LENGTH_SHORT).show();
                    break;
                case 9:
                    Toast.makeText(this, "系统异常", Toast.LENGTH_SHORT).show();
                    break;
            }
        }else if(tag == userRegisterTag){//注册请求失败
            // Each known register error code has its own toast; unlisted codes show nothing.
            switch (e.code){
                case 2:
                    Toast.makeText(this, "手机号无效", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(this, "手机号码已经注册", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(this, "验证码已过期", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    Toast.makeText(this, "昵称不可用", Toast.LENGTH_SHORT).show();
                    break;
                case 8:
                    Toast.makeText(this, "昵称已被占用", Toast.LENGTH_SHORT).show();
                    break;
                case 9:
                    Toast.makeText(this, "系统异常", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object obj, int tag) {

    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
