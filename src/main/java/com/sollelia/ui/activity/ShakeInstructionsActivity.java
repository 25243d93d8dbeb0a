/*
 * Shows the shake rules screen opened from ShakeActivity: it writes the reward count it received
 * into two text views and lets the user share an invite. Sharing is allowed only when the
 * recommend flag passed in is true.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.controller.UMSocialService;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import unnamed.ActivityHelper;
import unnamed.ShakeInstructionsBackListener;
import unnamed.ToastUtil;

public class ShakeInstructionsActivity extends BaseActivity implements View.OnClickListener{
	private TextView num,reward_tv,num2;
	private String rewardNumber;
	private ActivityHelper util;
	private UMSocialService mController;
	private String title;
	private String url;
	private String content;
	private boolean recommend;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shake_instructions);
		setTitle("摇一摇");
		setLeftButton(R.drawable.selector_title_back, "", new ShakeInstructionsBackListener(ShakeInstructionsActivity.this));
		util = new ActivityHelper(ShakeInstructionsActivity.this);
		// Values come from the extras ShakeActivity puts in; a missing string extra gives null,
		// and a missing recommend gives false.
		rewardNumber = getIntent().getStringExtra("num");
		title = getIntent().getStringExtra("title");
		content =getIntent().getStringExtra("content");
		url = getIntent().getStringExtra("url");
		recommend = getIntent().getBooleanExtra("recommend", false);
		num =  (TextView) findViewById(R.id.num);
		num2 =  (TextView) findViewById(R.id.num2);
		reward_tv = (TextView) findViewById(R.id.reward_tv);
		reward_tv.setOnClickListener(this);
		num.setText(rewardNumber);
		num2.setText(rewardNumber);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reward_tv:
			// Shares the title, content and url passed in through ActivityHelper; when recommend
			// is false only a toast asking the user to buy a product first is shown.
			if(recommend){
				mController= util.setShareContent(content, title, url);
				util.openShare();
			}else {
				ToastUtil.show(ShakeInstructionsActivity.this, "请购买理财产品后再邀请好友");
			}
			break;

		default:
			break;
		}
	}

}
