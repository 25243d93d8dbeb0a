/*
 * Shows the user's fuel cards in a pull-to-refresh list, fetched from the card-list endpoint on
 * every resume and on every swipe. Each response decides which of two states is visible. One is
 * the list, with the options menu enabled. The other is an empty view inflated once from a
 * ViewStub and reused for two cases: no bound cards (menu hidden, add button offered behind a
 * real-name check) or a network error (tap the image to retry). Tapping a card opens its detail
 * screen with the card id.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.FuelCardBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.BaseRecyclerAdapter;
import com.sollelia.sollelia.ui.adapter.RecyclerViewHolder;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.ui.widget.divider.ListDivider;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.JsonUtil;
import com.sollelia.sollelia.util.ScreenUtil;
import com.sollelia.sollelia.util.UserManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Description: 加油卡列表
 * <p>
 */
public class FuelCardListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Holds the empty/error layout; it is inflated the first time showEmptyView runs, and after
     * that noDataView is toggled instead, because a ViewStub can only be inflated once.
     */
    @BindView(R.id.feulcard_vs)
    ViewStub vs;
    @BindView(R.id.fuelcard_swf)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fuelcard_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created with null data; rows arrive only through setNewData in the request callback, which
     * replaces the whole list each time.
     */
    private Adapter myAdapter;

    /**
     * Root of the inflated stub; null until the first empty or error state, which is why
     * showListView checks it.
     */
    private View noDataView;

    /**
     * Kept from onCreateOptionsMenu so hiddenMenu and showMenu can toggle items later; while it is
     * still null those calls do nothing.
     */
    private Menu mMenu;
    /**
     * Replaced by each successful, ok response.
     */
    private FuelCardBean fuelCardBean;

    @Override
    public void initView() {
        setActionBarTitle("加油卡");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new ListDivider(this, 1));
        mSwipeRefreshLayout.setOnRefreshListener(listener);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_52adff);
        myAdapter = new Adapter(R.layout.item_fuelcard, null);
        // Load-more stays off: the URL carries no paging parameter and each response replaces the
        // full list.
        myAdapter.openLoadMore(false);
        myAdapter.openLoadAnimation(1);
        // Row clicks are routed to this activity's onItemClick.
        myAdapter.setOnRecyclerViewItemClickListener(this);
        mRecyclerView.setAdapter(myAdapter);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuel_card_list;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shared by the swipe gesture and the public onRefresh method, so both paths run the same
     * request.
     */
    SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            httpRequest();
        }
    };

    public void httpRequest() {
        // The module is set on the shared NetManager singleton before each request, because other
        // screens set their own value on it.
        NetManager.getInstance().setModule("DX");
        NetManager.newRequest()
                .tag(this)
                .url(AppConfig.baseUrl + "jyb/oilCard/myCardList").build().execute(new ResponseCallback(this) {

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
                // The spinner only runs after a swipe or onRefresh; a request from onResume relies
                // on the wait dialog instead.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(int statusCode, Call call, Exception exception) {
                super.onError(statusCode, call, exception);
                // Switches to the network-error state, whose image calls onRefresh to retry.
                showEmptyView(2);
            }

            @Override
            public void onSuccess(XsResponse response) {
                // A response that is not ok leaves the screen as it was, apart from the cleanup
                // done in onFinish.
                if (response.isOk()) {
                    fuelCardBean = JsonUtil.fromJson(response.getData(), FuelCardBean.class);
                    List<FuelCardBean.CardListBean> beanslist = fuelCardBean.getCardList();
                    // Only an empty, non-null list shows the no-card state; for example, cardList
                    // [] gives type 1, while two cards give a two-row list. A null list goes to
                    // the else branch and is passed to setNewData.
                    if (beanslist != null && beanslist.size() == 0) {
                        showEmptyView(1);
                    } else {
                        showListView();
                        myAdapter.setNewData(beanslist);
                    }
                }
            }
        });
    }

    /**
     * Reloads on every resume, so coming back from the add, certification or detail screens shows
     * the current cards.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showWaitDialog();
        httpRequest();
    }

    /**
     * Programmatic refresh used by the error image: setRefreshing(true) is posted to the view's
     * queue, while the request itself starts at once through the shared listener.
     */
    public void onRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));
            listener.onRefresh();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes the adapter's current data, which is the list from the latest
        // setNewData.
        FuelCardBean.CardListBean fuelCardListBean = myAdapter.getData().get(position);
        if (fuelCardListBean != null) {
            Intent intent = new Intent(this, FuelCardInfoActivity.class);
            HashMap<String, String> params = new HashMap<>();
            // The card id is passed as text inside a HashMap extra named params_map; the
            // concatenation turns the id into a string, e.g. 42 becomes "42".
            params.put("cardId", fuelCardListBean.getCardId() + "");
            intent.putExtra("params_map", params);
            startActivity(intent);
            MobclickAgent.onEvent(this, "my_oil_card_detail");
        }
    }

    /**
     * Binds each row to the card's type, number and status text, and loads its icon into
     * iv_fuelcard_icon.
     */
    public class Adapter extends BaseRecyclerAdapter<FuelCardBean.CardListBean> {

        public Adapter(int layoutResId, List<FuelCardBean.CardListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(RecyclerViewHolder helper, FuelCardBean.CardListBean item) {
            helper.setText(R.id.tv_fuelcard_title, item.getCardType())
                    .setText(R.id.tv_fuelcard_value, item.getCardNo());
            helper.setText(R.id.fuelcard_state, item.getCardStatus());
            // Memory and disk caching are requested, so scrolled-back rows can reuse loaded icons;
            // the options object is rebuilt on each bind.
            final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            ImageLoaderHelper.getInstance().displayImage(item.getIcon(), (ImageView) helper.getView(R.id
                    .iv_fuelcard_icon), options);
        }
    }

    /**
     * type 1 is the no-card state and type 2 the network-error state. Any other value only hides
     * the list and shows the stub, without changing its content.
     */
    public void showEmptyView(int type) {
        mSwipeRefreshLayout.setVisibility(View.GONE);

        if (noDataView == null) {
            noDataView = vs.inflate();
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }

        // Looked up from the whole window once the stub exists. If any of the three is missing,
        // the method returns with the list already hidden.
        Button btAddfuelcard = (Button) findViewById(R.id.fuelcard_button);
        ImageView ivEmptyImg = (ImageView) findViewById(R.id.fuelcard_img);
        TextView tvEmptyHint = (TextView) findViewById(R.id.fuelcard_hint);

        if (btAddfuelcard == null || ivEmptyImg == null || tvEmptyHint == null) {
            return;
        }

        switch (type) {
            case 1:
                hiddenMenu();
                ivEmptyImg.setBackgroundResource(R.drawable.nofuelcard);
                tvEmptyHint.setText("您还没有绑定加油卡");
                // Set visible again because type 2 hides this button on the same reused view.
                btAddfuelcard.setVisibility(View.VISIBLE);
                // Users without real-name verification must confirm a dialog before going to
                // certification; verified users go straight to adding a card. Both routes pass
                // this class name as main_process_activity.
                btAddfuelcard.setOnClickListener(v -> {
                    if (!UserManager.getInstance(FuelCardListActivity.this).isRealNameVerified()) {
                        new AlertDialog.Builder(FuelCardListActivity.this).setMessage("未实名认证，现在去认证？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EventTracker.onEvent(getApplicationContext(), "实名-点击去认证");
                                Intent intent = new Intent(FuelCardListActivity.this, MyCertificationActivity.class);
                                intent.putExtra("main_process_activity", FuelCardListActivity.class.getName());
                                FuelCardListActivity.this.startActivity(intent);
                            }
                        }).setNegativeButton("取消", null).setCancelable(false).create().show();
                    } else {
                        Intent intent = new Intent(this, AddFuelCardActivity.class);
                        intent.putExtra("main_process_activity", FuelCardListActivity.class.getName());
                        startActivity(intent);
                        MobclickAgent.onEvent(this, "my_oil_card_add");
                    }
                });
                break;
            case 2:
                // Unlike the no-card state, the error state keeps the menu, so a card can still be
                // added.
                showMenu();
                btAddfuelcard.setVisibility(View.GONE);
                // The image becomes a square a third of the screen width, with the same top
                // margin; e.g. a screenWidth of 1080 gives a 360×360 image placed 360 px down.
                AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(ScreenUtil
                        .screenWidth / 3, ScreenUtil.screenWidth / 3);
                params.setMargins(0, ScreenUtil.screenWidth / 3, 0, 0);
                ivEmptyImg.setLayoutParams(params);
                ivEmptyImg.setBackgroundResource(R.drawable.page_icon_network);
                tvEmptyHint.setText("网络异常，检查网路再点我");
                // Tapping the image retries through onRefresh, which shows the spinner and reruns
                // httpRequest.
                ivEmptyImg.setOnClickListener(v -> onRefresh());
                break;
        }
    }

    /**
     * Restores the list state and re-enables the menu that the no-card state may have hidden.
     */
    public void showListView() {
        showMenu();
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored for later toggling; if a response arrived before the menu existed, its hide/show
        // call had no effect.
        mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_choose_fuel_card, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only fuel_add is handled here. Every item, including this one, still returns the
        // superclass result.
        switch (item.getItemId()) {
            case R.id.fuel_add:
                Intent intent = new Intent(this, AddFuelCardActivity.class);
                intent.putExtra("main_process_activity", FuelCardListActivity.class.getName());
                startActivity(intent);
                MobclickAgent.onEvent(this, "my_oil_card_add");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides and disables every item, so none can be triggered while no card is bound.
     */
    private void hiddenMenu() {
        if (mMenu != null) {
            for (int i = 0; i < mMenu.size(); i++) {
                mMenu.getItem(i).setVisible(false);
                mMenu.getItem(i).setEnabled(false);
            }
        }
    }

    private void showMenu() {
        if (mMenu != null) {
            for (int i = 0; i < mMenu.size(); i++) {
                mMenu.getItem(i).setVisible(true);
                mMenu.getItem(i).setEnabled(true);
            }
        }
    }

}
