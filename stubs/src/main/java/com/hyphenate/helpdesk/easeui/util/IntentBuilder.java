// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.helpdesk.easeui.util.IntentBuilder), not served:
// the intent that opens a chat screen, with the service number under "extra_service_im_number".
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {
    private final Context context;
    private Class<?> targetClass;
    private String serviceIMNumber;
    private QueueIdentityInfo queue;
    private VisitorInfo visitorInfo;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setScheduleQueue(QueueIdentityInfo queue) {
        this.queue = queue;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("extra_service_im_number", serviceIMNumber);
        if (queue != null) intent.putExtra("extra_queue_name", queue.queueName);
        if (visitorInfo != null) {
            intent.putExtra("extra_visitor_name", visitorInfo.name);
            intent.putExtra("extra_visitor_nick_name", visitorInfo.nickName);
            intent.putExtra("extra_visitor_description", visitorInfo.description);
        }
        return intent;
    }
}
