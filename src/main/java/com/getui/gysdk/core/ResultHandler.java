/*
 * Event handler returned by ResultDispatcher.getHandlers; it forwards every event it receives to
 * the static ResultDispatcher.dispatch.
 */
package com.getui.gysdk.core;

import com.getui.gysdk.event.Event;
import com.getui.gysdk.event.EventHandler;

final class ResultHandler extends EventHandler {
    final ResultDispatcher dispatcher;

    ResultHandler(ResultDispatcher resultDispatcher) {
        this.dispatcher = resultDispatcher;
    }

    @Override
    public final void handleEvent(Event event) {
        ResultDispatcher.dispatch(event);
    }
}
