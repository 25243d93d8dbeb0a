/*
 * Shows one customer-service conversation as a vertical list of plain text rows. init stores the
 * conversation id and calls refresh. refresh copies every message of that conversation from the
 * chat client into the shared messages list, tells the adapter and scrolls to the newest row. The
 * inner adapter reads that same list for its count and its rows, so the list must only change
 * together with a notify call.
 */
package com.sollelia.sollelia.module.lib.core.third.widget.chatrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one customer-service conversation, oldest first; {@link #refresh()} reloads them.
 */
public class XSMessageList extends RecyclerView {
    /**
     * Owned by this view and read directly by the adapter; refresh rebuilds it in place rather
     * than replacing it.
     */
    private final List<Message> messages = new ArrayList<>();
    /**
     * Null until init is called; while it is null, refresh leaves the list empty.
     */
    private String conversationId;

    public XSMessageList(@NonNull Context context) {
        this(context, null);
    }

    public XSMessageList(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void init(String conversationId) {
        this.conversationId = conversationId;
        refresh();
    }

    public void refresh() {
        // Cleared first so that a second refresh does not append copies of messages already shown.
        messages.clear();
        if (conversationId != null) {
            messages.addAll(ChatClient.getInstance().chatManager().getConversation(conversationId).getAllMessages());
        }
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // The last index is the newest message because the list is oldest first. It is skipped
            // on an empty list, where size minus one would be -1.
            scrollToPosition(messages.size() - 1);
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // Ten density-independent pixels converted to pixels and truncated by the cast, so at
            // density 2.75 the 27.5 becomes 27.
            int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Message message = messages.get(position);
            TextView text = (TextView) holder.itemView;
            // Sent messages line up at the end of the row and received ones at the start.
            text.setGravity(message.direct() == Message.Direct.SEND ? Gravity.END : Gravity.START);
            // Only text bodies have text to show; any other body gives an empty row.
            text.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
