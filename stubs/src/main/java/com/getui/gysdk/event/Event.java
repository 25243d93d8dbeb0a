// Stand-in for the Getui verification SDK's event (com.getui.gysdk.event.Event), which the SDK copy lacks: a code and
// its payload.
package com.getui.gysdk.event;

public class Event {
    public int what;
    public Object obj;

    public static Event obtain(int what, Object obj) {
        Event event = new Event();
        event.what = what;
        event.obj = obj;
        return event;
    }
}
