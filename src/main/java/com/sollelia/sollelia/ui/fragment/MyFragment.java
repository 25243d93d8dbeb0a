package com.sollelia.sollelia.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.activity.AddressManagerActivity;
import com.sollelia.sollelia.ui.activity.MyCardActivity;
import com.sollelia.sollelia.ui.activity.MyCertificationActivity;
import com.sollelia.sollelia.ui.activity.MySettingActivity;
import com.sollelia.sollelia.ui.base.BaseFragment;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

/** The mine tab: who is signed in, and the account's screens (cards, real name, addresses, settings). */
public class MyFragment extends BaseFragment {
    private TextView tvName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mid_my;
    }

    @Override
    public void initView(View view) {
        tvName = view.findViewById(R.id.tv_my_name);
        open(view, R.id.rl_my_card, MyCardActivity.class);
        open(view, R.id.rl_my_certification, MyCertificationActivity.class);
        open(view, R.id.rl_my_address, AddressManagerActivity.class);
        open(view, R.id.rl_my_setting, MySettingActivity.class);
    }

    private void open(View root, int id, Class<?> screen) {
        root.findViewById(id).setOnClickListener(v -> startActivity(new Intent(getActivity(), screen)));
    }

    @Override
    public void onResume() {
        super.onResume();
        UserManager um = UserManager.getInstance(getActivity());
        tvName.setText(um.isLogin() ? um.getNickName() + "  " + StringUtils.maskPhone(um.getMobile()) : "");
    }
}
