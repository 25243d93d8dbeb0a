/*
 * Shows a list of message-board entries fetched from the network and opens a detail screen for the
 * tapped one. initView builds the layout and starts the public-message request with this view as
 * its callback. onFinished appends the returned "list" array to msgContainer, then attaches a
 * fresh MessageAdapter and item-click listener. The adapter and the click handler both index
 * msgContainer by position, so a tapped row opens the entry drawn there. The left title button
 * pops this view and the right one pushes the message-management view.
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

/**
 *   <b>消息公告</b>
 */
public class MyXSTabMessageBordSubView extends AbsMoreSubView implements WebRequestTask.WebRequestCallbackInfc {
    
    private static final long serialVersionUID = 8005557770668451411L;
    
    /**
     * msgContainer is the one list that rows and clicks read; affiches and messages hold only the
     * latest response of their own kind.
     */
    private JSONArray affiches, messages, msgContainer;
    
    private String afficheContent;
    
    private View msgFragmentView;
    
    private ListView mMessages;
    
    private JSONObject msg;
    
    private Bundle bundle;
    
    /**
     * Request tags: public requests use 0 and private ones 1 (0 + 1), and onFinished routes each
     * response by comparing its tag with these.
     */
    private int obtainPublicmsgTag = 0, obtainPrivatemsgTag = obtainPublicmsgTag + 1;

    public MyXSTabMessageBordSubView(AbsTabViewController context, TabSubViewEnum anEnum) {
        super(context, anEnum);
    }
    
    @Override
    public void initView() {
        currentLayoutView = currentInflater.inflate(R.layout.view_message_bord, null);
        
        // Created before the request starts so onFinished always has a list to append to.
        msgContainer = new JSONArray();
        mMessages = (ListView) currentLayoutView.findViewById(R.id.lv_message_bord);
        
         MyUtil.log("life", "发起网络请求") ;
        // Only the public request is started here, tagged obtainPublicmsgTag, so onFinished's
        // private branch runs only when a response arrives with tag obtainPrivatemsgTag.
        NetServiceManager.obtainPublicMSG(ctx, true, false, "正在努力加载数据...", this, "12", obtainPublicmsgTag);
        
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
                currentController.pushView(TabSubViewEnum.MORETABMESSAGEMANAGEMENTSUBVIEW); // 消息管理
            }
        };
    }
    
    @Override
    public int getRightButtonImgId() {
        return R.drawable.message_setting;
    }
    
    @Override
    public void onResume() {
        ctx.hideTabBar();
    }
    
    @Override
    public void onPreExecute(WebRequestTask wtk) {
        
    }
    
    @Override
    public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
        // Responses are appended, not swapped in: a first public response of 3 entries followed by
        // one of 2 leaves 5 rows.
        if (tag == obtainPublicmsgTag) {
            affiches = result.result.getJSONArray("list");
            msgContainer.addAll(affiches);
            
        } else if (tag == obtainPrivatemsgTag) {
            messages = result.result.getJSONArray("list");
            msgContainer.addAll(messages);
        } 
        // A new adapter is set after every finished response, so the list redraws with everything
        // collected so far; a response with neither tag still rebuilds it over unchanged data.
        mMessages.setAdapter(new MessageAdapter());
        
        mMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position maps straight into msgContainer, the same index the adapter
                // used to draw that row.
                msg = (JSONObject) msgContainer.get(position);
                // Start the message detail activity.
                Intent intent = new Intent(ctx, MessageActivity.class);
                bundle = new Bundle();
                // put data into bundle
                bundle.putSerializable("msg", msg);
                bundle.putSerializable("type", "msg");
                intent.putExtras(bundle);
                // Request code 1 is the value ctx receives back when MessageActivity finishes.
                ctx.startActivityForResult(intent, 1);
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
    
    /**
     * Returns null; the request in initView passes this view directly as its callback.
     */
    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }
    
    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
        
    }
    
    /**
     * Draws one row per msgContainer entry, showing the entry's title and its formatted
     * createTime.
     */
    class MessageAdapter extends BaseAdapter {
        
        private View view;
        
        private TextView mMsgTitle;
        
        private TextView mMsgDate;
        
        private ImageView mMsgStatus;
        
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getCount()
         */
        @Override
        public int getCount() {
            return msgContainer.size();
        }
        
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getItem(int)
         */
        @Override
        public Object getItem(int position) {
            // Rows and clicks read msgContainer directly, so no item object is returned here.
            return null;
        }
        
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getItemId(int)
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
        
        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row, so convertView is ignored and the adapter fields hold
            // only the most recent row.
            view = View.inflate(ctx, R.layout.item_message, null);
            mMsgTitle = (TextView) view.findViewById(R.id.tv_msg_title);
            mMsgDate = (TextView) view.findViewById(R.id.tv_msg_time);
            // Guards against a position past the end of msgContainer; such a row keeps its texts
            // as inflated.
            if(position < msgContainer.size()){
                mMsgTitle.setText(((JSONObject) msgContainer.get(position)).getString("title"));
                String dateStr = ((JSONObject) msgContainer.get(position)).getString("createTime");
                mMsgDate.setText(StringUtil.formatDate(dateStr));
            }
            mMsgTitle.setSelected(true);
            
            return view;
        }
        
    }
    
}
