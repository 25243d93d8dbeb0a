// Stand-in for the Getui verification SDK's result event (com.getui.gysdk.event.ResultEvent): an Event carrying a
// GYResponse.
package com.getui.gysdk.event;

import com.getui.gysdk.GYResponse;

public class ResultEvent extends Event {
    public static ResultEvent obtain(int what, GYResponse response) {
        ResultEvent event = new ResultEvent();
        event.what = what;
        event.obj = response;
        return event;
    }
}
