// Stand-in for ShareSDK's text message platform (cn.sharesdk.system.text.ShortMessage), not served by any registry: its name.
package cn.sharesdk.system.text;

public final class ShortMessage {
    public static final String NAME = "ShortMessage";

    private ShortMessage() {
    }
}
