/*
 * Builds a feedback record for an action id, stamped with the app id and the current time, and
 * saves its JSON in the feedback store under that timestamp as the key.
 */
package com.getui.gysdk.core;

import com.getui.gysdk.model.FeedbackData;
import com.getui.gysdk.storage.StorageManager;

public final class FeedbackSender {
    public static void sendFeedback(String actionId) {
        String appId = SdkConfig.getAppId();
        FeedbackData feedbackData = new FeedbackData();
        feedbackData.action = "feedback";
        feedbackData.actionId = actionId;
        feedbackData.appId = appId;
        feedbackData.ext = null;
        feedbackData.ts = String.valueOf(System.currentTimeMillis());
        StorageManager.getInstance().getFeedbackStore().save(feedbackData.ts, feedbackData.toJson().toString());
    }
}
