/*
 * Shows every fund application record of the user in one list, fetched once when the view is
 * built. initView inflates the layout and asks NetServiceManager for the records with this view as
 * callback, and onFinished puts the response's "list" array in fundsDataList and attaches a new
 * ListViewAdapter that reads it row by row. A response with no body shows a toast and pops the
 * view through currentController, so setController has to be called before that answer arrives.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class FundsTabFundsAllRecordSubView extends AbsFundsSubView implements WebRequestTask.WebRequestCallbackInfc{

    private static final long serialVersionUID = 772508415819188382L;
    /**
     * Tag sent with the records request; onFinished never checks it, so every response is handled
     * as the records list.
     */
    private static int getApplyRecordsTag = 0;
    /**
     * Set only by setController and used only when a response comes back without a body.
     */
    private AbsTabViewController currentController;
    /**
     * Replaced by each non-empty response; the adapter reads it on every getCount and getView
     * call.
     */
    protected JSONArray fundsDataList;

    private ListView mFundsList;

    public FundsTabFundsAllRecordSubView(AbsTabViewController superController, TabSubViewEnum id) {
        super(superController, id);
    }

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.fragment_funds_record_all, null);
        mFundsList = (ListView) currentLayoutView.findViewById(R.id.lv_funds_list);

        // The request starts before super.initView, and its answer comes back through onFinished.
        loadOrderList();
        super.initView();
    }

    @Override
    public String getTitle() {
        return "基金记录";
    }

    @Override
    public void onResume() {
        // The tab bar is hidden on each resume, not just the first.
        ctx.hideTabBar();
        super.onResume();
    }

    // Requests the first page with up to 999 records
    private void loadOrderList() {
        NetServiceManager.getAllApplyRecords(ctx, false, false, null,
                this, getApplyRecordsTag, 1, 999);
    }

    public void setController(AbsTabViewController superController) {
        this.currentController = superController;
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }



    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

        // The JSON body of the response; when it is null, the else branch below is taken.
        JSONObject data = result.result;
        if (data != null) {
            JSONArray listData = data.getJSONArray("list");
            // A missing or empty array changes nothing: the old data and adapter stay, and no
            // message is shown.
            if (listData != null && listData.size() > 0) {
                fundsDataList = listData;
                // A new adapter is made for each response instead of notifying an existing one.
                mFundsList.setAdapter(new ListViewAdapter());
            }
        } else {
            // A missing body shows a toast and leaves the screen; a transport error (onException)
            // only shows a toast.
            MyUtil.showSpecToast(ctx, "数据加载出错");
            currentController.popView();
        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        MyUtil.showSpecToast(ctx, "获取信息失败");
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {

    }

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int tag) {

    }


    // 内部ListView的适配器
    private class ListViewAdapter extends BaseAdapter {

        private ImageView mMsgStatus;
        private TextView mMsgTitle;
        private TextView mMsgDate;
        private View view;

        @Override
        public int getCount() {
            // Stays 0 until a non-empty response has filled fundsDataList.
            return fundsDataList != null ? fundsDataList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a fresh row and ignores convertView, and the view field only ever
            // holds the last row built.
            view = View.inflate(ctx.getApplicationContext(), R.layout.item_funds_record_list, null);


            JSONObject data = fundsDataList.getJSONObject(position);

            TextView tv_funds_name = (TextView) view.findViewById(R.id.tv_funds_name);
            String orderName = data.getString("fundName");
            tv_funds_name.setText(orderName);

            TextView tv_record_type = (TextView) view.findViewById(R.id.tv_record_type);
            String orderEarn = data.getString("businessTypeToCN");
            tv_record_type.setText(orderEarn);

            TextView tv_deal_state = (TextView) view.findViewById(R.id.tv_deal_state);
            String orderStatus = data.getString("status");
            tv_deal_state.setText(orderStatus);

            TextView tv_order_join = (TextView) view.findViewById(R.id.tv_order_join);
            // fastjson's getFloatValue gives 0 for a missing key, so the row shows "0.00" instead
            // of failing.
            Float orderJoin = data.getFloatValue("amount");
            // Two decimals, e.g. 1234.5 shows as "1234.50".
            tv_order_join.setText(String.format("%.2f", orderJoin));

            TextView tv_portion = (TextView) view.findViewById(R.id.tv_portion);
            Float shares = data.getFloatValue("shares");
            tv_portion.setText(String.format("%.2f", shares));


            TextView tv_bank_info = (TextView) view.findViewById(R.id.tv_bank_info);
            // Joins bankName, the literal "  （尾号", the result of StringUtil.tail on bankAccount
            // with 4, and a closing bracket.
            String orderBidCount = new StringBuilder()
                    .append(data.getString("bankName"))
                    .append("  （尾号")
                    .append(StringUtil.tail(data.getString("bankAccount"), 4))
                    .append("）")
                    .toString();
            tv_bank_info.setText(orderBidCount);

            TextView tv_deal_date = (TextView) view.findViewById(R.id.tv_deal_date);
            String orderTime = data.getString("applyDateTime");
            // The date is formatted and set only when StringUtil.isEmail returns false for
            // applyDateTime; otherwise tv_deal_date keeps the text from the layout.
            if (!StringUtil.isEmail(orderTime)) {
                String timeStr = StringUtil.formatDate(orderTime);
                tv_deal_date.setText(timeStr);
            }
            return view;

        }

    }
}
