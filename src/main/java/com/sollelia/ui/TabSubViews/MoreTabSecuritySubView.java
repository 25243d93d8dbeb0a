/*
 * Shows a security menu of four rows, each leading to the shared web page sub view with different
 * content. handleEvent records the chosen page in the static XSApplication.currentWebPageValue and
 * then pushes COMMONWEBPAGESUBVIEW. The choice therefore travels through that global field, not
 * through pushView.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.View.OnClickListener;

import com.sollelia.activity.XSApplication;
import com.sollelia.domain.model.enumvalue.WebPageEnum;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class MoreTabSecuritySubView extends AbsMoreSubView implements OnClickListener {

	private static final long	serialVersionUID	= -1990065053019635701L;

	public MoreTabSecuritySubView(AbsTabViewController _controller, TabSubViewEnum _valuetab) {
		super(_controller, _valuetab);
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_security, null);
		currentLayoutView.findViewById(R.id.rl_data_security).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_investment_security).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_fund_security).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_privacy_security).setOnClickListener(this);
		super.initView();
	}

	@Override
	public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_data_security:
                XSApplication.currentWebPageValue = WebPageEnum.DATA_SAFE;
                break;
            case R.id.rl_investment_security:
                XSApplication.currentWebPageValue = WebPageEnum.INVEST_SAFE;
                break;
            case R.id.rl_fund_security:
                XSApplication.currentWebPageValue = WebPageEnum.MONEY_SAFE;
                break;
            case R.id.rl_privacy_security:
                XSApplication.currentWebPageValue = WebPageEnum.PRIVATE_SAFE;
                break;
        }
        // The push runs for any view id. An id outside the four cases keeps whatever page value
        // was set last.
        currentController.pushView(TabSubViewEnum.COMMONWEBPAGESUBVIEW);

	}

	@Override
	public String getTitle() {
		return "安全保障";
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The title bar's back button pops this view off the controller stack.
				currentController.popView();
			}
		};
	}

    @Override
    public void onClick(View v) {
        handleEvent(v);
        
    }

    @Override
    public void onResume() {
        // The tab bar is hidden on resume, and the empty onPause below does not show it again.
        ctx.hideTabBar();
    }

    @Override
    public void onPause() {
    }
}
