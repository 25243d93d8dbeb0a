// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.helpdesk.easeui.Notifier), not served: where new
// messages would be announced. No messages arrive from the service that is not rebuilt, so
// onNewMesg only keeps the provider's text for the latest one.
package com.hyphenate.helpdesk.easeui;

import android.content.Intent;

import com.hyphenate.chat.Message;

import java.util.List;

public class Notifier {
    public interface NotificationInfoProvider {
        String getDisplayedText(Message message);

        String getLatestText(Message message, int fromUsersNum, int messageNum);

        String getTitle(Message message);

        int getSmallIcon(Message message);

        Intent getLaunchIntent(Message message);
    }

    private NotificationInfoProvider provider;
    private String lastText;

    public void setNotificationInfoProvider(NotificationInfoProvider provider) {
        this.provider = provider;
    }

    /**
     * The SDK posts a system notification here, while this stub only stores the text.
     */
    public synchronized void onNewMesg(List<Message> messages) {
        if (messages == null || messages.isEmpty() || provider == null) return;
        lastText = provider.getDisplayedText(messages.get(messages.size() - 1));
    }

    public String getLastText() {
        return lastText;
    }
}
