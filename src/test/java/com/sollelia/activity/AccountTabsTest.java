/*
 * Signs in against a local AppServer, launches SolleliaTabAct, and walks the mine and more tabs by
 * touch: account figures, cards, notices, authentication, portrait upload, login and pay
 * passwords, the version check and the security pages. The assertions read both the shown
 * sub-view, through TabShellTest.shown and view, and the server's stored data, so each change is
 * checked from the screen through to the server. PayTests.runUntil waits for everything the
 * screens load from the server.
 */
package com.sollelia.activity;

import static com.sollelia.activity.TabShellTest.shown;
import static com.sollelia.activity.TabShellTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.server.XsServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.ui.viewEnum.TabSubViewEnum;

import java.util.stream.StreamSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab (account, its cards and security) and the more tab of the tab shell. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTabsTest {
    private AppServer server;
    private SolleliaTabAct tabs;

    @Before
    public void setUp() throws Exception {
        // Sign-in happens before the tab shell is launched, and tearDown stops the server after
        // each test.
        server = XsTests.startServer();
        XsTests.signIn();
        tabs = XsTests.launchTabs();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    /**
     * Sets the text of an EditText on the current sub-view, found by id.
     */
    private void type(int id, String text) {
        ((EditText) view(tabs, id)).setText(text);
    }

    /** What the sub-view shown now reads (the middle version's rows of a layout it shares are not among them). */
    private java.util.List<String> shownTexts() {
        // Only the ViewFlipper's current child is read, so texts on sub-views that are flipped
        // away are left out.
        return PayTests.shownTexts(((android.widget.ViewFlipper) tabs.findViewById(R.id.viewfliper_master)).getCurrentView());
    }

    @Test
    public void mineTabShowsTheAccountAndChangesTheLoginPassword() throws Exception {
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_mine));
        assertEquals(TabSubViewEnum.MYXSTABSUBVIEW, shown(tabs));
        TextView nick = (TextView) view(tabs, R.id.tv_nick);
        // The nickname arrives from the server, so the test polls for up to 5000 ms.
        assertTrue(PayTests.runUntil(() -> "小林".equals(nick.getText().toString()), 5000));
        // The expected count comes from the server's cards filtered to user 10001; with 2 such
        // cards, for example, the label must read 2张.
        long cards = StreamSupport.stream(PayServerData.coll(server, "cards").spliterator(), false)
                .filter(c -> "10001".equals(c.getAsJsonObject().get("userId").getAsString())).count();
        assertEquals(cards + "张", ((TextView) view(tabs, R.id.tv_bank_card_num)).getText().toString());

        XsTests.touch(tabs, view(tabs, R.id.rl_password_manage));
        XsTests.touch(tabs, view(tabs, R.id.rl_change_login_password));
        assertEquals(TabSubViewEnum.MORETABCHANGEPASSWORDSUBVIEW, shown(tabs));
        type(R.id.et_input_old_password, XsTests.PASSWORD);
        type(R.id.et_input_new_password_1, "new12345");
        // The two new passwords differ in one character, so confirming must stop at the toast
        // asserted next.
        type(R.id.et_input_new_password_2, "new12346");
        XsTests.touch(tabs, view(tabs, R.id.tv_confirm_change));
        assertTrue(ShadowToast.showedToast("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4"));
        // Once the repeat matches, the change succeeds, the shell goes back to password
        // management, and the server stores the MD5 of the new password.
        type(R.id.et_input_new_password_2, "new12345");
        XsTests.touch(tabs, view(tabs, R.id.tv_confirm_change));
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("\u4fee\u6539\u5bc6\u7801\u6210\u529f"), 5000));
        assertEquals(TabSubViewEnum.MYXSTABPASSWORDMANAGEMENTSUBVIEW, shown(tabs));
        assertEquals(com.sollelia.server.XsServerData.md5("new12345"),
                PayServerData.find(server, "users", "mobile", XsTests.MOBILE).get("password").getAsString());
    }

    @Test
    public void cardPageListsTheDepositoryCards() throws Exception {
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_mine));
        XsTests.touch(tabs, view(tabs, R.id.rl_bank_card));
        assertEquals(TabSubViewEnum.MYXSTABCARDSUBVIEW, shown(tabs));
        assertTrue(PayTests.runUntil(() -> {
            // The view may not exist yet while the page loads, hence the null checks inside the
            // poll.
            android.widget.ListView cards = (android.widget.ListView) view(tabs, R.id.lv_card_container);
            // Exactly one card must be listed for the signed-in user.
            return cards != null && cards.getAdapter() != null && cards.getAdapter().getCount() == 1;
        }, 5000));
    }

    @Test
    public void cardPageShowsTheCardsOnceBoundAfterAnEmptyList() throws Exception {
        // The test relies on coll returning the array the server answers from, so removing cards
        // here changes what the server sends.
        com.google.gson.JsonArray cards = PayServerData.coll(server, "cards"), mine = new com.google.gson.JsonArray();
        // Removing through the iterator allows elements to be dropped while the array is walked.
        for (java.util.Iterator<com.google.gson.JsonElement> it = cards.iterator(); it.hasNext(); ) {
            com.google.gson.JsonElement c = it.next();
            if ("10001".equals(c.getAsJsonObject().get("userId").getAsString())) {
                mine.add(c);
                it.remove(); // no card bound yet
            }
        }
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_mine));
        XsTests.touch(tabs, view(tabs, R.id.rl_bank_card));
        // With no card bound, the page must show its empty text instead of a list.
        assertTrue(PayTests.runUntil(() -> "您尚未绑定银行卡".equals(((TextView) view(tabs, R.id.tv_binding_card)).getText().toString()), 5000));
        cards.addAll(mine); // the card bound
        // Touching funds_cards and then xs_cards switches away and back, and the test expects this
        // to load the list again.
        XsTests.touch(tabs, view(tabs, R.id.funds_cards));
        XsTests.touch(tabs, view(tabs, R.id.xs_cards));
        android.widget.ListView list = (android.widget.ListView) view(tabs, R.id.lv_card_container);
        assertTrue(PayTests.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 5000));
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
        // Once the cards arrive, the list is visible and the empty text is cleared to an empty
        // string.
        assertEquals("", ((TextView) view(tabs, R.id.tv_binding_card)).getText().toString());
    }

    @Test
    public void moreTabChecksForUpdatesAndOpensItsPages() throws Exception {
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_more));
        // The more page must show exactly these six rows, in this order, including the service
        // phone.
        assertEquals(java.util.Arrays.asList("关于", "安全保障", "客服电话 4000000000", "推荐给好友", "帮助中心", "检查新版本"), shownTexts());
        XsTests.touch(tabs, view(tabs, R.id.rl_check_new_version));
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("已是最新版本"), 5000));
        // Raising the server's versionCode to 2 is expected to make the app see a newer version,
        // so the second check must open the update dialog.
        XsServerData.obj(server, "xsVersion").addProperty("versionCode", 2);
        XsTests.touch(tabs, view(tabs, R.id.rl_check_new_version));
        assertTrue(PayTests.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 5000));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        update.dismiss();

        XsTests.touch(tabs, view(tabs, R.id.rl_more_about));
        assertEquals(TabSubViewEnum.ABOUTVIEW, shown(tabs));
        // A back key on the about page must return to the more page rather than leave the shell.
        tabs.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(TabSubViewEnum.MOREVIEW, shown(tabs));
        XsTests.touch(tabs, view(tabs, R.id.rl_more_help));
        // Help opens as an activity of its own, not as a sub-view of the shell.
        assertEquals(AppHelpActivity.class.getName(), PayTests.nextStarted(0).getComponent().getClassName());
    }

    @Test
    public void noticeOpensWithItsDate() throws Exception {
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_mine));
        XsTests.touch(tabs, view(tabs, R.id.rl_affiche));
        android.widget.ListView notices = (android.widget.ListView) view(tabs, R.id.lv_message_bord);
        // The server holds two notices, and the first one is opened.
        assertTrue(PayTests.runUntil(() -> notices.getAdapter() != null && notices.getAdapter().getCount() == 2, 5000));
        notices.performItemClick(null, 0, 0);
        android.os.Parcel sent = android.os.Parcel.obtain(); // as Android hands it to the screen: its extras parcelled
        // Any extra that cannot be written to a parcel, or that reads back differently, would
        // break the screen built below.
        PayTests.nextStarted(1000).writeToParcel(sent, 0);
        sent.setDataPosition(0);
        Intent open = Intent.CREATOR.createFromParcel(sent);
        MessageActivity notice = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        assertEquals("平台系统升级公告", ((TextView) notice.findViewById(R.id.tv_msg_title)).getText().toString());
        // Only the date and the space after it are checked, leaving the time of day free.
        assertTrue(((TextView) notice.findViewById(R.id.tv_msg_time)).getText().toString().startsWith("2026-03-01 "));
    }

    @Test
    public void authenticationPageAndPortraitShowTheUsersOwn() throws Exception {
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_mine));
        XsTests.touch(tabs, view(tabs, R.id.rl_auth_info));
        assertEquals(TabSubViewEnum.MYXSTABAUTHITEMSSUBVIEW, shown(tabs));
        // Polls until the ID check shows as verified, since the statuses come from the server.
        assertTrue(PayTests.runUntil(() -> "已验证".equals(((TextView) view(tabs, R.id.tv_id_auth)).getText().toString()), 5000));
        // The list fixes the page's whole text in order: the three labels, then the statuses, the
        // ID number and the mobile as shown.
        assertEquals(java.util.Arrays.asList("手机认证", "实名认证", "邮箱认证", "已验证", "110101199001011237", "已验证", XsTests.MOBILE), shownTexts());
        tabs.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));

        // a portrait picked, cropped and uploaded shows from where its path points
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Touching the portrait opens a chooser dialog, and its first item is picked.
        XsTests.touch(tabs, view(tabs, R.id.iv_portrait));
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 相册选图
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(tabs);
        Intent pick = screen.getNextStartedActivityForResult().intent;
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The picked file is never written; only its Uri is passed on to the crop step.
        screen.receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        // The crop intent's output extra names where the cropped image goes; the test writes a 120
        // by 120 PNG there itself before reporting success.
        java.io.File out = new java.io.File(((android.net.Uri) crop.getParcelableExtra("output")).getPath());
        android.graphics.Bitmap square = android.graphics.Bitmap.createBitmap(120, 120, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(out)) {
            square.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        // The crop result comes back with no data intent, since the image is already in the output
        // file.
        screen.receiveResult(crop, android.app.Activity.RESULT_OK, null);
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("上传头像成功"), 5000));
        // The uploaded portrait's address must begin with the base URL followed by files/head-.
        assertTrue(XSApplication.portraitUrl, XSApplication.portraitUrl.startsWith(com.sollelia.util.Constants.XSNetWorkBaseURL + "files/head-"));
        try (java.io.InputStream shown = new java.net.URL(XSApplication.portraitUrl).openStream()) {
            // Downloading that address must return exactly the bytes of the cropped file.
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(out.toPath()), shown.readAllBytes()));
        }
    }

    /** The pay password pads write what was typed into the field's description. */
    private void pad(int id, String digits) {
        view(tabs, id).setContentDescription(digits);
    }

    private String payPassword() {
        // Reads the stored pay password straight from the server's user record, found by mobile.
        return PayServerData.find(server, "users", "mobile", XsTests.MOBILE).get("payPassword").getAsString();
    }

    /** The label of a row of the page shown. */
    private String label(int row) {
        // Each row's first child must be its label TextView.
        return ((TextView) ((android.view.ViewGroup) view(tabs, row)).getChildAt(0)).getText().toString();
    }

    @Test
    public void payPasswordIsSetThenChanged() throws Exception {
        // The pay password is removed on the server and the app's flag is cleared, so both agree
        // that none is set yet.
        PayServerData.find(server, "users", "mobile", XsTests.MOBILE).remove("payPassword");
        XSApplication.haspaypassword = false;
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_mine));
        XsTests.touch(tabs, view(tabs, R.id.rl_password_manage));
        // a user without a gesture is offered to set one on the row tapped
        assertEquals("设置手势密码", label(R.id.rl_change_gesture_password));
        XsTests.touch(tabs, view(tabs, R.id.rl_change_gesture_password));
        // The gesture row must start SetPatternPasswordActivity for a result rather than a
        // sub-view.
        assertEquals(SetPatternPasswordActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals("设置支付密码", label(R.id.rl_change_pay_password));
        XsTests.touch(tabs, view(tabs, R.id.rl_change_pay_password));
        assertEquals(TabSubViewEnum.MORETABSETPAYPASSWORDSUBVIEW, shown(tabs));
        // Both pads get the same six digits, so setting succeeds and the server stores their MD5.
        pad(R.id.et_input_pay_password, "135790");
        pad(R.id.et_re_input_pay_password, "135790");
        XsTests.touch(tabs, view(tabs, R.id.tv_confirm));
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("设置支付密码成功"), 5000));
        assertEquals(XsServerData.md5("135790"), payPassword());

        // With a pay password now set, the same row must offer to change it.
        assertEquals("修改支付密码", label(R.id.rl_change_pay_password));
        XsTests.touch(tabs, view(tabs, R.id.rl_change_pay_password));
        assertEquals(TabSubViewEnum.MORETABCHANGEPAYPASSWORDSUBVIEW, shown(tabs));
        // This old password does not match the one just set, so the error toast must appear.
        pad(R.id.et_input_old_pay_password, "123456");
        pad(R.id.et_input_pay_password, "246802");
        pad(R.id.et_re_input_pay_password, "246802");
        XsTests.touch(tabs, view(tabs, R.id.tv_confirm_change));
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("\u539f\u652f\u4ed8\u5bc6\u7801\u9519\u8bef"), 5000)); // 原支付密码错误
        // Correcting only the old password and confirming again succeeds, and the server then
        // holds the MD5 of 246802.
        pad(R.id.et_input_old_pay_password, "135790");
        XsTests.touch(tabs, view(tabs, R.id.tv_confirm_change));
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("\u4fee\u6539\u5bc6\u7801\u6210\u529f"), 5000));
        assertEquals(XsServerData.md5("246802"), payPassword());
    }

    @Test
    public void securityPagesComeFromTheServer() throws Exception {
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_more));
        XsTests.touch(tabs, view(tabs, R.id.rl_more_security));
        // The security page must list exactly these four sections, in this order.
        assertEquals(java.util.Arrays.asList("数据安全", "投资安全", "资金安全", "隐私安全"), shownTexts());
        XsTests.touch(tabs, view(tabs, R.id.rl_fund_security));
        assertEquals(TabSubViewEnum.COMMONWEBPAGESUBVIEW, shown(tabs));
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) view(tabs, R.id.wv_content)).getLastLoadedUrl();
        // The fund security row must load this address on the server.
        assertEquals(com.sollelia.util.Constants.XSNetWorkBaseURL + "page/moneySecrity.html", url);
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // Fetching the same address directly must return a page that contains the section's title.
        assertTrue(new String(page.getInputStream().readAllBytes(), "UTF-8").contains("资金安全"));
        java.net.HttpURLConnection none = (java.net.HttpURLConnection) new java.net.URL(url.replace("moneySecrity", "nothing")).openConnection();
        // An unknown page on the same path must answer 404, so the check above depends on that
        // page really existing.
        assertEquals(404, none.getResponseCode());
    }
}
