/*
 * Shows the user's bound bank cards in a list, fetching them from the web service each time the
 * fragment becomes visible while the static refresh flag on MyXSTabCardSubView is set. The
 * response comes back through onFinished. That method fills the cards field and either installs a
 * CardAdapter over it or hides the list and shows a no-card message. setController must be called
 * before the fragment becomes visible, because the request takes its context from that controller.
 */
package com.sollelia.ui.TabSubViews;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.util.Constants;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.SmartImageView;
import com.sollelia.sollelia.R;

public class XSCardsFragment extends Fragment implements WebRequestTask.WebRequestCallbackInfc {

	private ListView mCardContainer;
	private TextView mSays;
	private JSONArray cards;
	private AbsViewController currentController;
	/**
	 * Tag sent with the card-list request and checked in onFinished, so callbacks carrying any
	 * other tag leave the views untouched.
	 */
	private static final int cardListTag = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View xsCardsView = inflater.inflate(R.layout.fragment_card_xs, null);
		mCardContainer = (ListView) xsCardsView
				.findViewById(R.id.lv_card_container);
		mSays = (TextView) xsCardsView.findViewById(R.id.tv_binding_card);
		return xsCardsView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// This runs on every visibility change, so a new request goes out each time the fragment
		// turns visible while the flag stays true, not only the first time.
		if (isVisibleToUser) {
			if (MyXSTabCardSubView.isFragmentShouldRefresh) {
				loadCardList();
			}
		}
	}

	private void loadCardList() {
		// The pager shows its first page before the fragment is attached: the request goes out on
		// the controller's screen.
		NetServiceManager.obtainBoundCardList(currentController.getContext(), true, false,
				"正在努力加载数据...", this, cardListTag);
	}

	public void setController(AbsViewController currentController) {
		this.currentController = currentController;

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == cardListTag) {
			// CardAdapter reads this shared field on every getCount and getView call, so the array
			// stored here is exactly what the rows display.
			cards = result.result.getJSONArray("list_huifu");
			// A missing key, which yields null, and an empty array are both treated as having no
			// cards.
			if (cards == null || (cards != null && cards.size() == 0)) {
				// The list is hidden and the message set; a later response with cards undoes both.
				mCardContainer.setVisibility(View.GONE);
				mSays.setText("您尚未绑定银行卡");
			} else {
				mCardContainer.setVisibility(View.VISIBLE);
				mSays.setText("");
				// A new adapter is set for each non-empty response rather than refreshing the
				// previous one.
				mCardContainer.setAdapter(new CardAdapter());
			}
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int tag) {
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
	}

	/**
	 * One row per JSON object in cards, with the item id equal to its position.
	 */
	private class CardAdapter extends BaseAdapter {

		private View view;

		@Override
		public int getCount() {
			return cards.size();
		}

		@Override
		public Object getItem(int position) {
			return cards.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and the convertView passed in is not reused;
			// the view field only keeps the last row built.
			view = View.inflate(getActivity(), R.layout.item_card_list, null);
			TextView cardNum = (TextView) view
					.findViewById(R.id.card_id_num);
			SmartImageView bankIcon = (SmartImageView) view
					.findViewById(R.id.iv_bank_icon);
			// The icon URL is the base URL with the card's "picture" value appended directly, e.g.
			// a picture of "bank/1.png" gives XSNetWorkBaseURL followed by "bank/1.png", with no
			// separator added.
			bankIcon.setImageUrl(Constants.XSNetWorkBaseURL
					+ ((JSONObject) cards.get(position)).getString("picture"));
			cardNum.setText(((JSONObject) cards.get(position)).getString(
					"cardNumber"));
			return view;
		}

	}
}
