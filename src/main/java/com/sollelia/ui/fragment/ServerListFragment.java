/*
 * Gives subclasses a list tab that loads itself. onCreateView builds the list and its empty line
 * and sends one request to ApiConfig.baseUrl plus path(). requestSuccess hands the answer to the
 * subclass's show, which sets the adapter. This fragment is the list's click listener, so
 * subclasses override onItemClick to act on taps.
 */
package com.sollelia.ui.fragment;

import org.json.JSONObject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;

/**
 * Base of this version's list tabs: a list filled from one server path when the tab is shown, with a line
 * that says when there is nothing to show.
 */
public abstract class ServerListFragment extends Fragment implements NetworkCallbacks.RequestCallback,
		AdapterView.OnItemClickListener {
	protected ListView listView;
	protected TextView emptyView;

	/** The path after the base address. */
	protected abstract String path();

	/** Fills the list from the server's answer. */
	protected abstract void show(JSONObject json) throws Exception;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		android.widget.FrameLayout root = new android.widget.FrameLayout(getActivity());
		listView = new ListView(getActivity());
		emptyView = new TextView(getActivity());
		emptyView.setText("暂无记录");
		root.addView(listView);
		root.addView(emptyView);
		// Until an adapter with items is set, the list is hidden and the empty line shows in its
		// place.
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(this);
		// The request is sent again each time the view is created, and path() also serves as the
		// tag.
		HttpRequest.request(getActivity().getApplicationContext(), this, ApiConfig.baseUrl + path(), path());
		return root;
	}

	@Override
	public void requestSuccess(JSONObject json, String tag) {
		// An answer that arrives after the fragment has left its activity is dropped, because show
		// needs the activity.
		if (getActivity() == null) {
			return;
		}
		try {
			show(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestException(int code, JSONObject json, String tag) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
