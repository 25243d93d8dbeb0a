package com.sollelia.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import unnamed.EmailBackListener;
import unnamed.ChangeEmailClickListener;

public class CurrentEmailActivity extends BaseActivity {
	private TextView tv_email;
	private Button bt_change_email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("邮箱修改");
		setLeftButton(R.drawable.selector_title_back, "", new EmailBackListener(this));
		setContentView(R.layout.activity_current_email);
		// The email view is looked up by an id from the com.seltadex.sdk.v2 R class rather than the
		// app's own, so the layout must contain a view carrying that id.
		tv_email = (TextView) findViewById(com.seltadex.sdk.v2.R.id.tv_email);
		bt_change_email = (Button) findViewById(R.id.bt_change_email);
		tv_email.setText(getIntent().getStringExtra("email"));
		bt_change_email.setOnClickListener(new ChangeEmailClickListener(this));

	}
}
