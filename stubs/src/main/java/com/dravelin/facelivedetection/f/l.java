// Stand-in for the face-liveness SDK's text helper (com.dravelin.facelivedetection.f.l).
package com.dravelin.facelivedetection.f;

public class l {
    public static boolean a(String s1, String s2) {
        return s1 != null && s1.equals(s2);
    }

    public static boolean a(String s) {
        return s != null && s.length() > 0;
    }

    /** Numbers separated by commas. */
    public static int[] b(String s) {
        String[] parts = s.split(",");
        int[] values = new int[parts.length];
        for (int n = 0; n < parts.length; n++) {
            values[n] = Integer.parseInt(parts[n].trim());
        }
        return values;
    }
}
