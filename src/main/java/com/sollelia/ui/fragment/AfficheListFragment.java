/*
 * Lists notices from the affiche/list path. ServerListFragment sends the request and passes the
 * answer to show. Tapping a notice opens WebViewActivity in its AFFICHE mode with the notice id.
 */
package com.sollelia.ui.fragment;

import java.util.List;

import org.json.JSONObject;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.Affiche;
import com.sollelia.ui.activity.WebViewActivity;
import com.sollelia.ui.adapter.AfficheListAdapter;

/** The notices tab of the message centre; a notice opens its page. */
public class AfficheListFragment extends ServerListFragment {

	@Override
	protected String path() {
		return "affiche/list";
	}

	@Override
	protected void show(JSONObject json) throws Exception {
		// getJSONArray throws when data is missing. The base class catches that, prints it, and
		// leaves the list unchanged.
		List<Affiche> affiches = SolleLiaApplication.from(getActivity()).parseList(json.getJSONArray("data").toString(),
				Affiche[].class);
		listView.setAdapter(new AfficheListAdapter(getActivity(), affiches));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// The type check skips any row that is not an Affiche.
		if (item instanceof Affiche) {
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra(WebViewActivity.TYPE, WebViewActivity.AFFICHE);
			intent.putExtra("afficheId", ((Affiche) item).getId());
			startActivity(intent);
		}
	}
}
