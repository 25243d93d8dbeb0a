/*
 * Encodes the text with ZXing into a bit matrix of the requested size and paints each module black
 * or white into an ARGB bitmap. It optionally draws a logo over the centre, then writes the result
 * as a PNG, creating any missing parent folders first. Every failure, whether empty text, an
 * encoder error or an IO error, returns false instead of throwing.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Writes a QR code picture (with a logo in its middle) to a file.
 */
public class QRCodeUtil {
    /** True when the code for the content was written to the file as a PNG. */
    public static boolean createQRImage(String content, int width, int height, Bitmap logo, String filePath) {
        if (StringUtils.isEmpty(content)) {
            return false;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H lets the code stay readable with about 30% of it damaged, which leaves room for
        // the logo covering the middle.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // QRCodeWriter scales the matrix to the requested width and height, so the loop below
            // can read it pixel by pixel.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return false;
        }
        // The pixels are in row-major order: pixel (x, y) sits at y × width + x, so (3, 2) in a
        // 100-wide image is index 203.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // The logo takes a centred square one fifth of the shorter side: for 500 × 400 it is
            // 80 px, at left 210 and top 160.
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            // A null source rect draws the whole logo, scaled into the destination square.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // The result of mkdirs is not checked; if the folder is missing, opening the stream
            // throws an IOException, which returns false.
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
