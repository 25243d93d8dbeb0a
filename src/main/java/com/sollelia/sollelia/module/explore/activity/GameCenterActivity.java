/*
 * Shows a list of game entries inside the shared BaseListActivity framework. The list comes from a
 * fixed endpoint and is parsed from the response's "gameList" field. Each row is data-bound
 * through the item variable and also gets a count bubble set in doItemAction. A tap on a row goes
 * through login and ID checks in order before the entry's URL opens in an H5 page. initAdapter
 * adds top padding and a footer text row below the items.
 */
package com.sollelia.sollelia.module.explore.activity;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.explore.ExploreBindingVariables;
import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.model.GameCenterItemBean;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityListBinding;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ================================================
 * Description:发现 -- 游戏中心
 * ================================================
 */
public class GameCenterActivity extends BaseListActivity<GameCenterItemBean, BaseListViewModel<GameCenterItemBean>> {

    @Override
    protected void initView() {
        // The base class sets up the list views first, so the list can be loaded and its colours
        // set here.
        super.initView();
        mTitleBar.setTitleBar("游戏中心");
        mViewModel.load();
        mViewDataBinding.listRefreshLayout.setBackgroundColor(ViewUtils.getColor(R.color.gray_F6F7F9));
        mViewDataBinding.listRecyclerView.setBackgroundColor(ViewUtils.getColor(R.color.gray_F6F7F9));
    }

    @Override
    public String getUrl() {
        // A fixed URL with no page or size appended, unlike the paged record list.
        return ApiEndpoints.gameCenterUrl;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<GameCenterItemBean>(R.layout.explore_activity_game_center_item, ExploreBindingVariables.item);
    }

    @Override
    public List parseList(XsBaseResponse content) {
        // Reads the "gameList" string from the response data and converts it with Gson into a list
        // of GameCenterItemBean.
        return GsonUtil.changeGsonToList(content.getDataObject().optString("gameList"), new TypeToken<ArrayList<GameCenterItemBean>>() {
        }.getType());
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        // The cast relies on the adapter from getAdapter holding only GameCenterItemBean rows.
        GameCenterItemBean itemBean = (GameCenterItemBean) adapter.getData().get(position);
        handleGameItem(itemBean.isNeedLogin(), itemBean.isNeedIdcardvalidate(), itemBean.getTargetType(),
                itemBean.getName(), itemBean.getTargetUrl());
    }

    /**
     * The checks run in order. A logged-out user is sent to login if StringUtils says the URL
     * needs login, or if the URL is empty and the item is flagged needLogin. Next, an item needing
     * ID validation stops when DepositOpenChecker reports its status incomplete. Only then does
     * the URL open with the item name as the page title.
     */
    private void handleGameItem(boolean needLogin, boolean needIDcard, String targetType, String targetName, String targetUrl) {
        // 未登录时，需要登录的链接先跳转登录页
        boolean isLogin = SpUtil.isLogin();
        if (StringUtils.checkUrlNeedLogin(targetUrl) && !isLogin) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
            return;
        } else if (TextUtils.isEmpty(targetUrl) && needLogin && !isLogin) {
            startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
            return;
        }
        if (needIDcard && !DepositOpenChecker.create().checkFullStatus(getBaseActivity())) {
            return;
        }
        ViewUtils.toH5Activity(getBaseActivity(), targetName, targetUrl);
    }

    @Override
    public HashMap<String, String> getParams(int page, int pageSize) {
        // No extra request parameters are sent for this list.
        return null;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    /**
     * Sets the count bubble. Empty content hides it. A number above 99 shows "99+" (for example
     * "150" becomes "99+"), and 99 or less shows as given, such as "7". Text that is not a number,
     * or that is too large for an int, throws NumberFormatException, which is printed. In that
     * case the bubble stays visible with no text set here.
     */
    @Override
    public <T> void doItemAction(BaseViewHolder holder, T item) {
        super.doItemAction(holder, item);
        GameCenterItemBean game = (GameCenterItemBean) item;
        if (TextUtils.isEmpty(game.getContent())) {
            holder.setGone(R.id.tv_bubble, false);
        } else {
            holder.setGone(R.id.tv_bubble, true);
            String count = game.getContent();
            try {
                int num = Integer.valueOf(count);
                if (num > 99) {
                    holder.setText(R.id.tv_bubble, "99+");
                } else {
                    holder.setText(R.id.tv_bubble, game.getContent());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The top padding is 25 dp. With clipToPadding off, rows start below the padding but can
     * scroll into it. With clipChildren off, row content can draw outside its own bounds. The
     * footer text view sits after the last item.
     */
    @Override
    public void initAdapter(BaseQuickAdapter adapter) {
        super.initAdapter(adapter);
        mViewDataBinding.listRecyclerView.setClipToPadding(false);
        mViewDataBinding.listRecyclerView.setClipChildren(false);
        mViewDataBinding.listRecyclerView.setPadding(0, ViewUtils.dp2px(this, 25), 0, 0);
        TextView tv = new TextView(this);
        tv.setTextColor(ViewUtils.getColor(R.color.gray_9FA5AF));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setGravity(Gravity.CENTER);
        tv.setText("更多精彩，敬请期待～");
        adapter.addFooterView(tv);
    }
}
