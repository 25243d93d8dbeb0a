/*
 * Shows a list of announcement messages. initView starts a public-message request, and onFinished
 * appends the returned "list" array to msgContainer, then attaches a fresh MessageAdapter and item
 * click listener to the ListView. The adapter draws one row per msgContainer entry, and tapping a
 * row passes the matching JSON object to MessageActivity. msgContainer is the state shared by the
 * response handler, the adapter and the click listener, so row positions index it in the order the
 * replies arrived.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sollelia.activity.MessageActivity;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MoreTabMessageBordSubView extends AbsMoreSubView implements WebRequestTask.WebRequestCallbackInfc {
    private static final long serialVersionUID = 8005557770668451411L;
    /**
     * These tags tell the two kinds of list reply apart in onFinished. Tag 0 is the one used for
     * the request sent in initView.
     */
    private int obtainPublicmsgTag = 0; // 公告列表
    private int obtainPrivatemsgTag = 1; // 消息列表

    private JSONObject msg;
    private Bundle bundle;
    private View msgFragmentView;

    private String afficheContent;

    private ListView mMessages;

    private JSONArray affiches;
    private JSONArray messages;

    /**
     * Holds every received message object in arrival order. initView replaces it with an empty
     * array, so earlier results are dropped each time the view is rebuilt.
     */
    private JSONArray msgContainer;

    public MoreTabMessageBordSubView(AbsTabViewController currentController, TabSubViewEnum me) {
        super(currentController, me);
    }

    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_message_bord, null);
        msgContainer = new JSONArray();
        mMessages = (ListView) currentLayoutView.findViewById(R.id.lv_message_bord);
        MyUtil.log("life", "发起网络请求");
        // The reply arrives later in onFinished, so the list stays empty until then.
        NetServiceManager.obtainPublicMSG(ctx, true, false, "", this, "12", obtainPublicmsgTag);
        super.initView();
    }


    @Override
    public String getTitle() {
        return "消息公告";
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentController.popView();
            }
        };
    }

    @Override
    public View.OnClickListener getRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button opens the message management screen on top of this one.
                currentController.pushView(TabSubViewEnum.MORETABMESSAGEMANAGEMENTSUBVIEW);
            }
        };
    }

    @Override
    public void onResume() {
        ctx.hideTabBar();
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
    }

    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        if (tag == obtainPublicmsgTag) {
            // Entries are appended, not replaced. If both tags answer, public and private entries
            // share one list, in the order their replies came.
            affiches = result.result.getJSONArray("list");
            msgContainer.addAll(affiches);
        } else if (tag == obtainPrivatemsgTag) {
            messages = result.result.getJSONArray("list");
            msgContainer.addAll(messages);
        }
        // A new adapter is set on each reply, so the list redraws from the current msgContainer.
        mMessages.setAdapter(new MessageAdapter());
        mMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight to msgContainer because the adapter shows its entries
                // in the same order.
                msg = (JSONObject) msgContainer.get(position);
                Intent intent = new Intent(ctx, MessageActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("msg", msg);
                bundle.putSerializable("type", "msg");
                intent.putExtras(bundle);
                // Request code 1 identifies this launch when the activity returns a result to ctx.
                ctx.startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Builds row views from msgContainer. getCount follows its size, and getItemId is just the
     * position.
     */
    class MessageAdapter extends BaseAdapter {
        private ImageView mMsgStatus;
        private TextView mMsgTitle;
        private TextView mMsgDate;
        private View view;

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
            // A new row is inflated on every call, and convertView is not reused.
            view = View.inflate(ctx, R.layout.item_message, null);
            mMsgStatus = (ImageView) view.findViewById(R.id.iv_msg_status);
            mMsgTitle = (TextView) view.findViewById(R.id.tv_msg_title);
            mMsgDate = (TextView) view.findViewById(R.id.tv_msg_time);

            // This guard keeps a stale position from reading past the end of msgContainer. In that
            // case the row keeps its layout defaults.
            if (position < msgContainer.size()) {
                // Each row in range gets the unread icon. No read state is taken from the message.
                mMsgStatus.setImageResource(R.drawable.msg_status_unread); // 未读
                mMsgTitle.setText(((JSONObject) msgContainer.get(position)).getString("title"));
                String dateStr = ((JSONObject) msgContainer.get(position)).getString("createTime");
                // createTime is read as a string and passed to StringUtil.formatDate for display.
                mMsgDate.setText(StringUtil.formatDate(dateStr));
            }
            // Selecting the title lets a TextView set to marquee ellipsizing scroll its text.
            mMsgTitle.setSelected(true);

            return view;
        }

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
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }
}
