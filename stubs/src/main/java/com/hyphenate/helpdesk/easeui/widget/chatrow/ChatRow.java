// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow), not
// served: the view of one message in a chat list. The subclass inflates its layout
// (onInflatView), finds its views (onFindViewById), and fills them in setUpView (onSetUpView);
// a tap on the row calls onBubbleClick.
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.Message;

public abstract class ChatRow extends LinearLayout {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final Activity activity;
    protected Message message;
    protected int position;
    protected BaseAdapter adapter;

    public ChatRow(Context context, Message message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        onInflatView();
        onFindViewById();
        setOnClickListener(v -> onBubbleClick());
    }

    /**
     * Only stores the message and position and calls onSetUpView, unlike EaseUI's row, which also
     * fills in its timestamp, avatar and status views.
     */
    public void setUpView(Message message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
