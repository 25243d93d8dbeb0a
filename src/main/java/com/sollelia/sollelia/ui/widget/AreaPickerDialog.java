/*
 * Offers a two-step choice. show reads and parses the province list from the assets on every call
 * and lists the province names; tapping one lists that province's cities in a second dialog. The
 * listener is called once, with the two names joined by a space, or with the province alone when
 * it has no cities.
 */
package com.sollelia.sollelia.ui.widget;

import android.app.AlertDialog;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then a city, from the app's province list (assets/province.json); the
 * listener gets "province city".
 */
public class AreaPickerDialog {
    private final Context context;
    private final OnAreaSelectedListener listener;

    public AreaPickerDialog(Context context, OnAreaSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        JSONArray provinces;
        try (InputStream in = context.getAssets().open("province.json")) {
            byte[] bytes = new byte[in.available()];
            int n = in.read(bytes);
            // Decodes only as many bytes as were actually read.
            provinces = new JSONArray(new String(bytes, 0, n, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // When the file is missing or cannot be parsed, the listener gets an empty value and
            // no dialog is shown.
            listener.onAreaSelected("");
            return;
        }
        String[] names = new String[provinces.length()];
        // Shows each entry's name field; an entry without one shows an empty string.
        for (int i = 0; i < names.length; i++) names[i] = provinces.optJSONObject(i).optString("name");
        new AlertDialog.Builder(context).setTitle("选择省份").setItems(names, (d, which) -> {
            JSONObject p = provinces.optJSONObject(which);
            JSONArray cities = p.optJSONArray("city");
            List<String> cityNames = new ArrayList<>();
            for (int i = 0; cities != null && i < cities.length(); i++) cityNames.add(cities.optJSONObject(i).optString("name"));
            if (cityNames.isEmpty()) {
                // A province with no city array, or an empty one, is returned alone without a
                // second dialog.
                listener.onAreaSelected(names[which]);
                return;
            }
            new AlertDialog.Builder(context).setTitle("选择城市").setItems(cityNames.toArray(new String[0]),
                    (d2, c) -> listener.onAreaSelected(names[which] + " " + cityNames.get(c))).show();
        }).show();
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(String value);
    }
}
