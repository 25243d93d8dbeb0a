// Stand-in for ShareSDK (cn.sharesdk.framework.Platform), not served by any registry: a platform to share
// to, known by its name, and the parameters of one share.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Keeps only title and text, with no getters, unlike the SDK's ShareParams.
     */
    public static class ShareParams {
        private String title;
        private String text;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
