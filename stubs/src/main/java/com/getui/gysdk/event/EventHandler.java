// Stand-in for the Getui verification SDK's event handler (com.getui.gysdk.event.EventHandler).
package com.getui.gysdk.event;

public abstract class EventHandler {
    public abstract void handleEvent(Event event);
}
