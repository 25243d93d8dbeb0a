/*
 * Shows the bids of one order, named by the "orderId" extra, in a ListView, and opens
 * RepaymentDetailsActivity for a tapped bid. onCreate sends the "showLoanList" request and builds
 * an empty list. requestSuccess replaces the bids field with the parsed "data" array and refreshes
 * the adapter, which reads that field directly.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.Bid;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.BidListBackClickListener;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;

public class BidListActivity extends BaseActivity implements AdapterView.OnItemClickListener, NetworkCallbacks.RequestCallback
{

	private ListView bidListV;
	private BidListAdapter adpter;
	private List<Bid> bids;

	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bid_list);
		setTitle("投标列表");

		orderId = this.getIntent().getStringExtra("orderId");
		String url = ApiConfig.baseUrl + "show/loan/list/" + orderId;
		// The tag passed here must match the one requestSuccess checks, or the response is
		// dropped.
		HttpRequest.getLoanList(this, this, url, "showLoanList");
		bids = new ArrayList<Bid>();

		setLeftButton(R.drawable.selector_title_back, "", new BidListBackClickListener(this));
		init();
	}

	private void init()
	{
		bidListV = (ListView) findViewById(R.id.bid_listview);
		bidListV.setOnItemClickListener(this);

		adpter = new BidListAdapter();
		bidListV.setAdapter(adpter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Reads the row through the adapter, which returns bids.get(position). It passes that
		// bid's order-form id, title and loan id to the details screen, then logs an analytics
		// event for the tap.
		Object object = parent.getAdapter().getItem(position);
		if (object != null)
		{
			Intent intent = new Intent(this, RepaymentDetailsActivity.class);
			intent.putExtra("lendOrdFrmId", ((Bid) object).getLendOrdFrmId());
			intent.putExtra("loanTitle", ((Bid) object).getLoanTitle());
			intent.putExtra("loanId", ((Bid) object).getLoanId());
			startActivity(intent);

			MobclickAgent.onEvent(BidListActivity.this, "V2_bid_detail");
		}
	}

	/**
	 * Holds no data of its own and reads the activity's bids field on every call. Because of that,
	 * reassigning bids in requestSuccess shows up once notifyDataSetChanged runs.
	 */
	class BidListAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			return bids.size();
		}

		@Override
		public Object getItem(int position)
		{
			return bids.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A recycled row is reused as is. All four text views are looked up and rebound on
			// every call.
			View v = convertView != null ? convertView : (ViewGroup) View.inflate(BidListActivity.this, R.layout.bid_list_item, null);
			TextView bidNameTv = (TextView) v.findViewById(R.id.bid_name_tv);
			TextView loanAmountTv = (TextView) v.findViewById(R.id.loan_amount_value_tv);
			TextView rateTv = (TextView) v.findViewById(R.id.rate_value_tv);
			TextView stateTv = (TextView) v.findViewById(R.id.state_value_tv);
			bidNameTv.setText(bids.get(position).getLoanTitle());
			loanAmountTv.setText(bids.get(position).getLendAmount());
			rateTv.setText(bids.get(position).getInterest());
			stateTv.setText(bids.get(position).getLoanStatus());

			v.setBackgroundResource(R.drawable.selector_bid_item);

			return v;
		}

	}

	@Override
	public void requestSuccess(JSONObject data, String tag)
	{
		if ("showLoanList".equalsIgnoreCase(tag))
		{
			SolleLiaApplication app = SolleLiaApplication.from(getApplication());
			try
			{
				// Replaces the list object rather than filling it. On a JSONException the previous
				// list stays on screen.
				bids = app.parseList(data.getString("data"), Bid[].class);
				adpter.notifyDataSetChanged();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Failures are ignored and the list is left as it was.
	 */
	@Override
	public void requestException(int code, JSONObject error, String tag)
	{

	}

}
