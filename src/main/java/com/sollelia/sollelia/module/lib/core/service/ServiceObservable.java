/*
 * Process-wide observable, created lazily with double-checked locking, that broadcasts events such
 * as app_to_foreground.
 */
package com.sollelia.sollelia.module.lib.core.service;

import java.util.Observable;

/**
 * 消息观察类
 */
public class ServiceObservable extends Observable {
    public static ServiceObservable options;

    public static ServiceObservable getInstance() {
        if (options == null) {
            synchronized (ServiceObservable.class) {
                if (options == null) {
                    options = new ServiceObservable();
                }
            }
        }
        return options;
    }

    @Override
    public void notifyObservers(Object data) {
        // java.util.Observable delivers only while its changed flag is set and clears the flag
        // afterwards, so the flag is set on every call.
        setChanged();
        super.notifyObservers(data);
    }
}
