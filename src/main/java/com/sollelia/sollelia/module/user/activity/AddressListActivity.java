/*
 * Shows the user's delivery addresses as a single-page list built by BaseListActivity from
 * addressListUrl. It reloads in every onResume, so changes made in AddressUpdateActivity appear on
 * return. Each bound row registers three child click targets, and onItemChildClick records the
 * tapped row in selectedAddress before acting on it. Whenever a bound row is the default, or
 * request code 3 completes, the default address is serialized to JSON and passed to setResult, so
 * a caller always receives the current default. Request code 2 triggers a fresh load.
 */
package com.sollelia.sollelia.module.user.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityListBinding;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.BindingVariables;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.model.AddressBean;
import com.sollelia.sollelia.module.user.viewmodel.AddressModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收货地址列表
 */
@SuppressWarnings("unchecked")
public class AddressListActivity extends BaseListActivity<AddressBean, AddressModel> {

    /**
     * Holds the last list returned by parseList; onComplete case 3 iterates it, so that case needs
     * at least one successful parse first.
     */
    private List<AddressBean> addressList;
    /**
     * Set by doItemAction for a default row and by onItemChildClick for the tapped row; case 3
     * marks whichever was set last.
     */
    private AddressBean selectedAddress;
    private RoundButton addButton;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBar("收货地址列表");
        addButton = mViewDataBinding.layoutBottom.findViewById(R.id.common_button);
        addButton.setText("新增收货地址");
        // Opens the editor in add mode with no parameters; the list refreshes through onResume on
        // return.
        addButton.setOnClickListener(v ->
                startActivity("com.sollelia.sollelia.module.user.activity.AddressUpdateActivity", null, true, "type_address_add"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView also refreshes the list after returning from the
        // editor.
        mViewModel.load();
        mViewModel.listEmptyLayout.setEmptyStateStr("暂无地址");
    }

    @Override
    protected Class getViewModelClass() {
        return AddressModel.class;
    }

    @Override
    protected boolean isShowBottomButton() {
        return true;
    }

    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        // Pull-to-refresh is off; reloads come only from onResume and request code 2.
        mViewDataBinding.refreshLayout.setEnableRefresh(false);
        mViewModel.listEmptyLayout.setEmptyStateContent("暂无地址", R.mipmap.common_icon_address_empey);
        mViewDataBinding.recyclerView.setClipToPadding(false);
        mViewDataBinding.recyclerView.setClipChildren(false);
        // Adds 10dp of top padding, converted to pixels; with clipping off, rows stay visible
        // inside the padding while scrolling.
        mViewDataBinding.recyclerView.setPadding(0, ViewUtils.dp2px(this, 10.0F), 0, 0);
    }

    @Override
    public <T> void doItemAction(BaseViewHolder helper, T item) {
        // Registering the child views on each bind sends taps on them to onItemChildClick instead
        // of onItemClick.
        helper.addOnClickListener(R.id.address_item_check);
        helper.addOnClickListener(R.id.address_item_update);
        helper.addOnClickListener(R.id.address_item_delete);
        AddressBean addressBean = (AddressBean) item;
        // Runs for each row as it is bound, so the result is updated only once the default row has
        // been bound; if several rows are default, the last one bound wins.
        boolean isChecked = addressBean.isIsDefault();
        if (isChecked) {
            selectedAddress = addressBean;
            setResult(null, GsonUtil.createGsonString(selectedAddress));
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, so selectedAddress is the exact object shown
        // in that row.
        selectedAddress = (AddressBean) adapter.getData().get(position);
        if (view.getId() == R.id.address_item_check) {
            if (!selectedAddress.isIsDefault()) {
                mViewModel.deleteAddress(selectedAddress.getId());
            }
        } else if (view.getId() == R.id.address_item_update) {
            // The bean goes under "addressBean", which AddressUpdateActivity reads when the type
            // is "type_address_update".
            HashMap<String, Object> hashMap = new HashMap<>(1);
            hashMap.put("addressBean", selectedAddress);
            startActivity("com.sollelia.sollelia.module.user.activity.AddressUpdateActivity", hashMap, true, "type_address_update");
        } else if (view.getId() == R.id.address_item_delete) {
            mViewModel.loadAddressDetail(selectedAddress.getId(), false);
        }
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.addressListUrl;
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // No request parameters are sent; the page and pageSize arguments are ignored.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.user_activity_address_list_item, BindingVariables.address);
    }

    @Override
    public int parseTotalPage(XsBaseResponse response) {
        // Always one page, so the whole list comes from a single request and is never paged.
        return 1;
    }

    @Override
    public List parseList(XsBaseResponse response) {
        try {
            // The data string is parsed as a JSON array of AddressBean; if parsing throws,
            // addressList keeps its previous value and null is returned.
            addressList = GsonUtil.changeGsonToList(response.getDataString(),
                    new TypeToken<ArrayList<AddressBean>>() {
                    }.getType());
            return addressList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        switch (requestCode) {
            case 2:
                mViewModel.load();
                break;

            // Clears every flag first and then sets the selected one, leaving exactly one default
            // in addressList. notifyDataSetChanged redraws the rows, and the new default is
            // returned as the result.
            case 3:     //设置默认
                for (AddressBean item : addressList) {
                    item.setIsDefault(false);
                }
                selectedAddress.setIsDefault(true);
                mViewModel.adapter.notifyDataSetChanged();
                ToastHelper.showText("设置成功");
                setResult(null, GsonUtil.createGsonString(selectedAddress));
                break;
        }
    }
}
