/*
 * Pairs a type string, fixed at construction, with an args payload that starts null and can be
 * replaced at any time through setArgs.
 */
package com.sollelia.sollelia.module.lib.core.service;

/**
 * A message sent through {@link ServiceObservable}: its type and what it carries.
 */
public class ObserverObject {
    private final String type;
    private Object args;

    public ObserverObject(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public Object getArgs() {
        return args;
    }

    public void setArgs(Object args) {
        this.args = args;
    }
}
