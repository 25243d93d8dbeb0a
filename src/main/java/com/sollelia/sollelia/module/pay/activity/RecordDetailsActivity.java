/*
 * Shows a paged list of fund records filtered by a record type picked from a drop-down menu opened
 * from the title bar. initMenu loads the menu items from an asset JSON file and selectRecordType
 * marks the chosen item, sets the title, stores recordType and asks the view model to load. getUrl
 * puts recordType and the view model's page and page size into the request path, and parseList
 * fills the summary header above the list before returning the parsed records. doItemAction
 * formats each row by the sign of the amount and by the current record type.
 */
package com.sollelia.sollelia.module.pay.activity;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.dialog.DropDownDialog;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GetJsonDataUtil;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.MenuAdapter;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.MenuItem;
import com.sollelia.sollelia.module.pay.BindingVariables;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.databinding.ViewRecordSummaryBinding;
import com.sollelia.sollelia.module.pay.model.RecordDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资金流水
 */
public class RecordDetailsActivity extends BaseListActivity<RecordDetailsBean, BaseListViewModel<RecordDetailsBean>> {

    /**
     * Menu entries read from the asset file; selectRecordType changes their checked flags in
     * place, and the same list is handed to each new dialog.
     */
    private ArrayList<MenuItem> menuItems;
    /**
     * Item whose name is shown as the page title; set both by a menu click and by
     * selectRecordType.
     */
    private MenuItem selectedMenuItem;
    private MenuAdapter menuAdapter;
    private String recordType; //记录流水类型
    /**
     * Rebuilt each time the title bar is tapped while no dialog is showing, and kept so a second
     * tap or an item click can dismiss it.
     */
    private DropDownDialog dropDownDialog;
    /**
     * Two capture groups, each a run of digits, commas or dots ending in a digit and then 笔 or 元,
     * with any non-digits skipped before each; e.g. "共3笔，合计1,200.50元" gives group 1 "3笔" and group
     * 2 "1,200.50元", the two parts parseList colors.
     */
    private final String amountPattern = "\\D*(\\d*[,\\.\\d]*\\d+[笔元])\\D*(\\d*[,\\.\\d]*\\d+[笔元])";
    /**
     * Built once when the activity is created and added to the list header in initView; parseList
     * rewrites its text and visibility on every response.
     */
    private final ViewRecordSummaryBinding summaryBinding = (ViewRecordSummaryBinding) ViewUtils.createBindingView(R.layout.view_record_summary); //列表添加顶部信息

    @Override
    protected void initView() {
        super.initView();
        // The page parameters' type picks the first filter; without page parameters the empty
        // string makes selectRecordType fall back to the first menu item.
        initMenu(getPageParams() != null ? getPageParams().getType() : "");
        initDropDownMenu();
        // Right-hand text button that opens the withdrawal progress screen by class name.
        mTitleBar.setRightStr("提现查询");
        mTitleBar.setRightTvListener(view -> {
            startActivity("com.sollelia.sollelia.module.pay.activity.WithdrawProgressActivity");
        });
        mViewDataBinding.listRefreshHeaderContent.addView(summaryBinding.getRoot());
    }

    private void initMenu(String type) {
        menuItems = (ArrayList) GsonUtil.changeGsonToList(GetJsonDataUtil.readAssets(this, "pay_record_detail_menu.json"),
                new TypeToken<ArrayList<MenuItem>>() {
                }.getType());
        selectRecordType(type);
    }

    /**
     * 下拉菜单
     */
    private void initDropDownMenu() {
        // The arrow image shows the dialog state: the unselected icon while closed, the selected
        // one while open.
        mTitleBar.setTitleBarRightImage(R.mipmap.common_drop_down_unselected_icon);
        menuAdapter = new MenuAdapter();
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedMenuItem = (MenuItem) adapter.getData().get(position);
                if (dropDownDialog != null) {
                    dropDownDialog.dismiss();
                    mTitleBar.setTitleBarRightImage(R.mipmap.common_drop_down_unselected_icon);
                }
                // Choosing the type already shown still resets the checks and title and reloads
                // the list.
                selectRecordType(selectedMenuItem.getItemType());
            }
        });

        mTitleBar.setTitleBarListener(view -> {
            // Each title bar tap toggles: an open dialog is closed, otherwise a new dialog is
            // built and shown under the title bar.
            if (dropDownDialog != null && !dropDownDialog.isDismiss()) {
                dropDownDialog.dismiss();
                mTitleBar.setTitleBarRightImage(R.mipmap.common_drop_down_unselected_icon);
            } else {
                mTitleBar.setTitleBarRightImage(R.drawable.common_drop_down_selected_icon);
                dropDownDialog = new DropDownDialog(RecordDetailsActivity.this);
                dropDownDialog.setMenu(menuAdapter, menuItems, new DropDownDialog.OnDropDownDismissListener() {
                    @Override
                    public void onDropDownDismiss() {
                        // Resets the arrow whenever the dialog reports it was dismissed, not only
                        // on a title bar tap.
                        mTitleBar.setTitleBarRightImage(R.mipmap.common_drop_down_unselected_icon);
                    }
                }).show(mTitleBar);
            }
        });
    }

    private void selectRecordType(String type) {
        // An empty or null type falls back to the first menu item's type, so the menu needs at
        // least one entry.
        if (TextUtils.isEmpty(type)) {
            type = menuItems.get(0).getItemType();
        }
        MenuItem item;
        // Checks only items whose type matches; with duplicate types each is checked and the last
        // one becomes selectedMenuItem, and with no match the previous selection stays.
        for (int i = 0; i < menuItems.size(); i++) {
            item = menuItems.get(i);
            if (type.equals(item.getItemType())) {
                item.setChecked(true);
                selectedMenuItem = item;
            } else {
                item.setChecked(false);
            }
        }
        mTitleBar.setTitleBar(selectedMenuItem.getItemName());
        recordType = type;
        // Runs after recordType is stored because getUrl reads it to build the request path.
        mViewModel.load();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void doItemAction(BaseViewHolder holder, T item) {
        super.doItemAction(holder, item);
        RecordDetailsBean recordDetailsBean = (RecordDetailsBean) item;
        // Sign and amount are joined, e.g. output "+" and amount "100" show as "+100".
        holder.setText(R.id.tv_add_num, recordDetailsBean.getOutput() + recordDetailsBean.getAmount());
        // Exchange records hide the balance line; every other type shows it.
        if ("EXCHANGE".equals(recordType)) {
            holder.setVisible(R.id.tv_money, false);
        } else {
            holder.setVisible(R.id.tv_money, true);
            holder.setText(R.id.tv_money, "余额：" + recordDetailsBean.getAvailablePoints());
        }

        // "+" is colored red and "-" green; any other output leaves the text color unchanged.
        if ("+".equals(recordDetailsBean.getOutput())) {
            holder.setTextColor(R.id.tv_add_num, getResources().getColor(R.color.red_f36424));
        } else if ("-".equals(recordDetailsBean.getOutput())) {
            holder.setTextColor(R.id.tv_add_num, getResources().getColor(R.color.green_49C244));
        }
    }

    @Override
    public String getUrl() {
        // E.g. recordType "BID", page 1 and page size 10 give fundRecordUrl followed by
        // "BID/1/10".
        return ApiEndpoints.fundRecordUrl + recordType + "/" + mViewModel.getmPage() + "/" + mViewModel.getmPageSize();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.pay_item_activity_record_details, BindingVariables.recordDetails);
    }

    @Override
    public HashMap<String, String> getParams(int displayNum, int page) {
        // Returns no parameters since the filter and paging already travel in the URL path.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public List parseList(XsBaseResponse response) {
        String totalAmount = response.getDataObject().optString("totalAmount");
        String num = response.getDataObject().optString("num");
        // ALL hides the summary; a type matching none of these branches leaves the header as the
        // last response set it.
        if ("ALL".equals(recordType)) {
            summaryBinding.getRoot().setVisibility(View.GONE);
        }
        if ("RECHARGE".equals(recordType)) {
            // The format string is filled with the count and total, then the group 1 match and the
            // group 2 match of amountPattern are colored in turn by the nested calls; the branches
            // below differ only in their string resource.
            summaryBinding.summaryText.setText(StringUtils.getSpannableStringWithRegex(StringUtils.getSpannableStringWithRegex(String.format(getString(R.string.str_fund_record_recharge_summary), num, totalAmount), ViewUtils.getColor(R.color.black_0E142D), amountPattern, 1), ViewUtils.getColor(R.color.black_0E142D), amountPattern, 2));
            summaryBinding.getRoot().setVisibility(View.VISIBLE);
        }
        if ("BID".equals(recordType)) {
            summaryBinding.summaryText.setText(StringUtils.getSpannableStringWithRegex(StringUtils.getSpannableStringWithRegex(String.format(getString(R.string.str_fund_record_invest_summary), num, totalAmount), ViewUtils.getColor(R.color.black_0E142D), amountPattern, 1), ViewUtils.getColor(R.color.black_0E142D), amountPattern, 2));
            summaryBinding.getRoot().setVisibility(View.VISIBLE);
        }
        if ("RECEIVABLE".equals(recordType)) {
            summaryBinding.summaryText.setText(StringUtils.getSpannableStringWithRegex(StringUtils.getSpannableStringWithRegex(String.format(getString(R.string.str_fund_record_back_summary), num, totalAmount), ViewUtils.getColor(R.color.black_0E142D), amountPattern, 1), ViewUtils.getColor(R.color.black_0E142D), amountPattern, 2));
            summaryBinding.getRoot().setVisibility(View.VISIBLE);
        }
        if ("WITHDRAW".equals(recordType)) {
            summaryBinding.summaryText.setText(StringUtils.getSpannableStringWithRegex(StringUtils.getSpannableStringWithRegex(String.format(getString(R.string.str_fund_record_withdraw_summary), num, totalAmount), ViewUtils.getColor(R.color.black_0E142D), amountPattern, 1), ViewUtils.getColor(R.color.black_0E142D), amountPattern, 2));
            summaryBinding.getRoot().setVisibility(View.VISIBLE);
        }
        if ("EXCHANGE".equals(recordType)) {
            summaryBinding.summaryText.setText(StringUtils.getSpannableStringWithRegex(StringUtils.getSpannableStringWithRegex(String.format(getString(R.string.str_fund_record_exchange_summary), num, totalAmount), ViewUtils.getColor(R.color.black_0E142D), amountPattern, 1), ViewUtils.getColor(R.color.black_0E142D), amountPattern, 2));
            summaryBinding.getRoot().setVisibility(View.VISIBLE);
        }
        // Records are parsed from the recordList field of the same data object that supplied the
        // summary.
        return GsonUtil.changeGsonToList(response.getDataObject().optString("recordList"),
                new TypeToken<ArrayList<RecordDetailsBean>>() {
                }.getType());
    }
}
