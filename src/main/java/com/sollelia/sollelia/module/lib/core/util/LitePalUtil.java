/*
 * Keeps saved accounts in a private preferences file, one entry per mobile number, with the
 * account as JSON. Saving the same number again replaces the earlier entry. saveUser updates the
 * current user through SpUtil and, when one exists, the saved account for that user's number.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.UserAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The accounts saved on this device for switching between them, by mobile number.
 */
public class LitePalUtil {
    /**
     * getAllUser treats every string entry in this file as an account.
     */
    private static final String PREFS_NAME = "accounts";

    private static SharedPreferences prefs() {
        return CommonApplication.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveAccount(UserAccount account) {
        // An account without a mobile number has no key and is not saved.
        if (account == null || StringUtils.isEmpty(account.getMobile())) {
            return;
        }
        // apply writes to disk in the background, while a later read through prefs sees the new
        // value at once.
        prefs().edit().putString(account.getMobile(), GsonUtil.createGsonString(account)).apply();
    }

    /** Makes this user the current one and updates the saved account of this user with the user's name and picture. */
    public static void saveUser(User user) {
        if (user == null) {
            return;
        }
        // The current user is stored even when no saved account matches.
        SpUtil.saveUser(user);
        UserAccount account = getUserByMobile(user.getMobile());
        if (account == null) {
            // A user with no saved account is not added to the saved accounts here.
            return;
        }
        account.setNickName(user.getNickName());
        account.setPicture(user.getPicture());
        saveAccount(account);
    }

    public static UserAccount getUserByMobile(String mobile) {
        if (StringUtils.isEmpty(mobile)) {
            return null;
        }
        // A missing entry gives null, as does an empty mobile number.
        String json = prefs().getString(mobile, null);
        return json == null ? null : GsonUtil.changeGsonToBean(json, UserAccount.class);
    }

    public static List<UserAccount> getAllUser() {
        List<UserAccount> accounts = new ArrayList<>();
        // The order follows the preferences map, not the order in which accounts were saved.
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                accounts.add(GsonUtil.changeGsonToBean((String) entry.getValue(), UserAccount.class));
            }
        }
        return accounts;
    }

    public static void deleteUserByMobile(String mobile) {
        if (mobile != null) {
            prefs().edit().remove(mobile).apply();
        }
    }
}
