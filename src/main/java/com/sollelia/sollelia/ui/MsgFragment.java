/*
 * Shows one list that combines public notices and, for logged-in users, private messages.
 * onCreateView starts both requests through initData and prepares the shared msgContainer. Each
 * onFinished call appends its list to msgContainer and rebinds the adapter and listeners, so rows
 * appear in the order the responses arrive. Tapping a row passes that JSON object to the message
 * view through UiManager. A touch listener decides for each gesture whether the list or its parent
 * handles the scroll.
 */
package com.sollelia.sollelia.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.PrivateMSGType;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.StringUtil;

public class MsgFragment extends Fragment implements WebRequestCallbackInfc {

	private View msgFragmentView;
	private ListView listView;
	/**
	 * The tags tell apart the two requests, which share the same callback methods.
	 */
	private int obtainPublicmsgTag = 0;
	private int obtainPrivatemsgTag = 1;
	/**
	 * Collects every received list; affiches and messages keep only the latest response of each
	 * kind.
	 */
	private JSONArray msgContainer;
	private JSONArray affiches;
	private JSONArray messages;
	private Bundle bundle;
	private JSONObject msg;
	private String afficheContent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initData();
		msgFragmentView = inflater.inflate(R.layout.fragment_msg, container,
				false);
		listView = (ListView) msgFragmentView
				.findViewById(R.id.lv_msg_container);
		// The request callbacks append into this array, and the click handler reuses this single
		// bundle.
		msgContainer = new JSONArray();
		bundle = new Bundle();
		return msgFragmentView;
	}

	private void initData() {
		// Public notices are always requested; private messages are requested only with a session,
		// using the MSGTypeAll category.
		NetServiceManager.obtainPublicMSG(getActivity(), false, false,
				"", this,"1", obtainPublicmsgTag);
		if (SolleLiaActivity.loginStatus) {
			NetServiceManager.obtainUserPrivateMSG(getActivity(), false, false,
					"", this, "10", PrivateMSGType.MSGTypeAll, obtainPrivatemsgTag);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == obtainPublicmsgTag) {
			affiches = result.result.getJSONArray("list");
			// Appends rather than replaces: with 3 notices and 5 messages the list ends with 8
			// rows, and notices come first only if their response arrived first.
			msgContainer.addAll(affiches);
		} else if (tag == obtainPrivatemsgTag) {
			messages = result.result.getJSONArray("list");
			msgContainer.addAll(messages);
		}
		// The adapter and listeners are rebuilt on every response, so the list shows the enlarged
		// container.
		listView.setAdapter(new ListViewAdapter());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes msgContainer directly, since the adapter's getItem returns
				// null; the same bundle is reused and its "msg" entry is overwritten.
				msg = (JSONObject) msgContainer.get(position);
				bundle.putSerializable("msg", msg);
				UiManager.getUiManager().changeView(getActivity(),
						EnumTab.MESSAGEVIEW, bundle);
			}
		});

		listView.setOnTouchListener(new View.OnTouchListener() {

			private float startY;
			private float distanceX;
			private float distanceY;
			private float startX;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					distanceY = 0;
					distanceX = 0;
					startX = event.getX();
					startY = event.getY();
					// At touch-down the parent is blocked from intercepting, so the list owns the
					// gesture until the direction is known.
					listView.getParent().requestDisallowInterceptTouchEvent(
							true);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					listView.getParent().requestDisallowInterceptTouchEvent(
							false);
					break;
				case MotionEvent.ACTION_MOVE:

					// 移动过程中，判断上下左右滑动
					float tempX = event.getX();
					float tempY = event.getY();
					// Movement is summed as absolute steps along each axis since touch-down. For
					// example, steps of (4,1) then (3,2) give X 7 against Y 3, so the parent may
					// take over.
					distanceX += Math.abs(tempX - startX);
					distanceY += Math.abs(tempY - startY);
					startX = tempX;
					startY = tempY;

					if (distanceX > distanceY) {// 左右时允许父控件拦截touch
						// 父控件处理touch事件
						listView.getParent().requestDisallowInterceptTouchEvent(
								false);
					} else {// 上下时不允许父容器拦截touch事件
						listView.getParent().requestDisallowInterceptTouchEvent(
								true);
					}
					break;
				default:
					break;
				}
				// Returning false lets the ListView still handle the event for its own scrolling
				// and item clicks.
				return false;
			}
		});
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	private class ListViewAdapter extends BaseAdapter {
		private ImageView mMsgStatus;
		private View view;
		private TextView mMsgTitle;
		private TextView mMsgDate;

		@Override
		public int getCount() {
			return msgContainer.size();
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

			// A new row is inflated for every position; convertView is never reused.
			view = View.inflate(getActivity().getApplicationContext(),
					R.layout.item_message, null);
			com.sollelia.util.Utility.hideOtherVersionsViews(view, "oldest");
			com.sollelia.util.Utility.hideOtherVersionsViews(view, "middleB");

			mMsgStatus = (ImageView) view.findViewById(R.id.iv_msg_status);
			mMsgTitle = (TextView) view.findViewById(R.id.tv_msg_title);
			mMsgDate = (TextView) view.findViewById(R.id.tv_msg_time);

			if (position < msgContainer.size()) {
				// Every row shows the new-message status icon, and the createTime string goes
				// through StringUtil.formatDate before it is displayed.
				mMsgStatus.setImageResource(R.drawable.msg_status_new);
					mMsgTitle.setText(((JSONObject) msgContainer.get(position)).getString("title"));
					String dateStr = ((JSONObject) msgContainer.get(position)).getString("createTime");
					mMsgDate.setText(StringUtil.formatDate(dateStr));
			}
			mMsgTitle.setSelected(true);
			return view;
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}
}
