/*
 * Fragment that lists records from a web response in a ListView. Each row shows a plan name,
 * income, status, joined amount, loan count and purchase time. onFinished stores a non-empty
 * "list" array in cardsDataList and binds a new adapter that reads that array directly. A null
 * response body shows an error toast and pops the current view through the controller given by
 * setController. For that reason setController must be called before such a response can arrive.
 */
package com.sollelia.ui.TabSubViews;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class CardXSFragment extends Fragment implements WebRequestTask.WebRequestCallbackInfc{
    /**
     * Set through setController. It is used only when onFinished gets a null response body.
     */
    private AbsTabViewController currentController;
    private ListView mCardList;
    /**
     * Stays null until a non-empty list arrives, and the adapter reports zero rows while it is
     * null.
     */
    protected JSONArray cardsDataList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View recordAllView = inflater.inflate(R.layout.fragment_card_xs, null);
        mCardList = (ListView) recordAllView.findViewById(R.id.lv_card_container);
        loadOrderList();
        return recordAllView;
    }

    private void loadOrderList() {
    }

    public void setController(AbsTabViewController controller){
        currentController = controller;
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {}

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        JSONObject data = result.result;
        if(data != null){
            JSONArray listData = data.getJSONArray("list");
            // A missing or empty list leaves the fragment's existing rows and adapter as they
            // were.
            if(listData != null && listData.size() > 0){
            	cardsDataList = listData;
                mCardList.setAdapter(new ListViewAdapter());
            }
        }else{
            MyUtil.showSpecToast(getActivity(), "数据加载出错");
            // After the toast, the controller pops the current view.
            currentController.popView();
        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {}

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {}

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {}

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int tag) {}

	@Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }
    private class ListViewAdapter extends BaseAdapter{
        private TextView mMsgDate;
        private TextView mMsgTitle;
        private ImageView mMsgStatus;
        private View view;

        @Override
        public int getCount() {
            // A null array counts as zero rows, so getView is never asked for a row before data
            // exists.
            return CardXSFragment.this.cardsDataList == null?0:CardXSFragment.this.cardsDataList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null because rows read cardsDataList directly instead of going through
            // getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated from the application context on every call, and convertView
            // is not reused.
            view = View.inflate(getActivity().getApplicationContext(), R.layout.item_funds_record_list, null);
            
		        JSONObject data =   CardXSFragment.this.cardsDataList.getJSONObject(position);
		        TextView orderNameTV = (TextView) view.findViewById(R.id.tv_order_name);
		        String orderName = data.getString("planName");
		        orderNameTV.setText(orderName);
		        TextView allEarnTV = (TextView) view.findViewById(R.id.tv_order_earn);
		        // fastjson's getFloatValue yields 0 for a missing key. The "%.2f" format then
		        // shows, for example, 1234.5 as "1234.50", using the default locale.
		        Float orderEarn = data.getFloatValue("income");
		        allEarnTV.setText(String.format("%.2f", orderEarn));
		        TextView orderStatusTV = (TextView) view.findViewById(R.id.tv_order_status);
		        String orderStatus = data.getString("status");
		        orderStatusTV.setText( orderStatus);
		        TextView orderJoinTV = (TextView) view.findViewById(R.id.tv_order_join);
		        Float orderJoin = data.getFloatValue("joinAmount");
		        orderJoinTV.setText(String.format("%.2f", orderJoin));
		        TextView orderBidCountTV = (TextView) view.findViewById(R.id.tv_order_bidcount);
		        String orderBidCount = data.getString("currentLoanCount");
		        orderBidCountTV.setText( orderBidCount);
		        TextView orderTimeTV = (TextView) view.findViewById(R.id.tv_order_join_time);
    	       String orderTime = data.getString("buyTime");
    	       // The time is formatted and shown only when StringUtil.isEmail returns false for
    	       // it. Otherwise the row keeps the text its layout holds.
    	       if(!StringUtil.isEmail(orderTime)){
    	    	   String timeStr = StringUtil.formatDate(orderTime);
    	    	   orderTimeTV.setText(timeStr);
    	       }

            return view;
        }
    }
}
