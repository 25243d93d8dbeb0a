/*
 * Adds, edits or deletes a shipping address. initView picks the mode from the "type" extra.
 * "addAddress" wires the confirm button to addAddress. Any other value, including none, enters
 * edit mode: it shows the delete button, fills the form from the "addressbean" parcelable, and
 * wires delete and save to that bean. Add and update read the trimmed fields and validate them
 * with isNetState, then post them as a Gson JSON object; delete sends a GET with the id in the
 * path. On an ok reply, each request shows the server message and closes the screen, though add
 * first lets backToProcess take over.
 */
package com.sollelia.sollelia.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.AddressBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.AreaPickerDialog;
import com.sollelia.sollelia.ui.widget.ClearEditText;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.util.NetworkUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

/**
 * <br><p>类描述：添加或编辑收货地址<br>
 */
public class AddShippingAsActivity extends BaseActivity {

    @BindView(R.id.addas_name)
    ClearEditText mName;
    @BindView(R.id.addas_phone)
    ClearEditText mPhone;
    @BindView(R.id.addas_area)
    TextView mArea;
    @BindView(R.id.addas_address)
    ClearEditText mAddress;
    @BindView(R.id.addas_delect)
    Button addas_delect;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.rl_addas_area)
    AutoRelativeLayout rl_addas_area;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shipping_as;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    public void initView() {
        // A null type also falls into the edit branch, because only the exact value "addAddress"
        // selects add mode.
        String type = getIntent().getStringExtra("type");
        if ("addAddress".equals(type)) {
            setActionBarTitle("新增收货地址");
            confirm.setOnClickListener(this::onAddAddressClick);
        } else {
            setActionBarTitle("编辑收货地址");
            addas_delect.setVisibility(View.VISIBLE);
            AddressBean addressBean = getIntent().getParcelableExtra("addressbean");
            if (addressBean != null) {
                mName.setText(addressBean.getReceiverName());
                // Moves the cursor to the end of the pre-filled text; the phone and address fields
                // get the same treatment.
                mName.setSelection(addressBean.getReceiverName().length());
                mPhone.setText(addressBean.getReceiverMobile());
                mPhone.setSelection(addressBean.getReceiverMobile().length());
                mArea.setText(addressBean.getReceiverCity());
                mAddress.setText(addressBean.getReceiverAddress());
                mAddress.setSelection(addressBean.getReceiverAddress().length());
            }
            // Both listeners capture the bean read above, so delete and save use its id.
            addas_delect.setOnClickListener(v -> onDeleteClick(addressBean, v));
            confirm.setOnClickListener(v -> onSaveClick(addressBean, v));
        }
        rl_addas_area.setOnClickListener(this::onAreaClick);
    }

    /** 添加收货地址 */
    final void onAddAddressClick(View v) {
        addAddress(confirm);
    }

    /** 删除收货地址 */
    final void onDeleteClick(AddressBean addressBean, View v) {
        // Concatenating with "" turns the id into the string that is appended to the removal URL.
        deleteAddress(addressBean.getId() + "", addas_delect);
    }

    /** 更新收货地址 */
    final void onSaveClick(AddressBean addressBean, View v) {
        uadapteAddress(addressBean.getId() + "", confirm);
    }

    /** 选择城市 */
    final void onAreaClick(View v) {
        // An empty selection is ignored, so the previously shown area stays.
        new AreaPickerDialog(this, new AreaPickerDialog.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(String value) {
                if (!TextUtils.isEmpty(value)) {
                    mArea.setText(value);
                }
            }
        }).show();
    }

    /** 提交修改后的收货地址 */
    private void uadapteAddress(String id, View view) {
        String name = mName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        String area = mArea.getText().toString().trim();
        String address = mAddress.getText().toString().trim();
        // Stops before any request is built when the network is down or a field fails validation;
        // isNetState shows the reason.
        if (!isNetState(name, phone, area, address)) {
            return;
        }
        // Same keys as addAddress plus addressId, which identifies the record to update. Gson
        // serializes the HashMap in its iteration order, which is not guaranteed to match
        // insertion order.
        HashMap<String, String> rawInput = new HashMap<>();
        rawInput.put("addressId", id);
        rawInput.put("receiverName", name);
        rawInput.put("receiverMobile", phone);
        rawInput.put("receiverCity", area);
        rawInput.put("receiverAddress", address);
        String input = new Gson().toJson(rawInput);
        showWaitDialog();
        NetManager.getInstance().setModule("DX");
        // The wait dialog shown above is hidden in onComplete whether or not the update succeeded.
        NetManager.post().url(AppConfig.BASE_URL + "db/updateAddress").tag(this)
                .json(input).build().enqueue(new ResponseCallback(this, view) {
            @Override
            public void onResponse(XsResponse response) {
                // The screen closes only on an ok reply; otherwise it stays open with the user's
                // input intact.
                if (response.isOk()) {
                    DialogUtils.showMessage(response.getMessage());
                    finish();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideWaitDialog();
            }
        });
    }

    /** 删除指定的收货地址 */
    private void deleteAddress(String id, View view) {
        // No input is read or validated; the delete request is sent as soon as the button is
        // pressed.
        showWaitDialog();
        NetManager.getInstance().setModule("DX");
        NetManager.get().tag(this)
                .url(AppConfig.BASE_URL + "db/removeAddress/" + id)
                .build().enqueue(new ResponseCallback(this, view) {
            @Override
            public void onComplete() {
                super.onComplete();
                hideWaitDialog();
            }

            @Override
            public void onResponse(XsResponse response) {
                if (response.isOk()) {
                    DialogUtils.showMessage(response.getMessage());
                    finish();
                }
            }
        });
    }

    /** 提交新的收货地址 */
    private void addAddress(View view) {
        String name = mName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        String area = mArea.getText().toString().trim();
        String address = mAddress.getText().toString().trim();
        if (!isNetState(name, phone, area, address)) {
            return;
        }
        HashMap<String, String> rawInput = new HashMap<>();
        rawInput.put("receiverName", name);
        rawInput.put("receiverMobile", phone);
        rawInput.put("receiverCity", area);
        rawInput.put("receiverAddress", address);
        String input = new Gson().toJson(rawInput);
        showWaitDialog();
        NetManager.getInstance().setModule("DX");
        NetManager.post().url(AppConfig.BASE_URL + "db/addAddress")
                .json(input).build().enqueue(new ResponseCallback(this, view) {
            @Override
            public void onResponse(XsResponse response) {
                if (response.isOk()) {
                    DialogUtils.showMessage(response.getMessage());
                    // Unlike update and delete, a successful add first offers navigation to
                    // backToProcess and finishes only when that returns false.
                    if (!backToProcess()) {
                        finish();
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideWaitDialog();
            }
        });
    }

    /** 检查网络并校验输入，通过时返回 true */
    private boolean isNetState(String name, String phone, String area, String address) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showMessageRes(R.string.tip_no_internet);
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            DialogUtils.showMessage("请输入收货人姓名");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            DialogUtils.showMessage("请输入收货人联系电话");
            return false;
        }
        if (TextUtils.isEmpty(area)) {
            DialogUtils.showMessage("请选择收货地区");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            DialogUtils.showMessage("请输入详细地址");
            return false;
        }
        if (phone.length() != 11) {
            DialogUtils.showMessage("手机号格式不正确");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {

    }
}
