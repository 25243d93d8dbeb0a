/*
 * Hosts a customer-service chat. It titles the bar by the user's membership tier, passes its
 * intent extras unchanged to a CustomChatFragment, and binds the chat UI to the service IM number
 * from extra_service_im_number. A new intent for a different number replaces this activity instead
 * of reusing it.
 */
package com.sollelia.sollelia.module.lib.core.third.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.databinding.ActivityChatBinding;
import com.sollelia.sollelia.module.lib.core.third.fragment.CustomChatFragment;
import com.sollelia.sollelia.module.lib.core.third.widget.chatrow.XSMessageList;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

/**
 * A chat activity (connect others).
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding, DefaultViewModel> {

    protected CustomChatFragment chatFragment = null;

    protected String serviceImNumber = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected Class<DefaultViewModel> getViewModelClass() {
        return DefaultViewModel.class;
    }

    @Override
    protected void initView() {
        String member = SpUtil.getUser().getMember();
        if (!TextUtils.isEmpty(member)) {
            // Only VIP6, VIP7 and VIP8 get the premium title; any other or empty tier gets the
            // standard one.
            if ("VIP6".equals(member) || "VIP7".equals(member) || "VIP8".equals(member)) {
                mTitleBar.setTitleBar("VIP至尊客服");
            } else {
                mTitleBar.setTitleBar("专属客服");
            }
        } else {
            mTitleBar.setTitleBar("专属客服");
        }

        Intent intent = getIntent();
        // Kept so onNewIntent can tell whether a new intent targets the same conversation.
        serviceImNumber = intent.getExtras().getString("extra_service_im_number");
        chatFragment = new CustomChatFragment();
        //传入参数
        chatFragment.setArguments(intent.getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        ChatClient.getInstance().chatManager().bindChatUI(serviceImNumber);
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first, then the activity closes as usual.
        chatFragment.handleBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String conversationId = intent.getStringExtra("extra_service_im_number");
        // The same number keeps this screen. Otherwise the activity finishes and starts a fresh
        // instance with the new intent, so each instance shows one conversation.
        if (serviceImNumber.equals(conversationId)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void refreshMessages(){
        // Does nothing before initView has created the fragment or while the fragment has no
        // message list.
        if (chatFragment == null){
            return;
        }
        XSMessageList messageList = chatFragment.getMessageList();
        if (messageList != null){
            messageList.refresh();
        }
    }

    public CustomChatFragment getChatFragment() {
        return chatFragment;
    }
}
