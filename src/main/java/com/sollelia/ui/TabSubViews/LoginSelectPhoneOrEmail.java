/*
 * Lets the user choose retrieval by phone or by email, showing only the options in the
 * "selectType" attribute that step 1 set on the LoginViewController. Each row pushes the matching
 * phone or email subview.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.RelativeLayout;

import com.sollelia.ui.absTabSubView.AbsLoginSubView;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.sollelia.R;

public class LoginSelectPhoneOrEmail extends AbsLoginSubView {
    private RelativeLayout phoneFindBack;
    private RelativeLayout emailFindBack;
    public LoginSelectPhoneOrEmail(LoginViewController lvController, LoginSubViewEnum thisViewTag) {
        super(lvController, thisViewTag);
    }

    @Override
    public void loadData() {
    	super.loadData();
    };


    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.n_login_select_phone_email, null);
        String[] selectFind = (String[]) lvController.getAtribute("selectType");
        // Without the attribute, no row is looked up or wired, and super.initView is skipped.
        if (selectFind != null) {
            phoneFindBack = (RelativeLayout) currentLayoutView.findViewById(R.id.phone_find_back);
            emailFindBack = (RelativeLayout) currentLayoutView.findViewById(R.id.email_find_back);
            // With a single entry, "手机" keeps only the phone row and "邮箱" only the email row, and
            // any other value changes neither. With two or more entries, both rows keep their
            // layout visibility. An empty array makes selectFind[0] throw.
            if (selectFind.length < 2) {
                if (selectFind[0].equals("手机")) {
                    phoneFindBack.setVisibility(View.VISIBLE);
                    emailFindBack.setVisibility(View.GONE);
                }
                if (selectFind[0].equals("邮箱")) {
                    phoneFindBack.setVisibility(View.GONE);
                    emailFindBack.setVisibility(View.VISIBLE);
                }
            }
            // Both listeners are set even on a hidden row, since a GONE row cannot be tapped.
            phoneFindBack.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    
                    lvController.pushView(LoginSubViewEnum.LOGINRETRIEVEPASSWORDBYPHONESUBVIEW);
                }
            });
        
            emailFindBack.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    lvController.pushView(LoginSubViewEnum.LOGINRETRIEVEPASSWORDBYEMAILSUBVIEW);
                }
            });
            super.initView();
        }
    }


    @Override
    public String getTitle() {
        return "忘记密码";
    }
    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 左边标题栏按钮
                lvController.popView();
            }
        };
    }
}
