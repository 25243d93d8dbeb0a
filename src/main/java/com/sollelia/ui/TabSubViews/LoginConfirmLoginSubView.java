/*
 * Confirm-login step of the login flow: it shows the stored user portrait as a round image, puts a
 * password-recovery label on the right button and pops back on the left one. The portrait view is
 * looked up once in initView, then filled again from XSApplication.portraitUrl on every resume, so
 * a changed URL shows the next time the view appears.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.ImageView;

import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsLoginSubView;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.util.BitmapUtil;
import com.sollelia.util.UIHelper;
import com.sollelia.sollelia.R;

public class LoginConfirmLoginSubView extends AbsLoginSubView {

    private static final long serialVersionUID = -2424716687526714011L;
    private ImageView mPortrait;

    public LoginConfirmLoginSubView(LoginViewController currentController,
            LoginSubViewEnum representEnum) {
        super(currentController, representEnum);
    }

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(
                R.layout.view_confirm_login, null);
        mPortrait = (ImageView) currentLayoutView.findViewById(R.id.iv_portrait);
        super.initView();
    }

    @Override
    public void onResume() {
        UIHelper.showUserFace(mPortrait, XSApplication.portraitUrl);
        // Rounding is applied right after the face is requested, and this happens again on each
        // resume.
        BitmapUtil.changeImageViewToRound(mPortrait);
    }

    @Override
    public String getRightBtnTxt() {
        return "忘记密码";
    }

    @Override
    public String getTitle() {
        return "确认登录";
    }

    @Override
    public View.OnClickListener getLeftListener() {
        View.OnClickListener result = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the login controller, lvController, not the tab controller
                // that the other sub-views use.
                lvController.popView();
            }
        };
        return result;
    }

    @Override
    public void handleEvent(View view) {
        view.getId();
    }
}
