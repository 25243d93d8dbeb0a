/*
 * Shows the user's bound bank cards in a list so one can be picked, with a footer row for adding a
 * card. The card list is fetched from the userBindCards endpoint on every onStart. The reply
 * replaces the list the adapter reads, and the adapter is then told to redraw. The card number
 * passed in the intent as selectedCardNumber gets a check mark. A broadcast receiver built with
 * this activity is registered in onCreate and unregistered in onDestroy. Item clicks, footer
 * clicks and the back button go to listener classes that receive this activity.
 */
package com.sollelia.ui.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.seltadex.sdk.v2.ui.util.StringUtil;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.UserBindCard;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.CardReceiver;
import unnamed.ChoosePayWayBackClickListener;
import unnamed.CardItemClickListener;
import unnamed.AddCardClickListener;
import unnamed.BankIconLoader;
import unnamed.ReceiverRegistrar;

public class ChoosePayWay extends BaseActivity implements NetworkCallbacks.RequestCallback {

	private ListView lv_pay_way_container;
	/**
	 * Registered against the application context in onCreate, and unregistered with that same
	 * context in onDestroy.
	 */
	private BroadcastReceiver cpBackReceiver = new CardReceiver(this);
	/**
	 * Starts empty, so the list shows only the footer until the first reply; requestSuccess
	 * replaces the whole list.
	 */
	private List<UserBindCard> userBindCards;
	public CardListAdapter cardListAdapter;
	/**
	 * Card number of the current choice; if it is null or empty, no row is checked.
	 */
	public String selectedCardNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ReceiverRegistrar.register(getApplicationContext(), cpBackReceiver);
		setContentView(R.layout.view_choose_pay_way);

		setTitle("\u9009\u62e9\u94f6\u884c\u5361");
		setLeftButton(R.drawable.selector_title_back, null,
				new ChoosePayWayBackClickListener(this));

		selectedCardNumber = getIntent().getStringExtra("selectedCardNumber");
		userBindCards = new ArrayList<UserBindCard>();
		View view = View.inflate(ChoosePayWay.this,
				R.layout.item_footer_add_card, null);
		lv_pay_way_container = (ListView) findViewById(R.id.lv_pay_way_container);
		cardListAdapter = new CardListAdapter();
		// The add-card footer is a list row too, so the ListView has one more position than the
		// adapter has cards.
		lv_pay_way_container.addFooterView(view);
		lv_pay_way_container.setAdapter(cardListAdapter);
		lv_pay_way_container.setOnItemClickListener(new CardItemClickListener(this));
		view.setOnClickListener(new AddCardClickListener(this));
	}

	@Override
	protected void onDestroy() {
		ReceiverRegistrar.unregister(getApplicationContext(), cpBackReceiver);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so returning to this screen reloads the cards; the tag routes the
		// reply in requestSuccess.
		HttpRequest.request(getApplicationContext(),
				ChoosePayWay.this, ApiConfig.baseUrl + "product/plan/userBindCards",
				"getUserBindCards");
	}

	public class CardListAdapter extends BaseAdapter {

		CardListAdapter() {
		}

		@Override
		public int getCount() {
			// Reads the field on each call, so a list swapped in by requestSuccess is picked up
			// after notifyDataSetChanged.
			return userBindCards.size();
		}

		@Override
		public Object getItem(int position) {
			return userBindCards.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused only if it is a RelativeLayout; otherwise item_card is
			// inflated anew.
			if (convertView == null || !(convertView instanceof RelativeLayout)) {
				convertView = View.inflate(ChoosePayWay.this,
						R.layout.item_card, null);
			}
			NetworkImageView niv_bank_icon = (NetworkImageView) convertView
					.findViewById(R.id.niv_bank_icon);
			TextView tv_card_info = (TextView) convertView
					.findViewById(R.id.tv_card_info);
			TextView tv_card_limitation = (TextView) convertView
					.findViewById(R.id.tv_card_limitation);
			ImageView iv_check_state = (ImageView) convertView
					.findViewById(R.id.iv_check_state);

			UserBindCard userBindCard = userBindCards.get(position);
			BankIconLoader.loadIcon(getApplicationContext(), userBindCard.getBankName(),
					null, niv_bank_icon);

			// Matching ignores case, so a selected "abc123" checks a card "ABC123". INVISIBLE
			// keeps the icon's space, so rows stay aligned.
			if (userBindCard != null
					&& !StringUtil.isEmpty(selectedCardNumber)
					&& selectedCardNumber.equalsIgnoreCase(
							userBindCard.getCardNumber())) {
				iv_check_state.setVisibility(View.VISIBLE);
			} else {
				iv_check_state.setVisibility(View.INVISIBLE);
			}
			// Shows the bank name and the last four digits inside the fixed label text; for
			// example, 6222000011112222 yields 2222. A non-empty number shorter than four
			// characters makes substring throw.
			if (!StringUtil.isEmpty(userBindCards.get(position).getCardNumber())) {
				tv_card_info.setText(userBindCards.get(position).getBankName()
						+ "\uff08\u5c3e\u53f7"
						+ userBindCards.get(position).getCardNumber()
								.substring(
										userBindCards.get(position)
												.getCardNumber().length() - 4) + "\uff09");
			} else {
				tv_card_info.setText(userBindCards.get(position).getBankName());
			}
			// The limit text comes from the card unchanged.
			tv_card_limitation.setText(userBindCards.get(position).getLimitdesc());
			return convertView;
		}

	}

	
	@Override
	public void requestSuccess(JSONObject response, String tag) {
		// The tag is matched, ignoring case, against the one passed in onStart.
		if ("getUserBindCards".equalsIgnoreCase(tag)) {
			SolleLiaApplication app = SolleLiaApplication.from(getApplication());
			try {
				// If data is missing, the exception is only logged and the previous list stays on
				// screen.
				userBindCards = app.parseList(response.getString("data"),
						UserBindCard[].class);
				cardListAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void requestException(int httpStatus, JSONObject response, String tag) {
	}

}
