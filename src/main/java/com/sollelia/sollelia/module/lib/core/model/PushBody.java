/*
 * Holds a push message's title, type, text and dialog title, fixed at construction and read
 * through getters.
 */
package com.sollelia.sollelia.module.lib.core.model;

/**
 * A push message: its title, type (what it opens), text and the title of its dialog.
 */
public class PushBody {
    private final String title;
    private final String type;
    private final String message;
    private final String alertTitle;

    /**
     * Arguments are stored as given, including null. There are no setters, so a PushBody never
     * changes after construction.
     */
    public PushBody(String title, String type, String message, String alertTitle) {
        this.title = title;
        this.type = type;
        this.message = message;
        this.alertTitle = alertTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getAlertTitle() {
        return alertTitle;
    }
}
