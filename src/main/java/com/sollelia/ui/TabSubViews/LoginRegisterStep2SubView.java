/*
 * Shows the second registration page, where the user picks a nickname, sets a password twice and
 * may give a recommender's phone, either typed or picked from contacts. Leaving the nickname field
 * runs local nickname checks and then a server check, whose reply turns a label green or red. The
 * finish button repeats the nickname checks and validates both passwords. It then sends a
 * UserRegisterModel built from these fields, the phone and code step one put in XSApplication, the
 * rcode step one saved in preferences, the manifest channel and the app version. Replies to both
 * requests come back to onFinished or onException, told apart by their tags.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.activity.XSLoginActivity;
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
import com.sollelia.sollelia.R;

//第二步填写昵称
public class LoginRegisterStep2SubView extends AbsLoginSubView implements WebRequestCallbackInfc, OnClickListener {

	private static final long serialVersionUID = 6263006883945138982L;
	private String mNickname;
	private EditText inputNickname;
	private EditText inputPassword1;
	private EditText inputPassword2;
	private TextView mNickNameUsable;
	private String mPassword1;
	private String mPassword2;
	private String mRecommendPhone;
	private EditText iRecommendPhone;
	/**
	 * Sent with the register and nickname-check requests and compared in the callbacks to tell
	 * their replies apart.
	 */
	private static int userRegisterTag = 1;
	private static int checkNicknameTag = 0;

	public LoginRegisterStep2SubView(LoginViewController vController, LoginSubViewEnum enumValue) {
		super(vController, enumValue);
	}

	@Override
	public void initView() {
		MobclickAgent.onEvent(context, "register_step2");
		currentLayoutView = currentInflater.inflate(R.layout.view_register_step2, null);
		inputNickname = (EditText) currentLayoutView.findViewById(R.id.et_input_nickname);
		inputPassword1 = (EditText) currentLayoutView.findViewById(R.id.et_set_password);
		inputPassword2 = (EditText) currentLayoutView.findViewById(R.id.et_confirm_password);
		iRecommendPhone=(EditText) currentLayoutView.findViewById(R.id.et_recommend_phone);
		mNickNameUsable = (TextView) currentLayoutView.findViewById(R.id.tv_nickname_usable);
		currentLayoutView.findViewById(R.id.tv_contacts).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.tv_accomplish).setOnClickListener(this);

		// Losing focus checks the nickname. Gaining focus hides the previous availability label,
		// so an old result is not shown while the user edits.
		inputNickname.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (!hasFocus) {
					// A failed local check has already shown a toast, so no server request is
					// made.
					if (!nicknameAccepted()) {
						return;
					}
					// mNickname is read again and rechecked when registration is submitted.
					NetServiceManager.checkNickName(getActContext(), false, false, null, LoginRegisterStep2SubView.this, mNickname, checkNicknameTag);
				} else {
					mNickNameUsable.setVisibility(View.GONE);
				}
			}
		});
		super.initView();
	}

	@Override
	public void onResume() {
		getActContext().getTitleBar().setVisibility(View.VISIBLE);
	}

	@Override
	public String getTitle() {
		return "完成登录";
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				lvController.popView();
			}
		};
	}

	@Override
	public void handleEvent(View view) {
		switch (view.getId()) {
		case R.id.tv_contacts:
			// Opens the contact picker. Request code 0 is matched in onActivityResult, which
			// writes the chosen contact's number into the recommender field.
			Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
			context.startActivityForResult(intent, 0);
			break;
		case R.id.tv_accomplish:
			accomplishRegister();
			break;
		default:
			break;
		}
	}

	/** Reads the nickname into mNickname and checks it; a refused one is told in a toast. */
	private boolean nicknameAccepted() {
		// Length is counted in bytes of the platform default charset, which is UTF-8 on Android.
		// "abc" is 3 bytes and refused as too short, "abcd" passes, and 33 ASCII letters are
		// refused as too long. A CJK character counts as 3 bytes.
		mNickname = inputNickname.getText().toString().trim();
		if (StringUtil.isEmpty(mNickname)) {
			MyUtil.showSpecToast(context, "您还没有输入昵称");
			return false;
		} else if (!StringUtil.isNick(mNickname)) {
			MyUtil.showSpecToast(context, "昵称不能包含特殊字符");
			return false;
		} else if (mNickname.getBytes().length > 32) {
			MyUtil.showSpecToast(context, "昵称长度不能超过32位");
			return false;
		} else if (mNickname.getBytes().length < 4) {
			MyUtil.showSpecToast(context, "昵称长度不能小于4位");
			return false;
		}
		return true;
	}

	private void accomplishRegister() {
		if (!nicknameAccepted()) {
			return;
		}
		mPassword1 = inputPassword1.getText().toString().trim();
		mPassword2 = inputPassword2.getText().toString().trim();
		mRecommendPhone = iRecommendPhone.getText().toString().trim();
		// Each password must pass checkPassword on its own before the two are compared, so a bad
		// first entry is reported even when both entries match.
		if (!checkPassword(mPassword1)) {
			MyUtil.showSpecToast(context, "检查第一遍输入的新密码");
			return;
		} else if (!checkPassword(mPassword2)) {
			MyUtil.showSpecToast(context, "检查第二遍输入的新密码");
			return;
		} else if (!mPassword1.equals(mPassword2)) {
			MyUtil.showSpecToast(context, "两次输入的密码不一致");
			return;
		}
		SharedPreferences sp = context.getSharedPreferences("code", Context.MODE_PRIVATE);
		// Falls back to an empty rcode when step one never stored one.
		String rcode = sp.getString("r_rcode", "");
		UserRegisterModel info = new UserRegisterModel();
		info.setUserNickName(mNickname);
		info.setUserMobile(XSApplication.mResgisterPhone);
		// mPassword2 equals mPassword1 at this point, so either one could be sent.
		info.setUserPassword(mPassword2);
		info.setmCode(XSApplication.mResgisterCode);
		info.setrCode(rcode);
		// The channel comes from the UMENG_CHANNEL manifest meta-data, or is "1" when that key is
		// absent.
		info.setChannelId(getMetaDataValue("UMENG_CHANNEL", "1"));
		info.setSoftWareVersion(getAppVersionName());
		info.setRecommendMobile(mRecommendPhone);
		NetServiceManager.userRegister(context, true, true, "正在提交信息...", LoginRegisterStep2SubView.this, info, userRegisterTag);
	}

	private String getMetaDataValue(String name, String def) {
		String value = getMetaDataValue(name);
		return (value == null) ? def : value;
	}

	/**
	 * Throws RuntimeException when the package cannot be found; returns null when the key is absent
	 * from manifest meta-data.
	 */
	private String getMetaDataValue(String name) {
		PackageManager packageManager = context.getPackageManager();
		Object value = null;
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo != null && applicationInfo.metaData != null) {
				value = applicationInfo.metaData.get(name);
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not read the name in the manifest file.", e);
		}
		if (value == null) {
			return null;
		}
		// Manifest meta-data values may be numbers or booleans as well as strings; toString turns,
		// for example, an integer 5 into "5".
		return value.toString();
	}

	/**
	 * Returns versionName from the installed package info, or an empty string when the package
	 * lookup throws.
	 */
	private String getAppVersionName() {
		String versionName = "";
		PackageManager pm = context.getPackageManager();
		PackageInfo packinfo;
		try {
			packinfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = packinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Takes a cursor positioned on one picked contact. If its has-phone-number column is above 0,
	 * it queries that contact's phone rows using the _ID value as CONTACT_ID and walks every row.
	 * Each row of type 2 overwrites the result, so the last such number wins. Returns an empty
	 * string when the contact has no phone, no rows or no row of that type.
	 */
	private String getContactPhone(Cursor cursor) {
		int phoneColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
		int phoneNum = cursor.getInt(phoneColumn);
		String phoneResult = "";
		if (phoneNum > 0) {
			int idColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
			String contactId = cursor.getString(idColumn);
			Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null,
					null);
			if (phones.moveToFirst()) {
				while (!phones.isAfterLast()) {
					int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
					int phone_type = phones.getInt(typeindex);
					String phoneNumber = phones.getString(index);
					switch (phone_type) {
					case 2:
						phoneResult = phoneNumber;
						break;
					}
					phones.moveToNext();
				}
				if (!phones.isClosed()) {
					phones.close();
				}
				return phoneResult;
			}
		}
		return phoneResult;
	}
	
	
	@Override
	public void onPause() {//页面pause的时候隐藏键盘
		super.onPause();
		// The window token is shared by the views of this page, so this field's token closes the
		// keyboard whichever field has focus.
		context.im.hideSoftInputFromWindow(iRecommendPhone.getWindowToken(), 0);
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Registration success leaves this flow: a new XSLoginActivity is started and the hosting
		// activity is finished.
		if (tag == userRegisterTag) {
			MyUtil.showSpecToast(context, "注册成功！请登录");
			lvController.getContext().startActivity(new Intent(lvController.getContext(),XSLoginActivity.class));
			lvController.getContext().finish();
		} else if (tag == checkNicknameTag) {
			mNickNameUsable.setVisibility(View.VISIBLE);
			mNickNameUsable.setText("昵称可使用");
			mNickNameUsable.setBackgroundResource(R.drawable.bt_green_d);
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == userRegisterTag) {
			// Each listed code gets its own toast; any other code shows nothing.
			switch (e.code) {
			case 2:
				MyUtil.showSpecToast(context, "手机号无效");
				break;
			case 4:
				MyUtil.showSpecToast(context, "手机号码已经注册");
				break;
			case 5:
				MyUtil.showSpecToast(context, "验证码已过期");
				break;
			case 6:
				MyUtil.showSpecToast(context, "验证码不正确");
				break;
			case 7:
				MyUtil.showSpecToast(context, "昵称不可用");
				break;
			case 8:
				MyUtil.showSpecToast(context, "昵称已被占用");
				break;
			case 9:
				MyUtil.showSpecToast(context, "系统异常");
				break;
			}
		} else if (tag == checkNicknameTag) {
			mNickNameUsable.setVisibility(View.VISIBLE);
			mNickNameUsable.setText("昵称已被占");
			mNickNameUsable.setBackgroundResource(R.drawable.bt_red_d);
		}
	}

	@Override
	public void onClick(View v) {
		handleEvent(v);
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null result leaves the recommender field unchanged.
		if (data != null) {
			switch (requestCode) {
			case 0:
				Uri contactData = data.getData();
				// managedQuery ties the cursor to the activity. moveToFirst positions it on the
				// picked contact before getContactPhone reads its columns.
				Cursor cursor = context.managedQuery(contactData, null, null, null, null);
				cursor.moveToFirst();
				String PhoneNumber = this.getContactPhone(cursor);
				iRecommendPhone.setText(PhoneNumber);
				break;
			}
		}
	}
}
