/*
 * Drives the app's withdraw, card, feedback, account, drawer, address and push screens in
 * Robolectric against a local AppServer, so each test checks both the UI and what the server
 * stored or was asked. Each test signs in, builds the real activities from the intents the
 * previous screen fired, taps their views, and asserts on text, toasts, dialogs and the server's
 * records or request log. Screens started for a result are chained by hand: the caller's shadow
 * gives the started intent, the callee is built from it, and the callee's result code and intent
 * are fed back with receiveResult. Private helpers pick rows in list screens and list dialogs,
 * type into the pay password dialog, find views by type, and drag the drawer so a row can be
 * touched where it is drawn.
 */
package com.sollelia.sollelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.ui.activity.BankLimitActivity;
import com.sollelia.sollelia.ui.activity.MyCardActivity;
import com.sollelia.sollelia.ui.activity.ReservedPhoMainActivity;
import com.sollelia.sollelia.ui.activity.MyAddCard2Activity;
import com.sollelia.sollelia.ui.activity.MyAddCardActivity;
import com.sollelia.sollelia.ui.activity.SelectActivity;
import com.sollelia.sollelia.ui.activity.SuccessActivity;
import com.sollelia.sollelia.ui.activity.WithdrawActivity;
import com.sollelia.sollelia.ui.activity.WithdrawProgressActivity;
import com.sollelia.sollelia.util.UserManager;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The middle version B's settings screens (withdraw, cards, messages, feedback, security, settings, push), through its real screens to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MidBSettingsTest {
    /**
     * Set in setUp and stopped in tearDown, so each test works on the server it started itself;
     * tests read its records through PayServerData and its request log through requests().
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // The camera permission string is handed to MidBTests.start together with starting the
        // server, before any test body runs.
        server = MidBTests.start("android.permission.CAMERA");
    }

    @After
    public void tearDown() {
        // Runs after every test, failing ones included, so the next setUp never finds this test's
        // server still running.
        MidBTests.stop(server);
    }

    @Test
    public void withdrawToACardWithoutItsBranchPicksProvinceAndCityThenShowsSuccessAndProgress() throws Exception {
        MidBTests.signIn(server);
        // the mine tab's withdraw row, with the balance of the user's page
        Intent start = MidBTests.fromMineTab(R.id.rl_my_withdraw);
        // The withdraw screen receives the balance as a formatted string; 50000.00 is the figure
        // before this test's withdrawal of 100, which leaves 49900.00 below.
        assertEquals("50000.00", start.getStringExtra("balance"));
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, start).setup().get();
        TextView bank = withdraw.findViewById(R.id.tv_bank_name);
        // The bank name is filled in after setup rather than during it, so the check is made
        // through runUntil with a bound of 5000 instead of right after setup().
        assertTrue(PayTests.runUntil(() -> "招商银行".contentEquals(bank.getText()), 5000));

        // the card list to choose from marks the card in use
        ShadowActivity shadow = shadowOf(withdraw);
        MidBTests.tap(withdraw, R.id.rl_choose_withdraw_card);
        // The card list is started for a result, so it shows up on the withdraw screen's shadow;
        // MyCardActivity is then built from that exact intent so it sees the same extras.
        ShadowActivity.IntentForResult choose = shadow.getNextStartedActivityForResult();
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class, choose.intent).setup().get();
        ListView cardList = cards.findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> cardList.getAdapter().getCount() > cardList.getHeaderViewsCount(), 5000));
        // Rows before getHeaderViewsCount are headers, so the first card sits at that index; the
        // wait above ends once at least one row past the headers exists.
        int row = cardList.getHeaderViewsCount();
        View card = cardList.getAdapter().getView(row, null, cardList);
        // The list was opened to choose a card, and the check mark shows on the card the withdraw
        // screen already uses.
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_check_state).getVisibility());
        MidBTests.tapRow(cardList, row);
        assertTrue(cards.isFinishing());
        // Tapping a card finishes the list; its result code and intent are handed back to the
        // withdraw screen by hand, which is what refreshes the card number shown there.
        shadow.receiveResult(choose.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        // Only the last four digits of the stored card 6225880000001234 are shown, wrapped as
        // （尾号1234）.
        assertEquals("（尾号1234）", PayTests.text(withdraw.findViewById(R.id.tv_bank_card_num)));

        // the card lacks its branch: province, then city, from the region database
        MidBTests.tap(withdraw, R.id.rl_choose_province);
        // pick asserts that a SelectActivity was started, taps the row named 广东省 and returns its
        // result; the city list is asked for only after the province is set, because the cities
        // offered follow the chosen province.
        pick(shadow, "广东省");
        assertEquals("广东省", PayTests.text(withdraw.findViewById(R.id.tv_province)));
        MidBTests.tap(withdraw, R.id.rl_city);
        pick(shadow, "深圳市");
        assertEquals("深圳市", PayTests.text(withdraw.findViewById(R.id.tv_city)));
        ((EditText) withdraw.findViewById(R.id.et_branch)).setText("深圳分行");
        ((EditText) withdraw.findViewById(R.id.et_withdraw_amount)).setText("100");
        // Intents fired while choosing the card and the region are cleared, so nextStarted below
        // returns the success screen and nothing left over from earlier.
        PayTests.clearStarted();
        MidBTests.tap(withdraw, R.id.bt_withdraw);

        // below the amount that asks the user to stay, and not the whole balance: one confirmation
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() instanceof AlertDialog, 5000));
        ((AlertDialog) PayTests.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent success = PayTests.nextStarted(5000);
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen must carry type 2 on this path; SuccessActivity is built from this
        // intent below.
        assertEquals(2, success.getIntExtra("type", 0));
        // Read from the server's user record, not the screen: 50000.00 minus the 100 typed gives
        // 49900.00, so the debit was made on the server.
        assertEquals("49900.00", PayTests.user(server).get("balance").getAsString());
        JsonObject record = PayServerData.find(server, "withdrawRecords", "title", "提现100.00元");
        assertNotNull(record);
        // The record is found by a title that formats the amount with two decimals (100 becomes
        // 提现100.00元); drawMsg joins the bank name, one space, then province, city and branch with
        // no separators between them.
        assertEquals("招商银行 广东省深圳市深圳分行", record.get("drawMsg").getAsString());

        SuccessActivity done = Robolectric.buildActivity(SuccessActivity.class, success).setup().get();
        assertNotNull(PayTests.findText(done.getWindow().getDecorView(), "提现申请提交成功"));
        // The progress screen is opened fresh, not from the success screen, and must list the new
        // record it loads from the server.
        WithdrawProgressActivity progress = Robolectric.buildActivity(WithdrawProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawProgressActivity.class)).setup().get();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(progress.getWindow().getDecorView(), "提现100.00元") != null, 5000));
    }

    @Test
    public void unbindingACardAsksThePayPasswordAndTheServerRemovesIt() throws Exception {
        MidBTests.signIn(server);
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class)).setup().get();
        ListView list = cards.findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount(), 5000));
        int row = list.getHeaderViewsCount();
        MidBTests.tapRow(list, row);
        // Tapping a card opens a sheet dialog instead of finishing the list; the short run gives
        // it time to show before its buttons are read.
        PayTests.run(100);
        // the card's sheet: each button says what it does
        assertEquals("修改预留手机号", PayTests.text(PayTests.dialog().findViewById(R.id.btn_cardinfo_phone)));
        assertEquals("取消", PayTests.text(PayTests.dialog().findViewById(R.id.btn_cardinfo_cannce)));
        assertEquals("解绑银行卡", PayTests.text(PayTests.dialog().findViewById(R.id.btn_cardinfo_card)));
        PayTests.dialog().findViewById(R.id.btn_cardinfo_card).performClick();

        // a wrong pay password: the server refuses and the card stays
        typePayPassword("654321");
        // 654321 is not the pay password that works below, and the wait on the unbind POST shows
        // the refusal comes from the server, not from a check in the client.
        assertTrue(PayTests.runUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /app/my/unbundcard")), 5000));
        PayTests.run(300);
        // After the refusal the card is still stored, and the dialog offers 重新输入, which brings the
        // password entry back for a second try.
        assertNotNull(PayServerData.find(server, "cards", "cardNumber", "6225880000001234"));
        assertTrue(PayTests.findText(PayTests.dialog().getWindow().getDecorView(), "重新输入") != null);
        PayTests.clickInDialog("重新输入");
        typePayPassword("123456");
        // With 123456 the server removes the card, and the list screen then toasts 解绑成功.
        assertTrue(PayTests.runUntil(() -> PayServerData.find(server, "cards", "cardNumber", "6225880000001234") == null, 5000));
        assertTrue(PayTests.runUntil(() -> "解绑成功".equals(PayTests.latestToast()), 5000));
    }

    @Test
    public void addingACardTakesItsNumberThenTheBanksSmsCodeAndTheServerBindsIt() throws Exception {
        MidBTests.signIn(server);
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCardActivity.class)).setup().get();
        // The short run lets the card list finish loading before the add button is tapped.
        PayTests.run(300);
        MidBTests.tap(cards, R.id.bt_add_card);
        Intent first = PayTests.nextStarted(2000);
        assertEquals(MyAddCardActivity.class.getName(), first.getComponent().getClassName());
        MyAddCardActivity number = Robolectric.buildActivity(MyAddCardActivity.class, first).setup().get();
        // a number of no bank the platform serves is refused
        ((EditText) number.findViewById(R.id.et_cardnum)).setText("6000 1230 0000 9876");
        MidBTests.tap(number, R.id.btn_addcardbtn);
        // The number is typed with spaces but sent with them stripped, as the request path shows;
        // for 6000123000009876 no next screen is started within 100 ms, so the user stays on the
        // number screen.
        assertTrue(PayTests.runUntil(() -> server.requests().contains("GET /app/my/paybindCard/6000123000009876"), 5000));
        PayTests.run(300);
        assertEquals(null, PayTests.nextStarted(100));
        ((EditText) number.findViewById(R.id.et_cardnum)).setText("6217 0012 3000 9876");
        MidBTests.tap(number, R.id.btn_addcardbtn);
        Intent second = PayTests.nextStarted(5000);
        // The second screen gets the digits only, plus a label of bank name and card kind that
        // comes from the number.
        assertEquals("6217001230009876", second.getStringExtra("cardnumber"));
        // the bank its number tells
        assertEquals("建设银行 储蓄卡", second.getStringExtra("cardurl"));

        MyAddCard2Activity bind = Robolectric.buildActivity(MyAddCard2Activity.class, second).setup().get();
        ((EditText) bind.findViewById(R.id.et_addphone)).setText(PayTests.MOBILE);
        MidBTests.tap(bind, R.id.get_addcode_bt);
        // The code is read back from the server's record of the SMS for that mobile, so the test
        // types exactly what the server will accept.
        assertTrue(PayTests.runUntil(() -> server.smsCode(PayTests.MOBILE) != null, 5000));
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.smsCode(PayTests.MOBILE));
        MidBTests.tap(bind, R.id.btn_addcardbtn);
        assertTrue(PayTests.runUntil(() -> PayServerData.find(server, "cards", "cardNumber", "6217001230009876") != null, 5000));
        assertEquals("建设银行", PayServerData.find(server, "cards", "cardNumber", "6217001230009876").get("bankName").getAsString());
        // The binding is stored with the bank name 建设银行, and the bind screen finishes only after
        // the server has taken the card.
        assertTrue(PayTests.runUntil(bind::isFinishing, 5000));
    }

    @Test
    public void aCardsReservedPhoneChangesWithTheBanksSmsCodeAndTheMenuShowsTheBankLimits() throws Exception {
        MidBTests.signIn(server);
        // The card list is opened from the mine tab's card row, so the sheet's phone button is
        // reached as a user reaches it.
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class, MidBTests.fromMineTab(R.id.rl_my_card)).setup().get();
        ListView list = cards.findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount(), 5000));
        int row = list.getHeaderViewsCount();
        MidBTests.tapRow(list, row);
        PayTests.run(100);
        PayTests.clearStarted();
        PayTests.dialog().findViewById(R.id.btn_cardinfo_phone).performClick();
        Intent open = PayTests.nextStarted(1000);
        assertEquals(ReservedPhoMainActivity.class.getName(), open.getComponent().getClassName());
        ReservedPhoMainActivity phone = Robolectric.buildActivity(ReservedPhoMainActivity.class, open).setup().get();
        // The phone screen labels the card with the bank name and the last four digits of
        // 6225880000001234.
        assertEquals("招商银行 尾号1234", PayTests.text(phone.findViewById(R.id.tv_card)));
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13900009999");
        MidBTests.tap(phone, R.id.bt_send_code);
        assertTrue(PayTests.runUntil(() -> server.smsCode("13900009999") != null, 5000));
        // a wrong code: the server refuses, told once, and the card keeps its phone
        ((EditText) phone.findViewById(R.id.et_code)).setText("000000".equals(server.smsCode("13900009999")) ? "111111" : "000000");
        PayTests.run(300);
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        MidBTests.tap(phone, R.id.bt_confirm);
        assertTrue(PayTests.runUntil(() -> "短信验证码错误".equals(PayTests.latestToast()), 5000));
        PayTests.run(300);
        // Counting toasts before and after, with an extra run to let a late one appear, proves the
        // error is shown exactly once, which matching only the latest text could not.
        assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertFalse(phone.isFinishing());
        ((EditText) phone.findViewById(R.id.et_code)).setText(server.smsCode("13900009999"));
        MidBTests.tap(phone, R.id.bt_confirm);
        assertTrue(PayTests.runUntil(phone::isFinishing, 5000));
        // The stored mobile of the card changes only after the right code, and the phone screen
        // finishes at that point.
        assertEquals("13900009999", PayServerData.find(server, "cards", "cardNumber", "6225880000001234").get("mobile").getAsString());

        // the menu's bank limits: each bank the server accepts cards of, once, with its limits
        PayTests.clearStarted();
        // The 银行限额 entry is found by its text in the card screen's window and handed to
        // MineTabTest.touch, instead of calling its click listener directly.
        com.sollelia.sollelia.module.user.MineTabTest.touch(cards, PayTests.findText(cards.getWindow().getDecorView(), "银行限额"));
        Intent limits = PayTests.nextStarted(1000);
        assertEquals(BankLimitActivity.class.getName(), limits.getComponent().getClassName());
        BankLimitActivity banks = Robolectric.buildActivity(BankLimitActivity.class, limits).setup().get();
        ListView rows = banks.findViewById(R.id.lv_supported_banks);
        // The adapter is set only once the banks arrive, so null is checked first; 5 rows mean
        // each accepted bank appears once, with 招商银行 in row 0 and 建设银行 in row 2.
        assertTrue(PayTests.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5, 5000));
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("招商银行", PayTests.text(first.findViewById(R.id.tv_bank_name)));
        assertEquals("单笔限额5万元，单日限额20万元", PayTests.text(first.findViewById(R.id.tv_description)));
        assertEquals("建设银行", PayTests.text(rows.getAdapter().getView(2, null, rows).findViewById(R.id.tv_bank_name)));
    }

    @Test
    public void feedbackIsRequiredThenReachesTheServer() throws Exception {
        MidBTests.signIn(server);
        com.sollelia.sollelia.ui.activity.FeedBackActivity feedback = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sollelia.sollelia.ui.activity.FeedBackActivity.class)).setup().get();
        MidBTests.tap(feedback, R.id.feedback_commit);
        // The toast for an empty box is checked right after the tap, with no wait, and the screen
        // stays open.
        assertEquals("请填写反馈内容", PayTests.latestToast());
        ((EditText) feedback.findViewById(R.id.feedback_edittext)).setText("希望增加夜间模式");
        MidBTests.tap(feedback, R.id.feedback_commit);
        assertTrue(PayTests.runUntil(feedback::isFinishing, 5000));
        assertEquals("反馈成功，谢谢您对我们的支持", PayTests.latestToast());
        // Finishing and the thank-you toast come after the server has stored the content, found
        // here by its exact text.
        assertNotNull(PayServerData.find(server, "feedback", "content", "希望增加夜间模式"));
    }

    @Test
    public void anAccountAddedInTheDrawerWithAWrongPasswordIsRefusedWithOneToast() throws Exception {
        MidBTests.signIn(server);
        com.sollelia.sollelia.ui.activity.MainActivity main = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.MainActivity.class).setup().get();
        // Tab 4 is selected and the swipe opens the drawer; the switch-account row is tapped
        // inside it.
        main.onTabSelect(4);
        PayTests.run(300);
        MidBTests.swipe(main, 20, 250);
        PayTests.clearStarted();
        MidBTests.tap(main, R.id.leftdw_switch_account);
        Activity accounts = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.SwitchAccountActivity.class, PayTests.nextStarted(1000)).setup().get();
        // The add-account row is reached through MidBTests.scrollAndTouch and must start
        // AddAccountActivity.
        MidBTests.scrollAndTouch(accounts.findViewById(R.id.user_account_add));
        Intent next = PayTests.nextStarted(1000);
        assertEquals(com.sollelia.sollelia.module.user.activity.AddAccountActivity.class.getName(), next.getComponent().getClassName());
        Activity add = Robolectric.buildActivity(com.sollelia.sollelia.module.user.activity.AddAccountActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13900000003");
        ((EditText) add.findViewById(R.id.et_pwd)).setText("abc99999");
        // Taken right before the commit so the check below counts only the toasts this refusal
        // caused.
        int shown = ShadowToast.shownToastCount();
        MidBTests.tap(add, R.id.bt_commit);
        // A wrong password still ends with the add screen finishing, so the refusal is judged by
        // the toast and the local store, not by the screen staying open.
        assertTrue(PayTests.runUntil(add::isFinishing, 5000));
        // one toast tells why (ToastHelper shows its texts on one Toast, so count the toasts shown, not their texts)
        assertEquals(1, ShadowToast.shownToastCount() - shown);
        assertEquals("手机号或登录密码错误", PayTests.latestToast());
        // The refused account is not kept in the local LitePal store under 13900000003.
        assertEquals(null, com.sollelia.sollelia.module.lib.core.util.LitePalUtil.getUserByMobile("13900000003"));
    }

    @Test
    public void drawerOpensAccountSecurityWhoseRowsFollowThePasswordsAndTheGestureSwitchTurnsOffAfterTheGesture() throws Exception {
        MidBTests.signIn(server);
        UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication());
        user.saveGesturePassword("1236");
        // A gesture is saved and marked as set so the security screen has a gesture to switch off
        // later.
        user.setGesturePasswordSet(true);
        // off while the main screen opens (on, it would ask for the gesture first)
        user.setGestureEnabled(false);
        com.sollelia.sollelia.ui.activity.MainActivity main = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.MainActivity.class).setup().get();
        main.onTabSelect(4);
        PayTests.run(300);
        MidBTests.swipe(main, 20, 250);
        assertTrue(main.getMenu().isMenuShowing());
        PayTests.clearStarted();
        // Tapping the drawer's top opens MySettingActivity; the password row is tapped next
        // without opening the drawer again.
        MidBTests.tap(main, R.id.layout_left_menu_top);
        Intent settings = PayTests.nextStarted(1000);
        assertEquals(com.sollelia.sollelia.ui.activity.MySettingActivity.class.getName(), settings.getComponent().getClassName());
        MidBTests.tap(main, R.id.leftdw_rlpwd);
        Intent next = PayTests.nextStarted(1000);
        assertEquals(com.sollelia.sollelia.ui.activity.MyAccountSecurityActivity.class.getName(), next.getComponent().getClassName());

        // Turned on only after MainActivity is built, so the security screen opens with the switch
        // on.
        user.setGestureEnabled(true);
        org.robolectric.android.controller.ActivityController<com.sollelia.sollelia.ui.activity.MyAccountSecurityActivity> screen =
                Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.MyAccountSecurityActivity.class, next).setup();
        com.sollelia.sollelia.ui.activity.MyAccountSecurityActivity security = screen.get();
        // a pay password is set: change and find it, not set it
        assertEquals(View.GONE, security.findViewById(R.id.account_rlsetpaypwd).getVisibility());
        MidBTests.tap(security, R.id.account_rlupdatepaypwd);
        assertEquals(com.sollelia.sollelia.ui.activity.MyUpdatepaypwdActivity.class.getName(), PayTests.nextStarted(1000).getComponent().getClassName());
        assertTrue(switchOn(security));

        // turning the gesture off asks for it first; drawn right, it is off
        MidBTests.tap(security, R.id.gesture_password_icon);
        ShadowActivity.IntentForResult verify = shadowOf(security).getNextStartedActivityForResult();
        assertEquals("closepwd", verify.intent.getStringExtra("gestpwd"));
        assertTrue(user.isGestureEnabled());
        // After result code 11 with no data is fed back, the flag is off.
        shadowOf(security).receiveResult(verify.intent, 11, null);
        assertFalse(user.isGestureEnabled());
        // pause then resume runs the screen's resume steps again, which reread the flags: the
        // switch shows off and the change-gesture row is hidden.
        screen.pause().resume();
        assertFalse(switchOn(security));
        assertEquals(View.GONE, security.findViewById(R.id.account_rlupdategustpwd).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachRowOfTheDrawerTouchedWhereItIsDrawnOpensItsScreenDownToSignOut() throws Exception {
        MidBTests.signIn(server);
        UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication());
        com.sollelia.sollelia.ui.activity.MainActivity main = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.MainActivity.class).setup().get();
        main.onTabSelect(4);
        PayTests.run(300);
        MidBTests.swipe(main, 20, 250);
        assertTrue(main.getMenu().isMenuShowing());
        // each row, top to bottom, and the screen (or dialog) it opens
        Object[][] rows = {
                {R.id.layout_left_menu_top, com.sollelia.sollelia.ui.activity.MySettingActivity.class},
                {R.id.leftdw_rlphone, com.sollelia.sollelia.ui.activity.MyPhoneUpdateActivity.class},
                {R.id.leftdw_rlcertification, user.isRealNameVerified() ? com.sollelia.sollelia.ui.activity.MyCertificationTwoActivity.class
                        : com.sollelia.sollelia.ui.activity.MyCertificationActivity.class},
                {R.id.leftdw_rlpwd, com.sollelia.sollelia.ui.activity.MyAccountSecurityActivity.class},
                {R.id.leftdw_three_account_binding, com.sollelia.sollelia.ui.activity.BindingAccountActivity.class},
                {R.id.leftdw_address_management, com.sollelia.sollelia.ui.activity.AddressManagerActivity.class},
                {R.id.leftdw_switch_account, com.sollelia.sollelia.ui.activity.SwitchAccountActivity.class},
                {R.id.leftdw_more, com.sollelia.sollelia.ui.activity.MyMoreActivity.class},
                {R.id.leftdw_netType, "线上服务器"},
                {R.id.web_view_test, "请输入需要测试的H5地址"},
                {R.id.tv_login_out, "确定退出当前账账户？"}};
        for (Object[] row : rows) {
            // Cleared for each row, so nextStarted returns only what this row opened.
            PayTests.clearStarted();
            tapWhereDrawn(main, main.findViewById((Integer) row[0]));
            if (row[1] instanceof Class) {
                Intent next = PayTests.nextStarted(1000);
                // The row's resource entry name is the failure message, so a row that opens
                // nothing is named in the report.
                assertNotNull(main.getResources().getResourceEntryName((Integer) row[0]), next);
                assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            } else {
                // A string entry means the row shows a dialog holding that text instead of
                // starting a screen.
                assertNotNull((String) row[1], PayTests.findText(PayTests.dialog().getWindow().getDecorView(), (String) row[1]));
                // The loop stops on the sign-out row so its dialog stays open for the 确认 click
                // below; every other dialog is dismissed so the next touch reaches the drawer.
                if (row[0].equals(R.id.tv_login_out)) break;
                PayTests.dialog().dismiss();
            }
        }
        // signing out, confirmed: the server signs the user out and the sign-in screen opens
        PayTests.clickInDialog("确认");
        Intent login = PayTests.nextStarted(5000);
        assertEquals(com.sollelia.sollelia.ui.activity.LoginActivity.class.getName(), login.getComponent().getClassName());
        // The sign-in screen opening is not enough: the logout request must have reached the
        // server and the local user must be signed out.
        assertTrue(server.requests().contains("GET /app/user/logout"));
        assertFalse(user.isLogin());
    }

    /** Touches the view at its place in the window, first dragging the drawer up as a user would while the view is below the window's bottom. */
    private static void tapWhereDrawn(Activity screen, View view) throws InterruptedException {
        View window = screen.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // At most 5 drags while the view's bottom lies below the window's bottom; a view still out
        // of reach after that fails the assert below.
        for (int i = 0; i < 5 && at[1] + view.getHeight() > window.getHeight(); i++) {
            long t = SystemClock.uptimeMillis();
            // Each drag starts at three quarters of the window height; with a height of 640 it
            // runs from 480 up to 80, that is 10 moves of 40 px each 20 ms apart, then up at 600
            // ms.
            float x = 100, y = window.getHeight() * 0.75f;
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++)
                window.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, y - step * 40, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y - 400, 0));
            // Idling the main looper lets the scroll settle before the view's place is measured
            // again.
            shadowOf(Looper.getMainLooper()).idle();
            view.getLocationInWindow(at);
        }
        // Touching is allowed only when the view has a height and lies wholly inside the window.
        assertTrue(view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= window.getHeight());
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, view);
    }

    /** Whether the gesture switch of the security screen is on. */
    private static boolean switchOn(Activity screen) {
        // Reads isChecked from the gesture_password_icon view, cast to CompoundButton.
        return ((android.widget.CompoundButton) screen.findViewById(R.id.gesture_password_icon)).isChecked();
    }

    @Test
    public void aNewAddressNeedsItsFieldsAndItsAreaThenTheServerKeepsIt() throws Exception {
        MidBTests.signIn(server);
        // The type extra addAddress opens the screen for a new address instead of an edit.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), com.sollelia.sollelia.ui.activity.AddShippingAsActivity.class).putExtra("type", "addAddress");
        com.sollelia.sollelia.ui.activity.AddShippingAsActivity add = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.AddShippingAsActivity.class, start).setup().get();
        ((EditText) add.findViewById(R.id.addas_name)).setText("林晓");
        ((EditText) add.findViewById(R.id.addas_phone)).setText("13800000001");
        ((EditText) add.findViewById(R.id.addas_address)).setText("科技园路1号");
        MidBTests.tap(add, R.id.confirm);
        // Name, phone and street are filled, but without an area the screen toasts and sends
        // nothing.
        assertEquals("请选择收货地区", PayTests.latestToast());

        MidBTests.tap(add, R.id.rl_addas_area);
        chooseInList(0);
        // The area is chosen through two list dialogs in turn, taking the first row of each.
        chooseInList(0);
        String area = PayTests.text(add.findViewById(R.id.addas_area));
        // The two choices are joined with a space, and the server keeps this same text as
        // receiverCity.
        assertTrue(area, area.contains(" "));
        MidBTests.tap(add, R.id.confirm);
        assertTrue(PayTests.runUntil(add::isFinishing, 5000));
        JsonObject saved = PayServerData.find(server, "addresses", "receiverAddress", "科技园路1号");
        assertEquals(area, saved.get("receiverCity").getAsString());
        // The stored address belongs to the signed-in user, PayTests.USER_ID.
        assertEquals(PayTests.USER_ID, saved.get("userId").getAsString());
    }

    /** Clicks the row of the list dialog showing. */
    private static void chooseInList(int row) throws Exception {
        // This is the framework AlertDialog, not the androidx one the withdraw screen uses, so its
        // list comes from getListView.
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() instanceof android.app.AlertDialog, 2000));
        ListView list = ((android.app.AlertDialog) PayTests.dialog()).getListView();
        // The row number serves as both position and id, and the short run lets the dialog's
        // reaction complete before the next step.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        PayTests.run(100);
    }

    @Test
    public void oldestVersionsPushReceiverOpensAPushedPageOrBringsTheAppForward() throws Exception {
        com.sollelia.sollelia.jpush.MiMessageReceiver receiver = new com.sollelia.sollelia.jpush.MiMessageReceiver();
        PayTests.clearStarted();
        receiver.onReceiveMessage(RuntimeEnvironment.getApplication(), new com.xiaomi.mipush.sdk.MiPushMessage(
                "https://m.platform.example/html/newwap/notice/1.html", null, null, null, 1, "公告", "系统升级"));
        Intent page = PayTests.nextStarted(500);
        assertEquals(com.sollelia.ui.activity.WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.platform.example/html/newwap/notice/1.html", page.getStringExtra("url"));
        // The page is opened with type 16.
        assertEquals(16, page.getIntExtra("type", 0));

        // an empty message with no screen of the app on top: the app starts
        receiver.onReceiveMessage(RuntimeEnvironment.getApplication(), new com.xiaomi.mipush.sdk.MiPushMessage(
                "", null, null, null, 2, "", ""));
        // With empty content and no screen of the app on top, the receiver starts StartActivity.
        assertEquals(com.sollelia.ui.activity.StartActivity.class.getName(), PayTests.nextStarted(500).getComponent().getClassName());
    }

    @Test
    public void aPushedNoticeOpensTheNoticeListWhichMarksThemReadForTheBadgeAndOpensOne() throws Exception {
        MidBTests.signIn(server);
        org.robolectric.android.controller.ActivityController<com.sollelia.sollelia.ui.activity.MainActivity> mainScreen =
                Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.MainActivity.class).setup();
        com.sollelia.sollelia.ui.activity.MainActivity main = mainScreen.get();
        // The notice badge shows 3 before the push: the unread notices the server holds for this
        // user.
        assertTrue(PayTests.runUntil(() -> main.mBvNotice.isShown() && "3".contentEquals(main.mBvNotice.getText()), 5000));

        // the Xiaomi push receiver: a clicked notice of the platform opens its notice list
        PayTests.clearStarted();
        new com.sollelia.sollelia.common.receiver.MiPushMessageReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(),
                new com.xiaomi.mipush.sdk.MiPushMessage("{\"type\":\"public\",\"message\":\"\"}", null, null, null, 3, "公告", "系统升级"));
        Intent list = PayTests.nextStarted(1000);
        while (list != null && !com.sollelia.sollelia.ui.activity.MessageListActivity.class.getName().equals(list.getComponent().getClassName())) list = PayTests.nextStarted(200);
        // A payload of type public opens the list with MESSAGE_AFFICHE.
        assertEquals("MESSAGE_AFFICHE", list.getStringExtra("type"));
        com.sollelia.sollelia.ui.activity.MessageListActivity notices = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.MessageListActivity.class, list).setup().get();
        ListView rows = notices.findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> PayTests.findText(notices.getWindow().getDecorView(), "系统升级公告") != null, 5000));
        // Opening the list marks its kind read on the server, and pause then resume makes the main
        // screen read the count again, so the badge is hidden or shows 0.
        assertTrue(PayTests.runUntil(() -> server.requests().contains("GET /app/message/setMsgReaded/MESSAGE_AFFICHE"), 5000));
        mainScreen.pause().resume();
        assertTrue(PayTests.runUntil(() -> !main.mBvNotice.isShown() || "0".contentEquals(main.mBvNotice.getText()), 5000));

        // reading one: its page
        PayTests.clearStarted();
        int row = rows.getHeaderViewsCount();
        MidBTests.tapRow(rows, row);
        Intent page = PayTests.nextStarted(1000);
        assertEquals(com.sollelia.sollelia.ui.activity.H5WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The row's url travels to H5WebViewActivity inside the params_map HashMap, not as a plain
        // extra.
        assertEquals(((com.sollelia.sollelia.model.bean.Message) rows.getAdapter().getItem(row)).getUrl(),
                ((java.util.HashMap<?, ?>) page.getSerializableExtra("params_map")).get("url"));
    }

    @Test
    public void aPushedUserMessageOpensTheUsersMessagesWhereARechargeOpensItsRecord() throws Exception {
        MidBTests.signIn(server);
        // Seeds an unread RECHARGE_SUCCESS message with contentId M9, so the list has a recharge
        // row to open.
        PayServerData.coll(server, "messages").add(com.google.gson.JsonParser.parseString("{\"contentId\": \"M9\", \"userId\": \"10001\", \"type\": \"RECHARGE_SUCCESS\","
                + " \"title\": \"充值成功\", \"content\": \"您已成功充值1000.00元\", \"createTime\": \"2026-12-13 10:00:00\", \"titleImage\": \"\", \"url\": \"\", \"read\": false}"));
        PayTests.clearStarted();
        new com.sollelia.sollelia.common.receiver.MiPushMessageReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(),
                new com.xiaomi.mipush.sdk.MiPushMessage("{\"type\":\"user\",\"message\":\"\"}", null, null, null, 4, "充值成功", ""));
        Intent list = PayTests.nextStarted(1000);
        while (list != null && !com.sollelia.sollelia.ui.activity.MessageListActivity.class.getName().equals(list.getComponent().getClassName())) list = PayTests.nextStarted(200);
        // A payload of type user opens the list with MESSAGE_SYSMSG.
        assertEquals("MESSAGE_SYSMSG", list.getStringExtra("type"));
        com.sollelia.sollelia.ui.activity.MessageListActivity mine = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.MessageListActivity.class, list).setup().get();
        ListView rows = mine.findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> PayTests.findText(mine.getWindow().getDecorView(), "充值成功") != null, 5000));
        // Showing the list sets read on the seeded message on the server.
        assertTrue(PayTests.runUntil(() -> PayServerData.find(server, "messages", "contentId", "M9").get("read").getAsBoolean(), 5000));

        PayTests.clearStarted();
        int row = rows.getHeaderViewsCount();
        MidBTests.tapRow(rows, row);
        // A recharge message opens RecordDetailsActivity instead of a web page.
        assertEquals(com.sollelia.sollelia.module.pay.activity.RecordDetailsActivity.class.getName(), PayTests.nextStarted(1000).getComponent().getClassName());
    }

    /** Chooses the row of this name on the list screen the withdraw screen started, and hands its answer back. */
    private static void pick(ShadowActivity caller, String name) throws Exception {
        // Takes the next for-result start from the caller's shadow and fails unless it is a
        // SelectActivity.
        ShadowActivity.IntentForResult started = caller.getNextStartedActivityForResult();
        assertEquals(SelectActivity.class.getName(), started.intent.getComponent().getClassName());
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, started.intent).setup().get();
        ListView list = select.findViewById(R.id.lv_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Null items are skipped, and every row whose ProvinceAndCity name equals name is
            // tapped.
            if (item != null && name.equals(((com.sollelia.sollelia.model.bean.ProvinceAndCity) item).getName())) {
                MidBTests.tapRow(list, i);
            }
        }
        assertTrue(select.isFinishing());
        // The list must finish after the tap; its result code and intent are then delivered to the
        // caller by hand.
        caller.receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** Types the digits into the pay password dialog showing. */
    private static void typePayPassword(String digits) throws Exception {
        // Waits until a dialog holding an EditText is showing, since the password dialog appears
        // only after the tap that asks for it.
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null && find(PayTests.dialog().getWindow().getDecorView(), EditText.class) != null, 5000));
        find(PayTests.dialog().getWindow().getDecorView(), EditText.class).setText(digits);
        // The short run lets the dialog act on the digits once they are all set.
        PayTests.run(100);
    }

    /**
     * Depth-first in child order, the root itself first, returning the first view of the given
     * type, or null when none is found.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs the seeded user in on the middle version's HTTP client, and keeps the user as its sign-in screen does. */
}
