/*
 * Shows a robot menu message as a title followed by a column of tappable text entries, one
 * TextView per entry. Tapping an entry sends a text message back to the menu's sender. Structured
 * items take priority and also carry their menu id. The plain string list is used only when there
 * are no items. The entries are rebuilt from scratch each time the view is set up.
 */
package com.sollelia.sollelia.module.lib.core.third.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.RobotMenuInfo;
import com.hyphenate.util.DensityUtil;
import com.sollelia.sollelia.module.lib.core.R;

public class ChatRowRobotMenu extends ChatRow {
    TextView titleView;
    LinearLayout itemsLayout;

    public ChatRowRobotMenu(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        RobotMenuInfo menu =  MessageHelper.getRobotMenu(this.message);
        if(menu != null) {
            // Nothing is inflated when the message holds no robot menu. The received or sent
            // layout is then chosen by the message's direction.
            this.inflater.inflate(this.message.direct() == Message.Direct.RECEIVE ? R.layout.xs_row_received_menu : R.layout.xs_row_sent_message, this);
        }
    }

    @Override
    protected void onFindViewById() {
        this.titleView = (TextView) this.findViewById(R.id.tvTitle);
        this.itemsLayout = (LinearLayout) this.findViewById(R.id.ll_layout);
    }

    @Override
    protected void onSetUpView() {
        RobotMenuInfo menu =  MessageHelper.getRobotMenu(this.message);
        // The menu is parsed again here, so the title and item views are only touched when the
        // inflate step also found a menu.
        if(menu != null) {
            this.titleView.setText(menu.getTitle());
            renderMenuItems(this.itemsLayout, menu);
        }
    }

    @Override
    protected void onBubbleClick() {

    }

    @Override
    protected void onUpdateView() {

    }

    private void renderMenuItems(LinearLayout itemLayout, RobotMenuInfo menu) {
        // Old entries are cleared first so that repeated set-up calls do not append duplicates.
        itemLayout.removeAllViews();
        if(menu.getItems() != null && !menu.getItems().isEmpty()) {
            for (RobotMenuInfo.Item item : menu.getItems()) {
                // The name and id are copied into finals so that each click listener captures its
                // own entry's values.
                final String name =item.getName();
                final String id = item.getId();
                TextView view = new TextView(this.context);
                view.setText(name);
                view.setTextSize(15.0F);
                view.setTextColor(ContextCompat.getColorStateList(this.getContext(), R.color.hd_menu_msg_text_color));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry's name becomes the message text, and the entry's id is
                        // attached as menu-id content so the reply identifies which choice was
                        // made.
                        Message menuIdMessage = Message.createTxtSendMessage(name, ChatRowRobotMenu.this.message.getFrom());
                        menuIdMessage.addContent(ContentFactory.createRobotMenuIdInfo(null).setMenuId(id));
                        ChatClient.getInstance().chatManager().sendMessage(menuIdMessage);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Three dp above and below are converted to pixels for the current screen. For
                // example, at density 2.0 each margin is 6 px.
                params.bottomMargin = DensityUtil.dip2px(this.context, 3.0F);
                params.topMargin = DensityUtil.dip2px(this.context, 3.0F);
                itemLayout.addView(view, params);
            }
        } else if(menu.getList() != null && !menu.getList().isEmpty()) {
            for (final String text : menu.getList()) {
                TextView view = new TextView(this.context);
                view.setText(text);
                view.setTextSize(15.0F);
                view.setTextColor(ContextCompat.getColorStateList(this.getContext(), R.color.hd_menu_msg_text_color));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A plain list entry sends just its text, with no menu id attached.
                        Message textMessage = Message.createTxtSendMessage(text, ChatRowRobotMenu.this.message.getFrom());
                        ChatClient.getInstance().getChat().sendMessage(textMessage);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = DensityUtil.dip2px(this.context, 3.0F);
                params.topMargin = DensityUtil.dip2px(this.context, 3.0F);
                itemLayout.addView(view, params);
            }
        }

    }
}
