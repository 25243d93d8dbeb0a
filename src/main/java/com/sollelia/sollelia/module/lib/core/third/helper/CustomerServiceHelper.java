/*
 * Static entry points that tie the app's own login to a Hyphenate helpdesk account. autoLogin
 * derives the chat user name from the stored mobile number through digitsToLetters. It then
 * registers or logs in, depending on the persisted "register_im" flag. register2 sets that flag
 * and logs in once registration succeeds or reports an existing user, so later autoLogin calls go
 * straight to login2. openChatActivity sends signed-out users to the login screen, opens
 * ChatActivity with a queue and visitor details when the chat client is logged in, and otherwise
 * only starts autoLogin. The open*, initLoginUser, onLoginSuccess and onUserChanged methods
 * delegate to these.
 */
package com.sollelia.sollelia.module.lib.core.third.helper;

import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.third.activity.ChatActivity;
import com.sollelia.sollelia.module.lib.core.util.LogUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

public class CustomerServiceHelper {
    /**
     * 客服账号注册
     *
     * @param account  账号
     * @param password 密码
     */
    public static void register2(final String account, final String password) {
        ChatClient.getInstance().register(account, password, new Callback() {
            @Override
            public void onSuccess() {
                // Login starts and the flag is saved only inside the success callback, so a failed
                // registration leaves the flag false and the next autoLogin tries to register
                // again.
                login2(account, password);
                SpUtil.saveBoolean("register_im", true);
                LogUtil.error("环信注册成功");
            }

            @Override
            public void onError(int i, String s) {
                // Only 203, logged as an existing user, is handled like success: it logs in and
                // sets the flag so registration is not tried again. 205, 202 and 2 only log, and
                // any other code is dropped without a log.
                switch (i) {
                    case 205:
                        LogUtil.error("用户名非法");
                        break;
                    case 202:
                        LogUtil.error("无开放注册权限（后台管理界面设置[开放|授权]）");
                        break;
                    case 203:
                        LogUtil.error("用户已存在");
                        login2(account, password);
                        SpUtil.saveBoolean("register_im", true);
                        break;
                    case 2:
                        LogUtil.error("网络不可用");
                        break;
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 客服登录
     *
     * @param account  账号
     * @param password 密码
     */
    public static void login2(String account, String password) {
        ChatClient.getInstance().login(account, password, new Callback() {
            @Override
            public void onSuccess() {
                LogUtil.error("环信登录成功");
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 打开客服聊天界面
     *
     * @param baseActivity 基类Activity
     */
    public static void openChatActivity(BaseActivity baseActivity) {
        // A signed-out app user is sent to the login screen by activity class name, and no chat
        // call is made.
        if (!SpUtil.isLogin()) {
            baseActivity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
            return;
        }
        // When the chat client has no earlier login, this call only starts autoLogin and opens no
        // screen; the chat opens on a later call once login has completed.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            String userName = SpUtil.getUser().getuId();
            String userLevel = SpUtil.getUser().getMember();
            // Example: member level "VIP6" or "VIP7" goes to the "VIP至尊客服" queue; any other value,
            // null included, goes to "VIP专属坐席".
            String queue = "VIP6".equals(userLevel) || "VIP7".equals(userLevel) ? "VIP至尊客服" : "VIP专属坐席";
            // Visitor name is the user id, nickname is the member level, and the description joins
            // both, e.g. id "1001" with "VIP3" gives "用户ID:1001用户VIP:VIP3".
            baseActivity.startActivity(new IntentBuilder(baseActivity).setTargetClass(ChatActivity.class)
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .setScheduleQueue(ContentFactory.createQueueIdentityInfo(queue))
                    .setVisitorInfo(ContentFactory.createVisitorInfo(null)
                            .companyName("")
                            .email("").qq("")
                            .name(userName)
                            .description("用户ID:" + userName + "用户VIP:" + userLevel)
                            .nickName(userLevel)).build());
        } else {
            autoLogin();
        }
    }

    /**
     * 退出客服账号登录
     */
    public static void logout() {
        try {
            // Exceptions from the SDK call are printed and swallowed, so callers such as
            // onUserChanged always go on to the next step.
            ChatClient.getInstance().logout(true, new Callback() {
                @Override
                public void onSuccess() {
                    LogUtil.error("环信退出登录");
                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 客服账号自动注册或登录
     */
    public static void autoLogin() {
        try {
            // Returns silently when the app user is signed out or has no mobile number; any
            // exception below is printed, not passed to the caller.
            if (!SpUtil.isLogin()) {
                return;
            }
            // The chat account name is the mobile number passed through digitsToLetters, the same
            // value for registering and for login.
            String uid = SpUtil.getUser().getMobile();
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            // With the flag false, registration runs, and its success or existing-user path logs
            // in and sets the flag; with it true, login2 runs directly. Only register2 writes this
            // flag.
            boolean isRegister = SpUtil.getBoolean("register_im", false);
            if (!isRegister) {
                register2(digitsToLetters(uid), "YOUR_IM_PASSWORD");
            } else {
                login2(digitsToLetters(uid), "YOUR_IM_PASSWORD");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取客服会话的未读消息数
     *
     * @return 未读消息数
     */
    public static int getUnreadCount() {
        // Counts unread messages only in the service-number conversation; other conversations are
        // not included.
        return ChatClient.getInstance().chatManager().getConversation("YOUR_SERVICE_IM_NUMBER").getUnreadMsgCount();
    }

    /**
     * 环信对于当前用户而言一条会话标记所有消息为已读
     */
    public static void markConversationRead() {
        ChatClient.getInstance().chatManager().getConversation("YOUR_SERVICE_IM_NUMBER").markAllMessagesAsRead();
    }

    /**
     * 环信标记所有的会话为已读
     */
    public static void markAllConversationsRead() {
        ChatClient.getInstance().chatManager().markAllConversationsAsRead();
    }

    /**
     * 删除指定会话
     */
    public static void deleteConversation() {
        ChatClient.getInstance().chatManager().deleteConversation("YOUR_SERVICE_IM_NUMBER", true);
    }

    /**
     * Maps each digit to a fixed letter and drops every other character; null or empty input gives
     * "". Example: "138-00" → x, s, t, '-' skipped, n, n → "xstnn". The ten letters are distinct,
     * so different all-digit strings give different names.
     */
    public static String digitsToLetters(String str) {
        StringBuffer newStr = new StringBuffer();
        if (TextUtils.isEmpty(str)) {
            return newStr.toString();
        }
        for (int i = 0; i < str.length(); i++) {
            try {
                //将字符串中的每一个字符赋值给 eachIndexStr, 所有字符类型为string
                String eachIndexStr = str.charAt(i) + "";
                switch (eachIndexStr) {
                    case "0":
                        newStr.append("n");
                        break;
                    case "1":
                        newStr.append("x");
                        break;
                    case "2":
                        newStr.append("a");
                        break;
                    case "3":
                        newStr.append("s");
                        break;
                    case "4":
                        newStr.append("q");
                        break;
                    case "5":
                        newStr.append("w");
                        break;
                    case "6":
                        newStr.append("e");
                        break;
                    case "7":
                        newStr.append("r");
                        break;
                    case "8":
                        newStr.append("t");
                        break;
                    case "9":
                        newStr.append("m");
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return newStr.toString();
    }

    public static void exceptionBackup() {
    }

    public static void exceptionRestore() {
    }

    /** Opens the customer-service chat (the names the screens call it by). */
    public static void open(BaseActivity baseActivity) {
        openChatActivity(baseActivity);
    }

    public static void openCustomerService(BaseActivity baseActivity) {
        openChatActivity(baseActivity);
    }

    public static void openService(BaseActivity baseActivity) {
        openChatActivity(baseActivity);
    }

    /**
     * Activities that are not a BaseActivity are ignored without any message, since
     * openChatActivity needs BaseActivity.
     */
    public static void openOnlineService(android.app.Activity activity) {
        if (activity instanceof BaseActivity) {
            openChatActivity((BaseActivity) activity);
        }
    }

    /** Signs the signed-in user in to the chat service. */
    public static void initLoginUser() {
        autoLogin();
    }

    public static void onLoginSuccess() {
        autoLogin();
    }

    /** The app's user changed: the chat session follows. */
    public static void onUserChanged() {
        logout();
        // autoLogin starts right after logout returns, not from the logout callback, so the two
        // SDK calls are not ordered by completion.
        autoLogin();
    }
}
