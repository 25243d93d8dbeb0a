/*
 * Lists the platform notices. initView builds a CommonAdapter that binds each row's title, content
 * and time, sets the click handler, and loads at once through onRefresh. onRefresh sends one fixed
 * request and replaces the adapter's data with the answer; no further page is ever asked for.
 */
package com.sollelia.sollelia.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.Message;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;
import com.sollelia.sollelia.ui.adapter.ViewHolder;
import com.sollelia.sollelia.ui.base.BaseFragment;
import com.sollelia.sollelia.util.EventTracker;

import java.util.List;

/** The messages tab: the platform's notices (message/show); a notice with a page opens it. */
public class MessageFragment extends BaseFragment {
    private CommonAdapter<Message> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mid_message;
    }

    @Override
    public void initView(View view) {
        ListView list = view.findViewById(R.id.lv_mid_message);
        adapter = new CommonAdapter<Message>(getActivity(), R.layout.item_mid_message) {
            @Override
            public void convert(ViewHolder holder, Message m) {
                holder.setText(R.id.tv_msg_title, m.getTitle());
                holder.setText(R.id.tv_msg_content, m.getContent());
                holder.setText(R.id.tv_msg_time, m.getCreateTime());
            }
        };
        list.setAdapter(adapter);
        // Only a notice with a non-empty url opens, as a web page titled with the notice's title.
        list.setOnItemClickListener((parent, v, position, id) -> {
            Message m = adapter.getItem(position);
            if (m != null && m.getUrl() != null && !m.getUrl().isEmpty()) EventTracker.openWebPage(getActivity(), m.getTitle(), m.getUrl());
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Tagged with this fragment, so the request is cancelled when the view is destroyed.
        NetManager.get().url(AppConfig.baseUrl + "message/show/ALL/1/20").tag(this).build().execute(new ResponseCallback(getActivity()) {
            @Override
            public void onSuccess(XsResponse response) {
                // Answers after detach, and non-ok answers, are ignored and no error is shown.
                if (!isAdded() || !response.isOk()) return;
                // A missing messageList reads as an empty array, which gives an empty list and the
                // empty state.
                List<Message> list = new Gson().fromJson(response.getDataJSONObject().optString("messageList", "[]"),
                        new TypeToken<List<Message>>() {
                        }.getType());
                adapter.setData(list);
                // All notices come in this one answer, so a non-empty list ends in no-more and
                // never in load-more.
                adapter.setState(list.isEmpty() ? CommonAdapter.STATE_EMPTY : CommonAdapter.STATE_NO_MORE);
            }
        });
    }
}
