/*
 * Shows the recommend-to-friends screen with two rows: the QR-code row logs an analytics event and
 * pushes the QR-code sub view, and the SMS row logs an event and opens the contact picker. The
 * picked contact comes back through onActivityResult. getContactPhone then looks up its mobile
 * number, and sendSMS opens the messaging app with a prefilled invitation.
 */
package com.sollelia.ui.TabSubViews;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class MoreTabRecommendSubView extends AbsMoreSubView implements OnClickListener {

	private static final long	serialVersionUID	= 6113528098166840467L;

	public MoreTabRecommendSubView(AbsTabViewController _controller, TabSubViewEnum _valuetab) {
		super(_controller, _valuetab);

	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_recommend_to_friends, null);
		currentLayoutView.findViewById(R.id.rl_qr_code).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_sms_invitation).setOnClickListener(this);
		super.initView();
	}

	@Override
	public String getTitle() {
		return "推荐给好友";
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				currentController.popView();

			}
		};
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_qr_code:
                MobclickAgent.onEvent(ctx, "QRCodeRec");
                currentController.pushView(TabSubViewEnum.MORETABQRCODESUBVIEW);
                break;
            case R.id.rl_sms_invitation:
                MobclickAgent.onEvent(ctx, "MSGRec");
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // Request code 0 is the value onActivityResult switches on, so the two must change
                // together.
                ctx.startActivityForResult(intent, 0);
                break;
        }

	}

	/** 调用Intent发送短信 */
	private void sendSMS(final String phoneNumber) {
		// The smsto: scheme with ACTION_SENDTO addresses the message to phoneNumber. The sms_body
		// extra only prefills the text, so the user still sends it from the messaging app.
		Uri uri = Uri.parse("smsto:" + phoneNumber);
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		it.putExtra("sms_body", "小伙伴们，我使用“示例应用”进行了投资，获得了可观的利息回报，你也赶快下载使用吧！(http://www.app.example/wap.html)");
		ctx.startActivity(it);
	}

	/** 通过提供的Cursor获取手机号码 */
	private String getContactPhone(Cursor cursor) {
		// Returns null when the cursor has no HAS_PHONE_NUMBER column and an empty string when the
		// flag is 0. Otherwise it returns the mobile number found among the contact's phone rows.
		int indexOfPhoneFlag = cursor.getColumnIndex(Phone.HAS_PHONE_NUMBER);
		if (-1 == indexOfPhoneFlag) {
			// 没有查询到手机的列
			return null;
		}
		String phoneResult = "";
		int phoneFlag = cursor.getInt(indexOfPhoneFlag);
		if (phoneFlag > 0) {
			// 手机列式存在电话号码的
			int idColum = cursor.getColumnIndex(Phone._ID);
			// This contact id selects the contact's phone rows from Phone.CONTENT_URI.
			String contactId = cursor.getString(idColum);
			ContentResolver resolver = ctx.getContentResolver();

			Cursor phones = resolver.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);
			if (phones.moveToFirst()) {
				while (!phones.isAfterLast()) {
					final int index_PhoneNum = phones.getColumnIndex(Phone.NUMBER);
					final int index_PhoneType = phones.getColumnIndex(Phone.TYPE);
					int _phoneType = phones.getInt(index_PhoneType);
					final String _phoneNum = phones.getString(index_PhoneNum);
					// Rows of other types are skipped, and each mobile row overwrites phoneResult.
					// With two mobile numbers the later one in cursor order wins, and with only a
					// home number the result stays empty.
					switch (_phoneType) {
					case Phone.TYPE_MOBILE:
						// 取手机号码
						phoneResult = _phoneNum;
						break;
					}
					phones.moveToNext();
				}

				if (!phones.isClosed()) {
					phones.close();
				}
			}
		}

		return phoneResult;
	}

	/** 选择联系人返回的结果 */

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A null data intent skips the lookup entirely.
		if (data != null) {
			switch (requestCode) {
			case 0:
				Cursor cursor = ctx.managedQuery(data.getData(), null, null, null, null);
				cursor.moveToFirst();
				String phoneResultt = getContactPhone(cursor);
				// Only null is filtered here, so an empty result from a contact without a mobile
				// number still reaches sendSMS.
				if (phoneResultt != null) {
					sendSMS(phoneResultt);
				}
				break;
			}
		}

	}

	@Override
	public void onClick(View v) {
		handleEvent(v);
		
	}
}
