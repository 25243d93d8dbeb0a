/*
 * Shows a coupon detail screen titled with the "type" extra, with the "detail" extra as its body
 * text and a back button handled by ConponBackListener.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import unnamed.ConponBackListener;

/**优惠劵详情*/

public class ConponDetailActivity extends BaseActivity {
	private TextView conponDetailTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conpon_detail);
		// Both values are read once here from the launching Intent; the screen does not refresh
		// them afterwards.
		Bundle extras = getIntent().getExtras();
		String type = extras.getString("type");
		String detail = extras.getString("detail");
		setTitle(type);
		setLeftButton(R.drawable.selector_title_back, "",new ConponBackListener(this));
		conponDetailTv = (TextView) findViewById(R.id.conpon_detail_tv);
		conponDetailTv.setText(detail);
	}
	
}
