/*
 * Routes a shortcut tap in three steps. A signed-out user is first sent to the login screen when
 * the caller or the URL asks for sign-in. The depository check runs next. The type code is then
 * resolved to a screen name and started through BaseActivity, with a web page as the fallback when
 * no screen matches. Resolution tries the alias map, then H5Constants.getTargetPager, then a
 * reflective search over ActivityRoutes' public fields; the one shared instance holds no state.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.ActivityRoutes;
import com.sollelia.sollelia.module.lib.core.api.DepositOpenChecker;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.H5Constants;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens what a home shortcut points at: a screen by class name or by the server's code (RECHARGE, WITHDRAW, ...,
 * as H5Constants and ActivityRoutes name them; MORE is the shortcut editor), or a web page, after the sign-in and
 * depository checks it asks for.
 */
public class PageUtil {
    private static final String LOGIN = "com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity";
    private static final PageUtil INSTANCE = new PageUtil();
    /** Codes whose screen stands in ActivityRoutes under another name. */
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        // The alias map is checked before anything else, so these codes never reach H5Constants or
        // the field search.
        PAGES.put("STATEMENT", ActivityRoutes.monthlyBillsActivity);
        PAGES.put("CALENDAR", ActivityRoutes.solleLiaCalendarActivity);
    }

    public static PageUtil getInstance() {
        return INSTANCE;
    }

    public void toActivity(BaseActivity activity, boolean needLogin, boolean needIdCard, String type, String title,
            String url) {
        toActivity(activity, needLogin, needIdCard, type, title, url, null);
    }

    /** As above, handing the screen its params. */
    public void toActivity(BaseActivity activity, boolean needLogin, boolean needIdCard, String type, String title,
            String url, HashMap<String, Object> params) {
        boolean isLogin = SpUtil.isLogin();
        // Sign-in is needed when the flag is set or the URL carries one of StringUtils' login
        // marks. The login screen is started instead of the target, and the target is not opened
        // afterwards.
        if ((needLogin || StringUtils.checkUrlNeedLogin(url)) && !isLogin) {
            activity.startActivity(LOGIN);
            return;
        }
        // A false result from checkFullStatus stops the navigation here; any prompt shown to the
        // user comes from DepositOpenChecker.
        if (needIdCard && !DepositOpenChecker.create().checkFullStatus(activity)) {
            return;
        }
        // "MORE" always maps to the shortcut editor. An empty type gives null, so only the URL
        // branch can run.
        String page = "MORE".equals(type) ? ActivityRoutes.inCommonUseActivity : TextUtils.isEmpty(type) ? null : route(type);
        if (page != null) {
            activity.startActivity(page, params);
        } else if (!TextUtils.isEmpty(url)) {
            // With neither a resolved screen nor a URL, nothing is opened.
            ViewUtils.toH5Activity(activity, title, url);
        }
    }

    /** The screen a code names: its H5Constants page type, else the ActivityRoutes entry named code + "Activity" (any case). */
    private static String route(String type) {
        if (PAGES.containsKey(type)) {
            return PAGES.get(type);
        }
        String page = H5Constants.getTargetPager(type);
        // A result with a dot after its first character is taken as a class name; anything else
        // falls through to the field search.
        if (page.indexOf('.') > 0) {
            return page;
        }
        // Underscores are dropped and case is ignored, so the code "BANK_CARD" would match a field
        // named bankCardActivity; the field's static value is returned as the screen name.
        for (Field field : ActivityRoutes.class.getFields()) {
            if (field.getName().equalsIgnoreCase(type.replace("_", "") + "Activity")) {
                try {
                    return (String) field.get(null);
                } catch (IllegalAccessException e) {
                    // An unreadable field ends the search with no screen rather than trying later
                    // fields.
                    return null;
                }
            }
        }
        return null;
    }
}
