// Stand-in for the Getui verification SDK's event bus (com.getui.gysdk.event.EventBus), which the SDK copy lacks:
// every posted event goes to the handlers of every registered subscriber, on the posting thread.
package com.getui.gysdk.event;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final CopyOnWriteArrayList<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public interface Subscriber {
        EventHandler[] getHandlers();
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Subscriber subscriber) {
        subscribers.addIfAbsent(subscriber);
    }

    public void post(Event event) {
        for (Subscriber subscriber : subscribers) {
            for (EventHandler handler : subscriber.getHandlers()) {
                handler.handleEvent(event);
            }
        }
    }
}
