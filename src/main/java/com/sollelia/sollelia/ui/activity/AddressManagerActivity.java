/*
 * Opens the user module's address list under this package's name, and answers the chosen address
 * under the extra name its callers read.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sollelia.sollelia.model.bean.AddressBean;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.ui.base.ProgramScreens;

import java.util.HashMap;

/** 收货地址: the program's screen of that job, started with this version's extras. */
public class AddressManagerActivity extends com.sollelia.sollelia.module.user.activity.AddressListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the intent is handed on before the inherited screen is
        // built.
        ProgramScreens.handOn(getIntent(), null);
        super.onCreate(savedInstanceState);
    }

    /** The chosen address goes back as this version's callers read it: a Parcelable addressBean. */
    @Override
    public void setResult(HashMap<String, Object> params, String tokenKey) {
        // tokenKey carries the address as JSON; GsonUtil turns it into an AddressBean, which goes
        // out with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("addressBean", (android.os.Parcelable) GsonUtil.changeGsonToBean(tokenKey, AddressBean.class)));
    }
}
