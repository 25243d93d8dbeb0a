/*
 * Lists the user's messages from the my/message/1 path through ServerListFragment. show parses the
 * data array into Message objects, and tapping one opens WebViewActivity in MESSAGE mode with its
 * id under the "id" extra.
 */
package com.sollelia.ui.fragment;

import java.util.List;

import org.json.JSONObject;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.Message;
import com.sollelia.ui.activity.WebViewActivity;
import com.sollelia.ui.adapter.MessageListAdapter;

/** The user's messages tab of the message centre; a message opens its details. */
public class MessageListFragment extends ServerListFragment {

	@Override
	protected String path() {
		return "my/message/1";
	}

	@Override
	protected void show(JSONObject json) throws Exception {
		// A missing data array makes getJSONArray throw; the base class prints the error and the
		// list keeps its old contents.
		List<Message> messages = SolleLiaApplication.from(getActivity()).parseList(json.getJSONArray("data").toString(),
				Message[].class);
		listView.setAdapter(new MessageListAdapter(getActivity(), messages));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Rows that are not Message objects are ignored.
		if (item instanceof Message) {
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra(WebViewActivity.TYPE, WebViewActivity.MESSAGE);
			intent.putExtra("id", ((Message) item).getId());
			startActivity(intent);
		}
	}
}
