// Stand-in for the face-liveness SDK's random text (com.dravelin.facelivedetection.f.n): letters and digits.
package com.dravelin.facelivedetection.f;

import java.util.Random;

public class n {
    public static String a(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
