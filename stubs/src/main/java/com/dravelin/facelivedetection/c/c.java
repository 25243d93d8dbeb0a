// Stand-in for the face-liveness SDK's settings (com.dravelin.facelivedetection.c.c), which its copy lacks: the values
// of the SDK's config file (assets/livedetect_config.xml), loaded by c.e; the defaults apply until then.
package com.dravelin.facelivedetection.c;

import java.util.Properties;

public class c {
    static Properties values = new Properties();

    private static boolean flag(String key, boolean def) {
        return Boolean.parseBoolean(values.getProperty(key, String.valueOf(def)));
    }

    /** Detailed failure reasons (7/8/9) instead of 10. */
    public static boolean af() {
        return flag("detailedErrorCode", false);
    }

    /** The guide phase checks the face before the actions start. */
    public static boolean b() {
        return flag("detectEnabled", true);
    }

    /** The result goes back at once, without the success screen. */
    public static boolean c() {
        return flag("resultDirect", true);
    }

    /** The actions come in random order. */
    public static boolean g() {
        return flag("randomOrder", false);
    }

    /** The actions, as codes separated by commas. */
    public static String h() {
        return values.getProperty("actions", "1,2");
    }

    /** The result picture gets a watermark. */
    public static boolean t() {
        return flag("watermark", false);
    }

    /** The watermark text. */
    public static String u() {
        return values.getProperty("watermarkText", "");
    }

    /** The watermark position, as numbers separated by commas. */
    public static String v() {
        return values.getProperty("watermarkPosition", "");
    }

    /** The result picture is re-encoded. */
    public static boolean w() {
        return flag("reencode", false);
    }

    /** No picture goes back. */
    public static boolean z() {
        return flag("noPicture", false);
    }

    /** The best picture is also saved to the gallery. */
    public static boolean B() {
        return flag("saveBest", false);
    }

    /** The picture before re-encoding is kept for debugging. */
    public static boolean a() {
        return flag("debugSave", false);
    }

    /** The time for one action, in milliseconds. */
    public static int ag() {
        return Integer.parseInt(values.getProperty("actionTime", "8000"));
    }
}
