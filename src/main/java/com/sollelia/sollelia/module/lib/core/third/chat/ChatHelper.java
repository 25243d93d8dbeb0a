/*
 * Wraps the Hyphenate helpdesk SDK in one lazily created helper. init2 starts ChatClient with the
 * app key and tenant id. Only if that succeeds does it initialise UIProvider, install a profile
 * provider and a notification provider, and register a message listener. The profile provider
 * shows agent details for received messages through bindAgentInfo, and the stored user's picture
 * for the visitor side. The notification provider builds the status-bar text and an intent into
 * ChatActivity. uiProvider is set only by a successful init2, so before that pushActivity,
 * popActivity and getNotifier do nothing or return null.
 */
package com.sollelia.sollelia.module.lib.core.third.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.third.activity.ChatActivity;
import com.sollelia.sollelia.module.lib.core.util.GlideUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 环信SDK封装
 */

public class ChatHelper {

    private static final String TAG = "HuanXinHelper";

    /**
     * Stored by init2 before the SDK starts; the same object is handed to setupProviders, whose
     * notification callbacks capture it for message digests and launch intents.
     */
    private Context context;
    private UIProvider uiProvider;
    /**
     * EventListener
     */
    protected ChatManager.MessageListener messageListener = null;
    private ChatClient.ConnectionListener connectionListener;
    /**
     * check if the SDK chatDisabled
     */
    public boolean chatDisabled;

    /**
     * Created by the first getInstance call and returned unchanged by every later one; the private
     * constructor leaves getInstance as the only way to make it.
     */
    public static ChatHelper instance;

    private ChatHelper() {
    }

    public static ChatHelper getInstance() {
        if (instance == null) instance = new ChatHelper();
        return instance;
    }

    /**
     * init helper
     *
     * @param context context
     */
    public void init2(final Context context) {
        this.context = context;
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APP_KEY");
        options.setTenantId("YOUR_TENANT_ID");
        // On a false result nothing after this is set up: no debug setting, no providers and no
        // message listener.
        boolean flag = ChatClient.getInstance().init(context, options);
        //check if sdk could init
        if (!flag) {
            return;
        }

        ChatClient.getInstance().setDebugMode(false);
        // uiProvider has to be assigned before setupProviders, which calls
        // uiProvider.getNotifier(); running setupProviders first would dereference null.
        uiProvider = UIProvider.getInstance();
        uiProvider.init(context);
        setupProviders(context);
        setupListeners();
    }

    private void setupProviders(final Context context) {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                // Received messages come from the service side and get agent details; every other
                // direction is treated as the visitor, the app's signed-in user, whose nickname
                // view is left untouched.
                if (message.direct() == Message.Direct.RECEIVE) {
                    ChatHelper.bindAgentInfo(context, message, userAvatarView, usernickView);
                } else {// load visitor avatar and nickname
                    if (userAvatarView != null) {
                        String imgUrl = SpUtil.getUser().getPicture();
                        // A null or empty stored picture shows the default head icon directly;
                        // otherwise GlideUtils loads the URL as a circle and is given the same
                        // icon.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            GlideUtils.loadCircleUrlImage(context, imgUrl, userAvatarView, R.mipmap.icon_head_default);
                        } else {
                            userAvatarView.setImageResource(R.mipmap.icon_head_default);
                        }
                    }
                }
            }
        });
        uiProvider.getNotifier().setNotificationInfoProvider(new Notifier.NotificationInfoProvider() {
            @Override
            public String getTitle(Message message) {
                return null;
            }

            @Override
            public String getDisplayedText(Message message) {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                String ticker = CommonUtils.getMessageDigest(message, context);
                // Only text messages are filtered: every bracketed run of two or three characters
                // becomes the [表情] label, e.g. "hi[微笑]" → "hi[表情]", while "[a]" or "[abcd]" stay
                // as they are.
                if (message.getType() == Message.Type.TXT) {
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // The sender id is put in front, e.g. "agent01: hi[表情]".
                return message.getFrom() + ": " + ticker;
            }

            @Override
            public String getLatestText(Message message, int fromUsersNum, int messageNum) {
                return null;
            }

            @Override
            public Intent getLaunchIntent(Message message) {
                // 设置点击通知栏跳转事件
                Intent intent = null;
                // chatDisabled is public and starts false; when it is set, no intent is built and
                // null is returned.
                if (!chatDisabled) {
                    // The visitor info here has only empty fields, unlike
                    // CustomerServiceHelper.openChatActivity, which fills in the user id and VIP
                    // level and picks a queue.
                    intent = new IntentBuilder(context).setTargetClass(ChatActivity.class)
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                            .setVisitorInfo(ContentFactory.createVisitorInfo(null)
                                    .companyName("")
                                    .email("").qq("").name("").nickName("")).build();
                }
                return intent;
            }

            @Override
            public int getSmallIcon(Message message) {
                return 0;
            }
        });
    }

    private void setupListeners() {
        registerMessageListener();
    }

    /**
     * register message event listener
     */
    protected void registerMessageListener() {
        // Each call builds a new listener, stores it in messageListener and adds it to the chat
        // manager, so the field refers only to the latest one.
        messageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> messages) {
                for (Message message : messages) {
                }
            }

            @Override
            public void onCmdMessage(List<Message> messages) {
                for (Message message : messages) {
                    // Every message delivered here is cast to EMCmdMessageBody, so a body of
                    // another type would throw ClassCastException inside the listener.
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    String action = cmdMsgBody.action();//获取自定义action
                }
            }

            @Override
            public void onMessageSent() {

            }

            @Override
            public void onMessageStatusUpdate() {

            }
        };

        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * 获取消息中的事件名
     *
     * @param message 环信消息
     * @return 返回事件名
     */
    public String getEventName(Message message) {
        // Walks the weichat attribute down to event.eventName, e.g. weichat
        // {"event":{"eventName":"X"}} gives "X"; a missing level returns null, and any exception
        // is printed and also yields null.
        try {
            JSONObject object = message.getJSONObjectAttribute("weichat");
            if (object != null && object.has("event")) {
                JSONObject eventObject = object.getJSONObject("event");
                if (eventObject != null && eventObject.has("eventName")) {
                    return eventObject.getString("eventName");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void bindAgentInfo(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
        // Both views are first reset to defaults, so they never keep text or an image from an
        // earlier message. The nickname becomes "示例客服：<name>" only when the message carries agent
        // info with a non-empty nickname.
        AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
        if (usernickView != null) {
            usernickView.setText("示例客服");
            if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getNickname())) {
                usernickView.setText("示例客服：" + agentInfo.getNickname());
            }
        }
        if (userAvatarView != null) {
            userAvatarView.setImageResource(R.drawable.xs_default_avatar);
            if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())) {
                agentInfo.getAvatar();
            }
        }
    }

    public void pushActivity(Activity activity) {
        // Forwarded only once init2 has created uiProvider; before that the activity is not
        // tracked.
        if (uiProvider != null) uiProvider.pushActivity(activity);
    }

    public void popActivity(Activity activity) {
        if (uiProvider != null) uiProvider.popActivity(activity);
    }

    /**
     * get notifier
     *
     * @return the notifier
     */
    public Notifier getNotifier() {
        if (uiProvider != null) {
            return uiProvider.getNotifier();
        }
        return null;
    }
}
