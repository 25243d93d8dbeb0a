/*
 * Shows one fuel card's details and its recharge package orders, and lets the user manage the card
 * from a bottom sheet. initView reads the card id from the intent and wires the list. Every
 * onResume re-fetches the card detail, which fills the header and replaces the order list with its
 * first page, and pull-to-refresh does the same when the id is non-empty. Scrolling to the end
 * requests further pages using the page counter, and tapping an order loads its charge detail into
 * a dialog that is reused. The menu action opens a sheet that either starts a card-change screen
 * or runs an unbind flow: check that a pay password is set, collect it, post it encrypted, then
 * act on result codes 200, 602 and 601.
 */
package com.sollelia.sollelia.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.FuelCardInfoBean;
import com.sollelia.sollelia.model.bean.FuelChargeDetailBean;
import com.sollelia.sollelia.model.bean.FuelPackageBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.BaseRecyclerAdapter;
import com.sollelia.sollelia.ui.adapter.RecyclerViewHolder;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.EmptyLayout;
import com.sollelia.sollelia.ui.widget.FuelChargeDetailDialog;
import com.sollelia.sollelia.ui.widget.decoration.DividerDecoration;
import com.sollelia.sollelia.ui.widget.dialog.ConfirmDialog;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.ui.widget.dialog.payPasswordDialog.PayPasswordDialog;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.JsonUtil;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;
import com.zhuge.analysis.stat.ZhugeSDK;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The activity registers itself as the swipe-refresh listener in initSwif and as the adapter's
 * item-click and load-more listener in initAdapter, so all three callbacks below arrive here.
 */
public class FuelCardInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnLoadMoreListener {
    /**
     * Used both as the adapter's load-more page size and as the last path segment of the orderList
     * URL, so the two stay in step.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.fuel_info_icon)
    ImageView fuel_info_icon;
    @BindView(R.id.fuel_info_title)
    TextView fuel_info_title;
    @BindView(R.id.fuel_info_value)
    TextView fuel_info_value;
    @BindView(R.id.fuel_info_rvhint)
    TextView fuel_info_rvhint;
    @BindView(R.id.fuel_info_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fuel_info_ErrorLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.fuel_info_srfe)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.feulinfo_header)
    AutoRelativeLayout feulinfo_header;

    private FuelAdapter mAdapter;
    /**
     * Page number of the last order page asked for; onRefresh resets it to 1, and
     * onLoadMoreRequested increments it before each request, so the first load-more asks for page
     * 2.
     */
    private int page = 1;

    /**
     * Stays null until the first successful detail response; the menu handler and the sheet's
     * buttons rely on that check before using it.
     */
    private FuelCardInfoBean.MyOilCardBean myOilCard;
    private FuelChargeDetailDialog chargeDetailDialog;
    private PayPasswordDialog payPwdDialog;
    /**
     * Read once from the intent; stays null when the intent carries no extras.
     */
    private String cardId;
    /**
     * Count of usable cards from the detail response; disPlayWindow hides the bound-card button
     * when it equals 1.
     */
    private int usableCards;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuel_card_info;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void initView() {
        setActionBarTitle("加油卡详情");
        // The card id must be read before the first request, which onResume sends after initView
        // has run.
        initDataFromFront();
        initSwif();
        initAdapter();
        initRecyclerView();
        // The adapter is attached only after initAdapter has built it and initRecyclerView has
        // given the list a layout manager.
        mRecyclerView.setAdapter(mAdapter);
        // Tap-to-retry on the empty layout; showEmptyView(1) later removes this listener, while
        // showEmptyView(2) leaves it in place.
        mEmptyLayout.setOnLayoutClickListener(view -> {
            showWaitDialog();
            onRefresh();
        });
    }

    /**
     * @return void
     * @desc 从前端页面获取数据
     * @params []
     */
    private void initDataFromFront() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Expects a serialized HashMap under "params_map" whose "cardId" entry holds the card
            // id as a string.
            HashMap<String, String> params_map = (HashMap<String, String>)
                    getIntent().getSerializableExtra("params_map");
            cardId = params_map.get("cardId");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showWaitDialog();
        // Requesting on every resume reloads the card and its orders after returning from the
        // change, unbind or password screens.
        httpRequest(cardId);
    }

    /**
     * @return void
     * @desc 填充顶部的加油卡信息
     * @params [bean]
     */
    private void setFuelCardDate(FuelCardInfoBean.MyOilCardBean bean) {
        // A null card leaves the header with whatever visibility the layout gives it.
        if (bean != null) {
            feulinfo_header.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().displayImage(bean.getIcon(), fuel_info_icon);
            fuel_info_title.setText(bean.getCardType());
            fuel_info_value.setText(bean.getCardNo());
        }
    }

    public void initSwif() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.blue_52adff);
    }

    public void initAdapter() {
        // The adapter starts with no data; the first successful detail response fills it through
        // setNewData.
        mAdapter = new FuelAdapter(R.layout.item_fuelcard_package, null);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        // Enables paging with PAGE_SIZE and makes this activity the listener that fetches the next
        // page.
        mAdapter.openLoadMore(PAGE_SIZE, true);
        mAdapter.setOnLoadMoreListener(this);
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerDecoration(this, LinearLayoutManager.VERTICAL, 10, 0));
    }

    /**
     * @return void
     * @desc 加油卡详情以及充值套餐列表
     * @params [cardId]
     */
    public void httpRequest(String cardId) {
        // The business type is set on the shared NetManager instance, so each request here sets
        // its own value right before it is built ("DX" here, "JYB" for unbind).
        NetManager.getInstance().setBusinessType("DX");
        NetManager.get().tag(this)
                .url(AppConfig.baseUrl + "jyb/oilCard/myCardDetail/" + cardId).build()
                .execute(new ResponseCallback(this) {
                    // Runs after success or failure, so the wait dialog and the pull-to-refresh
                    // spinner are always cleared.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(XsResponse response) {
                        // A response that is not ok changes nothing on screen; only the dialog and
                        // spinner are cleared in onFinish.
                        if (response.isOk()) {
                            FuelCardInfoBean bean = JsonUtil.fromJson(response.getData(), FuelCardInfoBean.class);
                            myOilCard = bean.getMyOilCard();
                            usableCards = bean.getUsableCards();
                            // The header is filled before the list is checked, so a card with no
                            // orders still shows its details.
                            setFuelCardDate(myOilCard);
                            List<FuelPackageBean.OrderListBean> orderList = bean.getOrderList();
                            if (orderList == null || orderList.size() == 0) {
                                showEmptyView(1);
                            } else {
                                showListView();
                                // setNewData replaces the list rather than appending, which
                                // matches page being reset to 1 before a refresh.
                                mAdapter.setNewData(orderList);
                            }
                        }
                    }

                    @Override
                    public void onError(int id, Call call, Exception e) {
                        super.onError(id, call, e);
                        // A network failure shows the retry view, and the tap-to-retry listener
                        // from initView is kept.
                        showEmptyView(2);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_addfuelcard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_addfuelcard) {
            // 卡片信息尚未加载时不弹出管理窗口
            if (myOilCard != null) {
                disPlayWindow(myOilCard.isUnbindAble(), usableCards);
            }
            MobclickAgent.onEvent(this, "my_oil_card_management");
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page keeps later load-more requests in step with the freshly loaded first
        // page.
        page = 1;
        if (!TextUtils.isEmpty(cardId)) {
            httpRequest(cardId);
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes the adapter's current data, which holds the first page plus any pages
        // appended by load-more.
        FuelPackageBean.OrderListBean bean = mAdapter.getData().get(pos);
        int orderId = bean.getOrderId();
        // String.valueOf of an int is never empty, so this block always runs for a tapped item.
        if (!TextUtils.isEmpty(String.valueOf(orderId))) {
            showWaitDialog();
            NetManager.getInstance().setBusinessType("DX");
            NetManager.get().tag(this)
                    .url(AppConfig.baseUrl + "jyb/order/chargeDetail/" + String.valueOf(orderId)).build()
                    .execute(new ResponseCallback(this) {
                        @Override
                        public void onResponse(XsResponse response) {
                            if (response.isOk()) {
                                FuelChargeDetailBean chargeDetailBean = JsonUtil.fromJson(response.getData(), FuelChargeDetailBean.class);
                                // The dialog is created on the first successful tap and reused
                                // after that; each response only replaces its data.
                                if (chargeDetailDialog == null) {
                                    chargeDetailDialog = new FuelChargeDetailDialog(FuelCardInfoActivity.this);
                                }
                                // The order id is copied onto the detail bean as a string before
                                // setData, so the dialog receives it with the data.
                                chargeDetailBean.setOrderFormId(String.valueOf(orderId));
                                chargeDetailDialog.setData(chargeDetailBean);
                                chargeDetailDialog.show();

                                MobclickAgent.onEvent(FuelCardInfoActivity.this, "my_oil_card_package_detail");
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideWaitDialog();
                        }
                    });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves forward before the request is built; for example, after a refresh page
        // goes from 1 to 2 and the URL ends in cardId/2/10.
        page = page + 1;
        NetManager.getInstance().setBusinessType("DX");
        NetManager.get().tag(this)
                .url(AppConfig.baseUrl + "jyb/oilCard/orderList/" + cardId + "/" + page + "/" + PAGE_SIZE).build()
                .execute(new ResponseCallback(this) {
                    @Override
                    public void onResponse(XsResponse response) {
                        if (response.isOk()) {
                            FuelPackageBean packageBean = JsonUtil.fromJson(response.getData(), FuelPackageBean.class);
                            // An empty or missing page tells the adapter to stop paging (false)
                            // and shows a toast; a non-empty page is appended with paging kept on
                            // (true).
                            if (packageBean.getOrderList() == null || packageBean.getOrderList().size() == 0) {
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                                DialogUtils.showToast("暂无更多数据");
                            } else {
                                mAdapter.notifyDataChangedAfterLoadMore(packageBean.getOrderList(), true);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(int id, Call call, Exception e) {
                        super.onError(id, call, e);
                        // A load-more failure swaps the whole list area for the network retry
                        // view, not just the footer.
                        showEmptyView(2);
                    }
                });
    }

    /**
     * Binds each order row with its name, total amount, monthly charge and status text.
     */
    public class FuelAdapter extends BaseRecyclerAdapter<FuelPackageBean.OrderListBean> {
        public FuelAdapter(int layoutResId, List<FuelPackageBean.OrderListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(RecyclerViewHolder helper, FuelPackageBean.OrderListBean bean) {
            helper.setText(R.id.item_package_OrderName, bean.getOrderName())
                    .setText(R.id.item_package_orderAmt, "总金额（元）：" + bean.getOrderAmt())
                    .setText(R.id.item_package_monthlyChargeAmt, "每月充值（元）：" + bean.getMonthlyChargeAmt())
                    .setText(R.id.item_package_orderStatus, bean.getOrderStatus());
            // Only the exact status "正常充值" gets dark text with an orange status; any other status,
            // including null, renders the whole row grey.
            if ("正常充值".equals(bean.getOrderStatus())) {
                helper.setTextColor(R.id.item_package_OrderName, Color.parseColor("#252C3D"))
                        .setTextColor(R.id.item_package_orderAmt, Color.parseColor("#252C3D"))
                        .setTextColor(R.id.item_package_monthlyChargeAmt, Color.parseColor("#252C3D"))
                        .setTextColor(R.id.item_package_orderStatus, Color.parseColor("#FF8053"));
            } else {
                helper.setTextColor(R.id.item_package_OrderName, Color.parseColor("#A1A5AA"))
                        .setTextColor(R.id.item_package_orderAmt, Color.parseColor("#A1A5AA"))
                        .setTextColor(R.id.item_package_monthlyChargeAmt, Color.parseColor("#A1A5AA"))
                        .setTextColor(R.id.item_package_orderStatus, Color.parseColor("#A1A5AA"));
            }
        }
    }

    /**
     * @return void
     * @desc 显示 加油卡管理 的dialog窗口
     * @params [isUnbindAble, usableCards]
     */
    private void disPlayWindow(boolean isUnbindAble, int usableCards) {
        // Builds the card-management bottom sheet; which buttons appear depends on isUnbindAble
        // and usableCards.
        View view = getLayoutInflater().inflate(R.layout.cardinfo_managerment, null);
        Button btn_cardinfo_phone = (Button) view.findViewById(R.id.btn_cardinfo_phone);
        Button btn_cardinfo_card = (Button) view.findViewById(R.id.btn_cardinfo_card);
        Button btn_cardinfo_cannce = (Button) view.findViewById(R.id.btn_cardinfo_cannce);
        btn_cardinfo_phone.setText("充值套餐变更到已绑定加油卡");
        btn_cardinfo_card.setText("充值套餐变更到新的加油卡");
        // Three layouts result: if the card can be unbound, only one button is shown and it
        // unbinds; if it cannot and usableCards is 1, only the change-to-new-card button is shown;
        // otherwise both change buttons are shown.
        if (isUnbindAble) {
            btn_cardinfo_phone.setVisibility(View.GONE);
            btn_cardinfo_card.setBackgroundResource(R.drawable.sex_selector);
            btn_cardinfo_card.setText("解绑加油卡");
        } else if (usableCards == 1 && !isUnbindAble) {
            btn_cardinfo_phone.setVisibility(View.GONE);
            btn_cardinfo_card.setBackgroundResource(R.drawable.sex_selector);
        }

        // The sheet is anchored to the bottom of the screen, full width, and closes when touched
        // outside.
        final Dialog mdialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        mdialog.setContentView(view);
        Window window = mdialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mdialog.setCanceledOnTouchOutside(true);
        mdialog.show();

        btn_cardinfo_cannce.setOnClickListener(v -> {
            if (mdialog.isShowing()) {
                mdialog.dismiss();
            }
        });

        // Opens the screen for choosing a card that is already bound, passing the current card as
        // "cardInfo" when it has loaded, and then closes the sheet.
        btn_cardinfo_phone.setOnClickListener(v -> {
            Intent intent = new Intent(FuelCardInfoActivity.this, ChooseFuelCardActivity.class);
            if (myOilCard != null) {
                intent.putExtra("cardInfo", myOilCard);
            }
            startActivity(intent);
            ZhugeSDK.getInstance().track(FuelCardInfoActivity.this, "油卡管理-变更到已绑卡");
            MobclickAgent.onEvent(FuelCardInfoActivity.this, "my_oil_card_package_transfer_bound");
            if (mdialog.isShowing()) {
                mdialog.dismiss();
            }
        });

        btn_cardinfo_card.setOnClickListener(v -> {
            // The sheet is closed before either action, so the password or alert dialog opened by
            // the unbind path appears on its own.
            if (mdialog.isShowing()) {
                mdialog.dismiss();
            }
            // isUnbindAble is the value captured when the sheet was built, so the action matches
            // the label shown on the button.
            if (isUnbindAble) {
                unBundingFuelCard(cardId);
                MobclickAgent.onEvent(FuelCardInfoActivity.this, "my_oil_card_unbind");
                ZhugeSDK.getInstance().track(FuelCardInfoActivity.this, "油卡管理-解绑油卡");
            } else {
                Intent intent = new Intent(FuelCardInfoActivity.this, AddFuelCardActivity.class);
                // myOilCard is non-null here because the menu opens the sheet only after the card
                // has loaded; the card id is passed as a string.
                intent.putExtra("origCardId", "" + myOilCard.getCardId());
                intent.putExtra("main_process_activity", FuelCardInfoActivity.class.getName());
                startActivity(intent);
                MobclickAgent.onEvent(FuelCardInfoActivity.this, "my_oil_card_package_transfer_new");
                ZhugeSDK.getInstance().track(FuelCardInfoActivity.this, "油卡管理-变更到新卡");
            }
        });
    }

    /**
     * @return void
     * @desc 解绑加油卡
     * @params [id]
     */
    private void unBundingFuelCard(String id) {
        // An empty or null id does nothing.
        if (!TextUtils.isEmpty(id)) {
            if (!UserManager.getInstance(this).isPayPasswordSet()) {
                // Without a pay password the user is offered the setup screen instead; the alert
                // can only be left through its buttons.
                new AlertDialog.Builder(this)
                        .setMessage("未设置支付密码，现在去设置？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(FuelCardInfoActivity.this, MysetPayPwdActivity.class);
                                intent.putExtra("main_process_activity", FuelCardInfoActivity.class.getName());
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", null)
                        .setCancelable(false).create().show();
            } else {
                // A new password dialog is created on each attempt and kept in the field so that
                // the unbind callbacks can clear, dismiss or re-show it.
                payPwdDialog = new PayPasswordDialog(this, new PayPasswordDialog.PasswordInputListener() {
                    @Override
                    public void onInputFinish(String password) {
                        httpUnbundingFuelCard(id, password);
                    }
                }, "");
                payPwdDialog.show();
            }
        }
    }

    /**
     * @return void
     * @desc 把密码加密后请求解绑加油卡
     * @params [id, curpwd]
     */
    private void httpUnbundingFuelCard(String id, String curpwd) {
        showWaitDialog();
        // The request body is JSON with "oilCardId" and "payPassword", and the password is sent
        // only in its StringUtils.encrypt form.
        HashMap<String, String> map = new HashMap<>();
        map.put("oilCardId", id);
        map.put("payPassword", StringUtils.encrypt(curpwd));
        Gson gson = new Gson();
        String requestStr = gson.toJson(map);
        NetManager.getInstance().setBusinessType("JYB");
        NetManager.post().url(AppConfig.baseUrl + "jyb/oilCard/unbind").content(requestStr)
                .tag(this).build()
                .execute(new ResponseCallback(this) {
                    // Runs whatever the outcome, clearing and dismissing the password dialog,
                    // which must already exist; unBundingFuelCard creates it before this can run.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideWaitDialog();
                        payPwdDialog.clearPassword();
                        payPwdDialog.dismiss();
                    }

                    @Override
                    public void onResponse(XsResponse response) {
                        // Code 200 confirms the unbind and closes this screen; 602 shows the
                        // server message in an alert; 601 either offers a retry for a pay-password
                        // error or shows the message; any other code shows the message.
                        if (response.getCode() == 200) {
                            DialogUtils.showToast("加油卡解绑成功！");
                            finish();
                        } else if (response.getCode() == 602) {
                            new AlertDialog.Builder(FuelCardInfoActivity.this)
                                    .setMessage(response.getMessage()).setPositiveButton("知道了", null).show();
                        } else if (response.getCode() == 601) {
                            // The retry dialog appears only when the 601 message mentions the pay
                            // password; other 601 messages fall through to a plain message.
                            if (response.getMessage().contains("支付密码")) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(FuelCardInfoActivity.this, true,
                                        new ConfirmDialog.ConfirmDialogListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Retrying re-shows the same password dialog, whose
                                                // listener sends the unbind request again with the
                                                // new input.
                                                payPwdDialog.clearPassword();
                                                payPwdDialog.show();
                                            }

                                            @Override
                                            public void onCancel() {
                                                Intent intent = new Intent(getApplicationContext(), MyFindPayPwdActivity.class);
                                                intent.putExtra("main_process_activity", FuelCardInfoActivity.class.getName());
                                                startActivity(intent);
                                            }
                                        });
                                confirmDialog.setMessage("支付密码错误，请重新输入");
                                confirmDialog.setCancelable(false);
                                confirmDialog.setCancelText("忘记密码");
                                confirmDialog.setConfirmText("重新输入");
                                confirmDialog.show();
                            } else {
                                EventTracker.showMessage(response.getMessage());
                            }
                        } else {
                            EventTracker.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Type 1 means the card has no orders and type 2 means a network error; any other value hides
     * the list and its hint without changing the empty layout's content.
     */
    public void showEmptyView(int type) {
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        fuel_info_rvhint.setVisibility(View.GONE);
        switch (type) {
            case 1:
                // The no-orders view removes tap-to-retry, adds 400 pixels of bottom padding to
                // the message and hides the image.
                mEmptyLayout.setOnLayoutClickListener(null);
                mEmptyLayout.setErrorType(3);
                mEmptyLayout.tvError.setPadding(0, 0, 0, 400);
                mEmptyLayout.setErrorMessage("暂无充值套餐明细");
                mEmptyLayout.hideImage();
                break;
            case 2:
                // The network view shows the network icon and a tap-to-retry message; the listener
                // set in initView still handles the tap.
                mEmptyLayout.setErrorType(1);
                mEmptyLayout.imgError.setBackgroundResource(R.drawable.page_icon_network);
                mEmptyLayout.setErrorMessage("网络异常，检查网路再点我");
                break;
        }
    }

    public void showListView() {
        // The refresh container is made visible as well as the list, and the hint above the list
        // is shown again.
        mSwipeRefresh.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        fuel_info_rvhint.setVisibility(View.VISIBLE);
    }
}
