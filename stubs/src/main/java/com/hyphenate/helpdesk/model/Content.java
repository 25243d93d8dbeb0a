// Stand-in for the Hyphenate customer-service chat SDK (not served): something carried by a message.
package com.hyphenate.helpdesk.model;

public interface Content {
}
