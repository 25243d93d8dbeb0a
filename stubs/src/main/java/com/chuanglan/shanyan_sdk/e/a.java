// Stand-in for the Shanyan one-tap sign-in SDK's page settings, under the short names
// com.chuanglan.shanyan_sdk.e.a (the settings) and e.a.a_2 (their builder) that the app's code
// uses. The builder's short-named setters cannot be told apart by meaning, so each setting is
// kept under the setter's name and argument types; a() builds the settings. No page is shown
// (one-tap sign-in is not available), so nothing reads them back but getSetting.
package com.chuanglan.shanyan_sdk.e;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class a {
    private final Map<String, Object> settings;
    private final List<View> customViews;

    private a(Map<String, Object> settings, List<View> customViews) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(settings));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(customViews));
    }

    /**
     * Not an SDK method. Keys are setter signatures, so getSetting("b(int,int)") gives the int[]
     * holding that call's two arguments.
     */
    public Object getSetting(String key) {
        return settings.get(key);
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static class a_2 {
        private final Map<String, Object> s = new LinkedHashMap<>();
        private final List<View> views = new ArrayList<>();

        private a_2 put(String key, Object value) {
            s.put(key, value);
            return this;
        }

        public a_2 a(int v) { return put("a(int)", v); }
        public a_2 a(String v) { return put("a(String)", v); }
        public a_2 a(Drawable v) { return put("a(Drawable)", v); }
        public a_2 a(View loadingView) { return put("a(View)", loadingView); }
        public a_2 a(String name, String url) { return put("a(String,String)", new String[]{name, url}); }
        public a_2 a(String t1, String t2, String t3, String t4, String t5) {
            return put("a(String,String,String,String,String)", new String[]{t1, t2, t3, t4, t5});
        }
        public a_2 a(int left, int top, int right, int bottom) {
            return put("a(int,int,int,int)", new int[]{left, top, right, bottom});
        }
        /** Adds a view of the app's own to the page. */
        public a_2 a(View view, boolean clickToFinish, boolean inTitleBar, View.OnClickListener listener) {
            if (view != null) views.add(view);
            return this;
        }
        public a_2 b(int v) { return put("b(int)", v); }
        public a_2 b(Drawable v) { return put("b(Drawable)", v); }
        public a_2 b(int c1, int c2) { return put("b(int,int)", new int[]{c1, c2}); }
        public a_2 c(int v) { return put("c(int)", v); }
        public a_2 c(Drawable v) { return put("c(Drawable)", v); }
        public a_2 c(boolean v) { return put("c(boolean)", v); }
        public a_2 d(int v) { return put("d(int)", v); }
        public a_2 d(String v) { return put("d(String)", v); }
        public a_2 d(Drawable v) { return put("d(Drawable)", v); }
        public a_2 e(int v) { return put("e(int)", v); }
        public a_2 e(boolean v) { return put("e(boolean)", v); }
        public a_2 f(int v) { return put("f(int)", v); }
        public a_2 g(int v) { return put("g(int)", v); }
        public a_2 g(boolean v) { return put("g(boolean)", v); }
        public a_2 i(int v) { return put("i(int)", v); }
        public a_2 i(boolean v) { return put("i(boolean)", v); }
        public a_2 j(int v) { return put("j(int)", v); }
        public a_2 n(int v) { return put("n(int)", v); }
        public a_2 p(int v) { return put("p(int)", v); }
        public a_2 r(int v) { return put("r(int)", v); }
        public a_2 t(int v) { return put("t(int)", v); }
        public a_2 u(int v) { return put("u(int)", v); }
        public a_2 w(int v) { return put("w(int)", v); }
        public a_2 y(int v) { return put("y(int)", v); }
        public a_2 z(int v) { return put("z(int)", v); }
        public a_2 A(int v) { return put("A(int)", v); }
        public a_2 B(int v) { return put("B(int)", v); }
        public a_2 D(int v) { return put("D(int)", v); }
        public a_2 E(int v) { return put("E(int)", v); }
        public a_2 F(int v) { return put("F(int)", v); }
        public a_2 I(int v) { return put("I(int)", v); }
        public a_2 J(int v) { return put("J(int)", v); }

        public com.chuanglan.shanyan_sdk.e.a a() {
            return new com.chuanglan.shanyan_sdk.e.a(s, views);
        }
    }
}
