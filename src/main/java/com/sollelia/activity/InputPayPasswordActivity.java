/*
 * Collects a six-digit payment password on a custom keyboard and checks it with the server before
 * returning to the caller. Typed characters go into an EditText whose TextWatcher mirrors the
 * length as a row of dot images and makes confirm clickable only at exactly six characters.
 * Confirm reads the text from KeyboardManager and sends it through
 * NetServiceManager.checkUserPayPwd with checkUserPayPwdTag. onFinished and onException react only
 * to that tag. Cancel and the Back key both go through a confirmation dialog before the screen
 * closes.
 */
package com.sollelia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.BitmapUtil;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.KeyboardManager;
import com.sollelia.sollelia.R;

public class InputPayPasswordActivity extends XSBaseAct implements WebRequestTask.WebRequestCallbackInfc,View.OnClickListener{
	private static final long serialVersionUID = -8718161551613051603L;
	/**
	 * Tag sent with the verification request; onFinished and onException act only on responses
	 * that carry it, so other requests routed here are ignored.
	 */
	private static int checkUserPayPwdTag = 1;

	private EditText inputContainer;//接收输入数字的长条
	private LinearLayout dotsContainer; //圆点的容器
	private int containerWidth;	//圆点容器的宽度
	private TextView tv_confirm;//确认按钮
	private TextView tv_cancel;//取消按钮
	private TextView tv_forget_pay_password;//密码遗忘
	/**
	 * Filled only when confirm is pressed, from keyboardManager rather than from inputContainer,
	 * and passed as the verification argument.
	 */
	private String payPassword;//支付密码
	private View ll_container;
	private String veriCode;
	/**
	 * Owns the custom keyboard; showKeyboard is given inputContainer as its target, and
	 * cleanInputText resets the text that confirm later reads.
	 */
	private KeyboardManager keyboardManager;

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_pay_password);
		
		dotsContainer = (LinearLayout) findViewById(R.id.ll_dots_container);
		inputContainer = (EditText) findViewById(R.id.et_input_pay_container);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_forget_pay_password = (TextView) findViewById(R.id.tv_forget_pay_password);
		ll_container = findViewById(R.id.ll_pay_container);
		// Must exist before any focus change, because onWindowFocusChanged calls
		// showInputPayPassword as soon as the window first gains focus.
		keyboardManager = new KeyboardManager();

		tv_forget_pay_password.setOnClickListener(this);

		tv_cancel.setOnClickListener(this);
		dotsContainer.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);
		// Runs after the views are bound, because the watcher it installs uses inputContainer,
		// dotsContainer and tv_confirm.
		initInputPayPasswordLayout();
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The keyboard is shown again every time the window regains focus, for example on first
		// display and after the cancel dialog closes.
		if(hasFocus){
			showInputPayPassword(inputContainer);
		}
		super.onWindowFocusChanged(hasFocus);
	}
	@Override
	public void handleEvent(View view) {
		switch (view.getId()) {
		case R.id.tv_cancel:
			showNoticeDialog();
			break;
		case R.id.tv_confirm :
			payPassword = keyboardManager.getInputText();
			// Fewer than six characters only shows a toast; no request is sent.
			if(payPassword.length() < 6) {
				MyUtil.showSpecToast(getApplicationContext(), "支付密码为6位");
			} else {
				MobclickAgent.onEvent(this, "pay_order");
				NetServiceManager.checkUserPayPwd(this, true, false, "正在验证信息...", this, checkUserPayPwdTag, payPassword);
			}
			break;
		case R.id.tv_forget_pay_password:
			// Clears the typed digits, opens the tab screen on the retrieve-pay-password view, and
			// finishes so Back does not return to this half-filled screen.
			keyboardManager.cleanInputText();
			Intent intent = new Intent(InputPayPasswordActivity.this, SolleliaTabAct.class);
			intent.putExtra("targetView", TabSubViewEnum.MORETABRETREIVEPAYPASSWORDSUBVIEW);
			startActivity(intent);
			finish();
			break;
		case R.id.ll_dots_container:
			showInputPayPassword(inputContainer);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Hides the system soft input on pause so it is not left over this window.
		im.hideSoftInputFromWindow(inputContainer.getWindowToken(), 0);
	}
	/**
	 * 初始化支付密码面板,设置监听并控制圆点的个数
	 */
	public void initInputPayPasswordLayout(){
		inputContainer.addTextChangedListener(new TextWatcher(){
			private int tempLength = 0;
			private boolean addFlag = false;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Confirm is clickable only at exactly six characters; any other length, including
				// zero, disables it.
				if(s.length()==6){
					tv_confirm.setClickable(true);
				}else{
					tv_confirm.setClickable(false);
				}
				// The length is compared with the one from the previous callback; for example,
				// going from 2 to 3 adds a dot, and going from 3 to 2 removes one.
				addFlag = tempLength >= s.length() ? false : true;
				ImageView iv = new ImageView(InputPayPasswordActivity.this);
				iv.setImageDrawable(getResources().getDrawable(R.drawable.dot_black));
				if(addFlag){
					dotsContainer.addView(iv);
					// The cast is done after addView, because LinearLayout gives the child its
					// LinearLayout.LayoutParams when it is added.
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
					// Each of six slots gets width/6 and the dot is centred in it; with a 600 px
					// container and a 30 px dot (10 dp at 3x), the margins are (100 − 30) / 2 = 35
					// px on each side.
					lp.leftMargin = lp.rightMargin = (dotsContainer.getWidth()/6 - BitmapUtil.dip2px(getApplicationContext(), 10.0f))/2;
					lp.width = lp.height = BitmapUtil.dip2px(getApplicationContext(), 10.0f);
					iv.setLayoutParams(lp);
				}else{
					// An empty text, as after cleanInputText, removes every dot at once; any other
					// shrink removes just one dot.
					if(s.length() == 0){
						dotsContainer.removeAllViews();
					}else{
						dotsContainer.removeViewAt(0);
					}
				}
				// Saved so the next callback can tell growth from shrinkage.
				tempLength = s.length();
			}
		});
	}
	/**
	 * 显示输入支付密码面板
	 */
	public void showInputPayPassword(EditText dotsEditText) {
		// The system input method is hidden first so that only the custom keyboard is shown; it
		// takes two fifths of XSApplication.HEIGHT and is passed 6.
		if(im.isActive()){
			im.hideSoftInputFromWindow(inputContainer.getWindowToken(), 0);
		}
		keyboardManager.showKeyboard(this, ll_container, inputContainer, XSApplication.HEIGHT*2/5, 6, false, new KeyboardManager.OnkeyboardDismissListener() {

			@Override
			public void onDismiss() {}
		}, true);
	}
	@Override
	public void onClick(View v) {
		handleEvent(v);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if(tag == checkUserPayPwdTag){
			// The result is set only when the screen was started for a result; code 1000 with an
			// empty Intent tells the caller the check passed. The keyboard is hidden before
			// finishing. Without a calling activity the screen stays open.
			if(getCallingActivity() != null){
				Intent data = new Intent();
				setResult(1000, data);
				if(keyboardManager.isKeyboardShowing()){
					keyboardManager.hideKeyboard();
				}
				finish();
			}
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// A rejected password shows a toast, clears the input (the watcher then removes all dots
		// and disables confirm) and logs an analytics event.
		if(tag == checkUserPayPwdTag){
			MyUtil.showSpecToast(getApplicationContext(), "支付密码有误，请重新输入");
			keyboardManager.cleanInputText();
			MobclickAgent.onEvent(this, "pay_order_failed");
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back is consumed and replaced by the cancel dialog, so it never closes the screen
		// directly.
		case KeyEvent.KEYCODE_BACK:
			showNoticeDialog();
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 弹出退出提示框
	 */
	private void showNoticeDialog() {
		// The positive button finishes without setResult, so the caller gets the default cancelled
		// result; the negative button only dismisses the dialog.
		new AlertDialog.Builder(this)
		.setMessage("确定取消本次支付？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				InputPayPasswordActivity.this.finish();
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		})
		.show();
	}

}
