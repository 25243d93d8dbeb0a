// Stand-in for the Getui verification SDK's event centre (com.getui.gysdk.event.EventCenter): the same role as
// EventBus, so it is that bus.
package com.getui.gysdk.event;

public final class EventCenter {
    private EventCenter() {
    }

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }
}
