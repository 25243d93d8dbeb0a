/*
 * Shows a paged list of MyFreeGoods entries inside the list machinery inherited from
 * BaseListActivity. This class supplies the request URL, the JSON parsing, a per-user cache key
 * prefix and the row binding. Pull-to-refresh is turned off, and the list is requested again each
 * time the activity resumes. The list has a blank spacer header and 20-pixel gaps between rows.
 */
package com.sollelia.sollelia.ui.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.model.bean.MyFreeGoods;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseListActivity;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.UserManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class MyFreeGoodsListActivity extends BaseListActivity {
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start and on every return to the screen, so this is where reloads
        // happen while swipe refresh is disabled.
        requestData(true);
    }

    @Override
    protected ArrayList parseList(JSONObject jsonObject) throws Exception {
        // The TypeToken keeps the ArrayList<MyFreeGoods> element type, which a plain class literal
        // would lose. getString returns the "list" value as JSON text for Gson to parse, and it
        // throws if the key is missing.
        Type typeItem = new TypeToken<ArrayList<MyFreeGoods>>(){}.getType();
        ArrayList<MyFreeGoods> myFreeGoodsLists = new Gson().fromJson( jsonObject.getString("list"), typeItem);
        return myFreeGoodsLists;
    }


    @Override
    protected String getCacheKeyPrefix() {
        // The key joins "test", the inherited mCatalog and the user id, so different users get
        // different keys. For example, catalog 1 and user 42 give "test142".
        StringBuffer sb = new StringBuffer("test" +mCatalog);
        sb.append(UserManager.getInstance(this).getUserId());
        return sb.toString();
    }

    @Override
    protected void sendRequestData() {
        super.sendRequestData();
        NetManager.getInstance().setTag("HCZ");
        // The path carries the inherited current page number followed by a fixed page size of 20.
        NetManager.get().url(AppConfig.baseUrl + "/lead/order/skulist/"+mCurrentPage+"/20").tag(this).build().enqueue(mHandler);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("好物即享商品收益");
        // With swipe refresh disabled, onResume's request is the way the list is refreshed.
        mSwipeRefreshLayout.setEnabled(false);
        mListView.setDividerHeight(20);
        mListView.setFooterDividersEnabled(false);
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        View view = new View(this);
        // An empty View 20 pixels high acts as a top spacer that matches the row divider height
        // set in initView.
        view.setLayoutParams(new AbsListView.LayoutParams(0,20));
        mListView.addHeaderView(view);
    }

    @Override
    protected CommonAdapter getListAdapter() {
        return new CommonAdapter<MyFreeGoods>(this, R.layout.item_free_goods) {
            @Override
            public void convert(ViewHolder vh, MyFreeGoods item) {
                vh.setText(R.id.tv_product_title,item.getName());
                vh.setText(R.id.tv_price,item.getViewAmount());
                // The status text view is filled with the item's order number.
                vh.setText(R.id.tv_status, item.getOrderNum());
                ImageLoaderHelper.getInstance().displayImage(item.getIcon(), (ImageView) vh.getView(R.id.iv_product_thumbnail));
            }
        };
    }
}
