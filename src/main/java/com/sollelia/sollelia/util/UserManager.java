/*
 * Keeps user and app state in the private preferences file user_info, alongside the user that
 * SpUtil stores. Profile and sign-in reads go to SpUtil's user. saveUser writes both stores, while
 * the setters for real name, ID card, pay password and verification change only SpUtil's copy,
 * through change. Gesture, countdown, start-up, registration and debug-address values live only in
 * user_info. One instance is shared and is rebuilt when the Application changes; all writes use
 * apply, so they land in memory at once and on disk later.
 */
package com.sollelia.sollelia.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.model.bean.User;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The middle version's saved user and app state (preferences "user_info"): who is signed in,
 * their pay password, real name and gesture, SMS countdowns and start-up flags. Several names
 * stand for one value, as the screens call them.
 */
public class UserManager {
    /**
     * Shared through getInstance and replaced whenever the caller's Application differs from the
     * stored one.
     */
    private static UserManager instance;
    private final Context app;
    private final SharedPreferences sp;

    private UserManager(Context context) {
        // Holding the application context rather than an activity lets the instance outlive any
        // screen.
        app = context.getApplicationContext();
        sp = app.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /** The store of the running Application (a new one when the Application is another). */
    public static synchronized UserManager getInstance(Context context) {
        // Compared by identity, so a different Application object gets a new store.
        if (instance == null || instance.app != context.getApplicationContext()) instance = new UserManager(context);
        return instance;
    }

    private String str(String key) {
        // Missing keys read as empty text, never as null.
        return sp.getString(key, "");
    }

    private void put(String key, String value) {
        // apply writes asynchronously; a read right after still sees the new value, because the
        // in-memory map changes at once.
        sp.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /** The program's user's field, "" where he has none. */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    // the user
    public void saveUser(User user) {
        // clear removes these keys again; the getters in this class read SpUtil's user rather than
        // these keys.
        sp.edit().putString("userId", user.getUserId()).putString("mobile", user.getMobile())
                .putString("nickName", user.getNickName()).putString("picture", user.getPicture())
                .putString("realName", user.getRealname()).putString("idCard", user.getIdCard())
                .putString("member", user.getMember()).putBoolean("certified", user.isIdCardValidated()).putBoolean("payPwd", user.isPayPwdFlag()).apply();
        // the program's screens that take this version's jobs read the signed-in user from their own store
        SpUtil.saveUser(new Gson().fromJson(new Gson().toJson(user), com.sollelia.sollelia.module.lib.core.model.User.class));
    }

    public String getUserId() {
        // orEmpty turns a field that the stored user lacks into "".
        return orEmpty(SpUtil.getUser().getUserId());
    }

    /** The signed-in user's phone, as the program keeps him (its screens this version opens change or switch him). */
    public String getMobile() {
        // Returned as SpUtil gives it, without orEmpty.
        return SpUtil.getMobile();
    }

    public String getPhone() {
        return getMobile();
    }

    public String getNickName() {
        return orEmpty(SpUtil.getUser().getNickName());
    }

    public String getPicture() {
        return orEmpty(SpUtil.getUser().getPicture());
    }

    public String getAvatar() {
        return getPicture();
    }

    public String getIdCard() {
        return orEmpty(SpUtil.getUser().getIdCard());
    }

    /** The member level and agent shown in the drawer (as user/login answers them). */
    public String getVipLevel() {
        return orEmpty(SpUtil.getUser().getMember());
    }

    public String getAgentName() {
        // Read from user_info, not from SpUtil; "" when it was never saved.
        return str("agentName");
    }

    public String getRealName() {
        return orEmpty(SpUtil.getUser().getRealname());
    }

    public void setRealName(String name) {
        change(u -> u.setRealname(name));
    }

    public void setIdCard(String idCard) {
        change(u -> u.setIdCard(idCard));
    }

    /** Changes the signed-in user as the program keeps him. */
    private static void change(java.util.function.Consumer<com.sollelia.sollelia.module.lib.core.model.User> change) {
        // Reads SpUtil's current user, applies the change and saves it only while signed in; when
        // signed out, the change is dropped.
        com.sollelia.sollelia.module.lib.core.model.User user = SpUtil.getUser();
        change.accept(user);
        if (SpUtil.isLogin()) SpUtil.saveUser(user);
    }

    /** The ID card number, masked for display. */
    public String getCardNum() {
        // For example, an 18-character number shows its first and last four characters with ten
        // stars between; "" when none is stored.
        return StringUtils.maskIdCard(getIdCard());
    }

    // signed in
    /** Signed in, on this version or the program (one user for both; a phone change there ends the session). */
    public boolean isLogin() {
        return SpUtil.isLogin();
    }

    /** Signed out here is signed out of the program too. */
    public void setLoggedIn(boolean login) {
        // isLogin reads SpUtil, so this key doesn't decide it; signing out takes effect by
        // clearing SpUtil's user.
        put("login", login);
        if (!login) SpUtil.clearSpUser();
    }

    public void setLoginFlag(boolean login) {
        setLoggedIn(login);
    }

    public void setKeepLoginState(boolean login) {
        setLoggedIn(login);
    }

    public void setAutoLogin(boolean login) {
        setLoggedIn(login);
    }

    /** Signs out: forgets the user and the sign-in (start-up flags and the server address stay). */
    public void clear() {
        // Start-up flags, try counts, SMS send times, the registration label, agentName and both
        // debug addresses are kept.
        sp.edit().remove("userId").remove("mobile").remove("nickName").remove("picture").remove("realName")
                .remove("idCard").remove("member").remove("certified").remove("payPwd").remove("login").remove("gesturePassword")
                .remove("gestureEnabled").apply();
        SpUtil.clearSpUser();
    }

    public void clearUserInfo() {
        clear();
    }

    public void clearUser() {
        clear();
    }

    // pay password
    public boolean hasPayPassword() {
        return SpUtil.getUser().getPayPwdFlag();
    }

    public boolean isPayPasswordSet() {
        return hasPayPassword();
    }

    public void setPayPwdSet(boolean set) {
        change(u -> u.setPayPwdFlag(set));
    }

    public void setHasPayPwd(boolean set) {
        setPayPwdSet(set);
    }

    // real name
    public boolean isRealNameVerified() {
        return SpUtil.getUser().getIdCardValidated();
    }

    public boolean isCertified() {
        return isRealNameVerified();
    }

    public void setRealNameVerified(boolean verified) {
        change(u -> u.setIdCardValidated(verified));
    }

    // gesture
    public String getGesturePassword() {
        return str("gesturePassword");
    }

    public void saveGesturePassword(String password) {
        put("gesturePassword", password);
    }

    public boolean hasGesturePassword() {
        // An empty saved gesture counts as none.
        return !getGesturePassword().isEmpty();
    }

    public boolean isGestureEnabled() {
        return sp.getBoolean("gestureEnabled", false);
    }

    public void setGestureEnabled(boolean enabled) {
        put("gestureEnabled", enabled);
    }

    public void setGesturePasswordSet(boolean set) {
        setGestureEnabled(set);
    }

    /** Gesture tries left when setting, turning off and at start ("0": a fresh run of tries). */
    public String getSetPwdCount() {
        // Kept as text; "0" is returned until a count is saved.
        return sp.getString("setPwdCount", "0");
    }

    public void setSetPwdCount(String count) {
        put("setPwdCount", count);
    }

    public String getClosePwdCount() {
        return sp.getString("closePwdCount", "0");
    }

    public void setClosePwdCount(String count) {
        put("closePwdCount", count);
    }

    public String getStartCount() {
        return sp.getString("startCount", "0");
    }

    public void setStartCount(String count) {
        put("startCount", count);
    }

    // SMS countdowns: when a code was last sent, by screen
    public void saveSendTime(String key, long time) {
        // Stored under "send_" plus the screen key, such as "send_register"; the value is whatever
        // time the caller passes.
        sp.edit().putLong("send_" + key, time).apply();
    }

    public long getCountdownState(String key) {
        // 0 when no code has been sent from that screen.
        return sp.getLong("send_" + key, 0);
    }

    /**
     * Another name for getCountdownState: it returns the send time, not a phone number.
     */
    public long getPhone(String key) {
        return getCountdownState(key);
    }

    // start-up
    public boolean isFirstLaunch() {
        // true until setFirstLaunch(false) is saved.
        return sp.getBoolean("firstLaunch", true);
    }

    public void setFirstLaunch(boolean first) {
        put("firstLaunch", first);
    }

    public void setFirstStart(boolean first) {
        put("firstStart", first);
    }

    /** Whether the main screen should reload on return (set on every start). */
    public boolean needsRefresh() {
        // Reads the key that setFirstStart writes; false when it was never set.
        return sp.getBoolean("firstStart", false);
    }

    public void setRegisterLabel(String label) {
        put("registerLabel", label);
    }

    public String getRegisterText() {
        return str("registerLabel");
    }

    public String getRegisterTip() {
        return getRegisterText();
    }

    public void setRegisterIcon(String icon) {
        put("registerIcon", icon);
    }

    public int getRedPacketCount() {
        return sp.getInt("redPacketCount", 0);
    }

    public String getServerDate() {
        // Without a saved date, the device's date at the time of the call is returned, as
        // yyyy-MM-dd.
        return sp.getString("serverDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }

    /** The server address of the debug switch; the app's base URL unless one was chosen. */
    public String getNetAddress() {
        // AppConfig.baseUrl is read on each call while nothing is saved.
        return sp.getString("netAddress", AppConfig.baseUrl);
    }

    public void setNetAddress(String address) {
        put("netAddress", address);
    }

    /** The web pages' address of the debug switch. */
    public String getH5Address() {
        // "" when no address has been chosen.
        return str("h5Address");
    }

    public void setH5Address(String address) {
        put("h5Address", address);
    }
}
