/*
 * Account jobs run end to end through real screens against a local server. Each test signs in or
 * starts from the home screen through SlTests, launches screens, types and taps as a user would,
 * and follows each started intent through nextStarted. When a screen asked for a result, the test
 * hands it back with receiveResult. Checks read both the screens and the server's JSON collections
 * through PayServerData, where seeded user 10001 starts with a balance of 50000.00. A new server
 * is started before and stopped after every test, so one test's edits to the collections never
 * reach another.
 */
package com.sollelia.ui.activity;

import static com.sollelia.ui.activity.SlTests.launch;
import static com.sollelia.ui.activity.SlTests.nextStarted;
import static com.sollelia.ui.activity.SlTests.started;
import static com.sollelia.ui.activity.SlTests.tap;
import static com.sollelia.ui.activity.SlTests.tapRow;
import static com.sollelia.ui.activity.SlTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.app.SolleLiaApplication;

/** The oldest version's plain-activity account jobs, through its screens and listeners to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldSlAccountJobsTest {
    /**
     * Replaced for every test by start; the helpers below read its collections.
     */
    private AppServer server;

    @Before
    public void start() throws Exception {
        server = SlTests.startServer();
    }

    @After
    public void stop() throws Exception {
        PayTests.stop(server);
    }

    private String user(String field) {
        // Reads the live server record of user 10001 as a string, so it shows what the server
        // applied; a missing field makes get return null and the call fail.
        return PayServerData.find(server, "users", "userId", "10001").get(field).getAsString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether the screen has the code that ties the SMS code to its phone (the send's answer has arrived). */
    private static boolean hasRcode(Activity screen, String field) {
        // The field is read by name through reflection. A null or empty value counts as the answer
        // not having arrived.
        Object rcode = ReflectionHelpers.getField(screen, field);
        return rcode != null && !rcode.toString().isEmpty();
    }

    /** Hands the chooser's pick back to the screen that asked for it, as the chooser's result. */
    private static void pick(Activity screen, Intent asked, Parcelable item) {
        // The pick is wrapped as RESULT_OK with the item under selectedItem, and the screen
        // receives it as if the chooser had finished.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("selectedItem", item));
    }

    /** The colour of the home screen's message button: red while a message is unread. */
    private static int messageFlag(MainActivity home) {
        // Reads the colour of the background's current state, which must be a GradientDrawable;
        // callers compare it with ARGB ints.
        return ((android.graphics.drawable.GradientDrawable) home.findViewById(R.id.bt_right).getBackground().getCurrent())
                .getColor().getDefaultColor();
    }

    /** The fund list opens a fund; a notice and the messages open with their text, and the home screen's new-message
     *  flag goes once none is unread; a plan's agreement shows the plan. */
    @Test
    public void fundListNoticeMessageAndAgreement() throws Exception {
        ActivityController<MainActivity> main = SlTests.home(SlTests.MOBILE);
        MainActivity home = main.get();
        // The flag must first turn red, because the seeded messages include an unread one.
        assertTrue(PayTests.runUntil(() -> messageFlag(home) == 0xFFEB5757, 5000));
        // firstFund opens the first fund in the list and returns its intent, which carries the
        // fund's id as fund_id.
        Intent fund = SlTests.firstFund(home);
        assertEquals(FundDetailActivity.class.getName(), started(fund));
        assertEquals("000001", fund.getStringExtra("fund_id"));

        tap(home, R.id.bt_right);
        MessageManageActivity center = launch(MessageManageActivity.class, nextStarted());
        // The message centre's first fragment holds the notices, and its ListView is the first
        // child of the fragment's root; the adapter is set only once the notices arrive.
        androidx.fragment.app.Fragment notices = center.getSupportFragmentManager().getFragments().get(0);
        ListView noticeList = (ListView) ((android.view.ViewGroup) notices.getView()).getChildAt(0);
        assertTrue(PayTests.runUntil(() -> noticeList.getAdapter() != null, 5000));
        tapRow(center, noticeList, 0);
        WebViewActivity notice = launch(WebViewActivity.class, nextStarted());
        assertTrue(PayTests.runUntil(() -> "平台上线公告".equals(text(notice, R.id.tv_msg_title)), 5000));
        assertEquals("2026-01-01 00:00", text(notice, R.id.tv_msg_time));

        // Messages are opened directly by type and id, not from the list; opening M2 is what marks
        // it read on the server.
        WebViewActivity message = launch(WebViewActivity.class, new Intent().putExtra(WebViewActivity.TYPE, WebViewActivity.MESSAGE)
                .putExtra("id", "M2"));
        assertTrue(PayTests.runUntil(() -> "回款到账".equals(text(message, R.id.tv_msg_title)), 5000));
        assertTrue(PayServerData.find(server, "messages", "contentId", "M2").get("read").getAsBoolean());
        WebViewActivity other = launch(WebViewActivity.class, new Intent().putExtra(WebViewActivity.TYPE, WebViewActivity.MESSAGE)
                .putExtra("id", "M3"));
        assertTrue(PayTests.runUntil(() -> "积分瓜分开始啦".equals(text(other, R.id.tv_msg_title)), 5000));
        // Pausing and resuming the home screen makes it ask for the unread state again; once the
        // messages are read, the flag changes colour.
        main.pause().resume();
        assertTrue(PayTests.runUntil(() -> messageFlag(home) == 0xFF5B8DEF, 5000));

        WebViewActivity agreement = launch(WebViewActivity.class, new Intent()
                .putExtra(WebViewActivity.TYPE, WebViewActivity.UP_PLAN_AGREEMENT).putExtra("id", "301"));
        android.webkit.WebView page = agreement.findViewById(R.id.web_view);
        // The agreement text is loaded into the WebView as data with a base URL; the shadow
        // records that call, so its data can be searched for the plan's name.
        assertTrue(PayTests.runUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 5000));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("乐享90天"));
    }

    /** A withdrawal to a card not used before: bank, province and city picked, then the card is kept for next time. */
    @Test
    public void withdrawToAnotherCard() throws Exception {
        // the start screen copies city.db into the app's files, which the withdraw screen opens by the device's path
        File db = new File("data/data/com.sollelia.sollelia/files/city.db");
        // The path is relative to the test's working directory; REPLACE_EXISTING overwrites a copy
        // left by an earlier run.
        db.getParentFile().mkdirs();
        Files.copy(new File("src/main/assets/city.db").toPath(), db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        try {
            SlTests.signIn();
            WithdrawActivity withdraw = launch(WithdrawActivity.class, new Intent().putExtra("balance", "50000.00"));
            // withdrawBanks is filled when the bank list arrives, and the bank chooser below needs
            // it.
            assertTrue(PayTests.runUntil(() -> ReflectionHelpers.getField(withdraw, "withdrawBanks") != null, 5000));
            tap(withdraw, R.id.rl_choose_bank);
            Intent asked = nextStarted();
            // The chooser gets its items as a Parcelable list under the key
            // SolleLiaApplication.dataSetClassName; the first bank is picked.
            List<Parcelable> banks = asked.getParcelableArrayListExtra(SolleLiaApplication.dataSetClassName);
            pick(withdraw, asked, banks.get(0));
            tap(withdraw, R.id.rl_choose_province);
            asked = nextStarted();
            pick(withdraw, asked, asked.<Parcelable>getParcelableArrayListExtra(SolleLiaApplication.dataSetClassName).get(0));
            // Picking a province may fill the city already, so the city chooser is opened only
            // while that field is still null.
            if (ReflectionHelpers.getField(withdraw, "city") == null) {
                tap(withdraw, R.id.rl_choose_city);
                asked = nextStarted();
                pick(withdraw, asked, asked.<Parcelable>getParcelableArrayListExtra(SolleLiaApplication.dataSetClassName).get(0));
            }
            type(withdraw, R.id.et_input_withdraw_amount, "1500");
            type(withdraw, R.id.et_card_num, "6222020000009876");
            type(withdraw, R.id.et_subbranch, "西单支行");
            // The withdraw button enables only when the form is complete, so the test waits for it
            // before tapping.
            assertTrue(PayTests.runUntil(() -> withdraw.findViewById(R.id.bt_withdraw).isEnabled(), 2000));
            tap(withdraw, R.id.bt_withdraw);
            assertEquals(PaySuccessRemindActivity.class.getName(), started(nextStarted()));
            // 50000.00 less the 1500 withdrawn is 48500.00, and the new card is stored in
            // slWithdrawCards with its branch.
            assertEquals("48500.00", user("balance"));
            assertEquals("西单支行", PayServerData.find(server, "slWithdrawCards", "cardNumber", "6222020000009876")
                    .get("subbranch").getAsString());

            ChooseWithdrawCard cards = launch(ChooseWithdrawCard.class);
            // The withdraw card list now has two cards, one of them the card just used.
            assertTrue(PayTests.runUntil(() -> ((List<?>) ReflectionHelpers.getField(cards, "withdrawCards")).size() == 2, 5000));
        } finally {
            // The copied file is removed even when an assertion fails.
            db.delete();
            // delete fails on a directory that still holds files, so the loop removes only
            // directories left empty, walking up the relative path until getParentFile gives null.
            for (File f = db.getParentFile(); f != null; f = f.getParentFile()) f.delete();
        }
    }

    /** The pay password is found again by a code to the phone; a wrong code is refused first. */
    @Test
    public void payPasswordIsFoundByTheCode() throws Exception {
        SlTests.signIn();
        GetPayPasswordGetcodeActivity getCode = launch(GetPayPasswordGetcodeActivity.class);
        tap(getCode, R.id.get_code_bt);
        // The send's answer carries rCode; the SMS code is read from the server only after it has
        // arrived.
        assertTrue(PayTests.runUntil(() -> hasRcode(getCode, "rCode"), 5000));
        String code = server.smsCode(SlTests.MOBILE);
        // The wrong code always differs from the real one: 111111 when the real one is 000000, and
        // 000000 otherwise.
        type(getCode, R.id.verifiction_code_et, code.equals("000000") ? "111111" : "000000");
        tap(getCode, R.id.next_bt);
        // A fixed wait, because the refusal leaves the screen open and shows only as a toast.
        PayTests.run(1000);
        assertEquals("短信验证码错误", SlTests.lastToast());
        type(getCode, R.id.verifiction_code_et, code);
        tap(getCode, R.id.next_bt);
        Intent next = nextStarted();
        assertEquals(GetPayPasswordActivity.class.getName(), started(next));

        GetPayPasswordActivity reset = launch(GetPayPasswordActivity.class, next);
        type(reset, R.id.password_et, "654321");
        type(reset, R.id.confirm_password_et, "654321");
        tap(reset, R.id.confirm_bt);
        assertTrue(PayTests.runUntil(reset::isFinishing, 5000));
        // The stored pay password is the MD5 of the new one, so it is compared with SlTests.md5 of
        // 654321.
        assertEquals(SlTests.md5("654321"), user("payPassword"));
    }

    /** The phone is changed (a code to the old one, then to the new one) and an email is bound by its code. */
    @Test
    public void phoneIsChangedAndEmailBound() throws Exception {
        SlTests.signIn();
        ChangeBindOldPhoneActivity old = launch(ChangeBindOldPhoneActivity.class);
        tap(old, R.id.get_code);
        // The toast confirms the send; only then does the server hold a code for the old number.
        assertTrue(PayTests.runUntil(() -> "验证码已发送！".equals(SlTests.lastToast()), 5000));
        type(old, R.id.code, server.smsCode(SlTests.MOBILE));
        tap(old, R.id.bind_bt);
        Intent next = nextStarted();
        assertEquals(ChangeBandNewPhoneActivity.class.getName(), started(next));

        ChangeBandNewPhoneActivity fresh = launch(ChangeBandNewPhoneActivity.class, next);
        type(fresh, R.id.phone_num, "13800000002");
        tap(fresh, R.id.get_code);
        PayTests.run(1000);
        // The first new number is refused with this toast; the second number gets the code.
        assertEquals("该手机号已注册", SlTests.lastToast());
        type(fresh, R.id.phone_num, "13700000007");
        tap(fresh, R.id.get_code);
        assertTrue(PayTests.runUntil(() -> "验证码已发送！".equals(SlTests.lastToast()), 5000));
        type(fresh, R.id.code, server.smsCode("13700000007"));
        tap(fresh, R.id.bind_bt);
        assertTrue(PayTests.runUntil(fresh::isFinishing, 5000));
        assertEquals("13700000007", user("mobile"));
        // The change must reach both the server record and the app's in-memory current user.
        assertEquals("13700000007", SolleLiaApplication.currentUser.getMobile());

        EmailBindActivity email = launch(EmailBindActivity.class);
        type(email, R.id.email, "lin@mail.example");
        tap(email, R.id.get_code);
        // The server stores the email code on the user record under slEmailCode, so the test waits
        // for that field and types its code.
        assertTrue(PayTests.runUntil(() -> PayServerData.find(server, "users", "userId", "10001").has("slEmailCode"), 5000));
        type(email, R.id.code, PayServerData.find(server, "users", "userId", "10001").getAsJsonObject("slEmailCode")
                .get("code").getAsString());
        tap(email, R.id.bind_email_bt);
        assertEquals(PersonalSettingActivity.class.getName(), started(nextStarted()));
        assertEquals("lin@mail.example", user("email"));
    }

    /** A finger near the right end of a filled field without the focus (no clear icon shown) only puts the cursor in it. */
    @Test
    public void touchingAFieldWithoutFocusKeepsItsText() throws Exception {
        SlTests.signIn();
        EmailBindActivity email = launch(EmailBindActivity.class);
        type(email, R.id.email, "lin@mail.example");
        type(email, R.id.code, "123456");
        android.widget.EditText field = email.findViewById(R.id.email);
        android.graphics.Rect drawn = new android.graphics.Rect();
        field.getGlobalVisibleRect(drawn);
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up, 50 ms apart, 10 px inside the field's right edge at its vertical centre,
        // where a clear icon would be; both are dispatched through the activity as a real touch.
        email.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, drawn.right - 10, drawn.exactCenterY(), 0));
        email.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, drawn.right - 10, drawn.exactCenterY(), 0));
        PayTests.run(100);
        assertEquals("lin@mail.example", field.getText().toString());
    }

    /** An order held ten days: the account page's figures, the order, its loans and repayments, its daily interest,
     *  then its exit before the lock ends (less the fee) into the balance. */
    @Test
    public void accountPageOrderLoansAndExit() throws Exception {
        SlTests.signIn();
        // Seeds an order for user 10001: 10000 at 8.5% with a 90-day lock, bought ten days and one
        // hour ago, so ten whole days have passed.
        PayServerData.coll(server, "slOrders").add(com.google.gson.JsonParser.parseString("{\"id\": \"SLO9\", \"userId\": \"10001\", "
                + "\"planId\": \"301\", \"planName\": \"乐享90天\", \"amount\": \"10000\", \"interest\": \"8.5\", \"lockDays\": \"90\", "
                + "\"buyTime\": \"" + (System.currentTimeMillis() - 10 * 86400000L - 3600000L) + "\", \"status\": \"HOLDING\"}"));
        MainActivity home = launch(MainActivity.class);
        // Yesterday's profit is 10000 × 8.5% / 365 ≈ 2.329, shown as 2.33; the home screen's view
        // is read from its field by name.
        assertTrue(PayTests.runUntil(() -> "2.33".equals(((TextView) ReflectionHelpers.getField(home, "tv_yesterday_profit"))
                .getText().toString()), 5000));
        PayTests.clearStarted();
        MySolleliaActivity account = launch(MySolleliaActivity.class);
        assertTrue(PayTests.runUntil(() -> ReflectionHelpers.getField(account, "up") != null, 5000));
        assertEquals("10000元", ((TextView) ReflectionHelpers.getField(account, "dialog1PlanBenjin")).getText().toString());
        // Ten days of about 2.3288 make 23.288, and the page shows it as 23.28.
        assertEquals("23.28元", ((TextView) ReflectionHelpers.getField(account, "dialog1PlanProjits")).getText().toString());
        assertEquals(2.33, ((com.sollelia.bean.MySolleliaBean) ReflectionHelpers.getField(account, "up")).getYestodayInterest(), 0.001);

        IvestmentRecordActivity records = launch(IvestmentRecordActivity.class);
        // The records screen adds its list fragment later, so the wait checks that the fragment
        // exists and that its view is made before the ListView is read from it.
        assertTrue(PayTests.runUntil(() -> !records.getSupportFragmentManager().getFragments().isEmpty()
                && ((com.sollelia.ui.fragment.ServerListFragment) records.getSupportFragmentManager().getFragments().get(0))
                .getView() != null, 5000));
        ListView orders = (ListView) ((android.view.ViewGroup) records.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
        assertTrue(PayTests.runUntil(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1, 5000));
        tapRow(records, orders, 0);
        PlanDetalTActivity order = launch(PlanDetalTActivity.class, nextStarted());
        assertTrue(PayTests.runUntil(() -> "23.28".equals(text(order, R.id.total_profits)), 5000));
        // The order has two loans; the bid list below also shows two rows.
        assertEquals("2", text(order, R.id.debt_amount_tv));

        tap(order, R.id.rl_check_info);
        BidListActivity bids = launch(BidListActivity.class, nextStarted());
        ListView bidList = bids.findViewById(R.id.bid_listview);
        assertTrue(PayTests.runUntil(() -> bidList.getAdapter() != null && bidList.getAdapter().getCount() == 2, 5000));
        tapRow(bids, bidList, 0);
        RepaymentDetailsActivity repay = launch(RepaymentDetailsActivity.class, nextStarted());
        // The first loan's repayment page shows 933.33 repaid and 9 phases unpaid; with twelve
        // phases, three are repaid.
        assertTrue(PayTests.runUntil(() -> "¥ 933.33".equals(text(repay, R.id.tv_payed_amount)), 5000));
        assertEquals("9", text(repay, R.id.tv_unpayed_issues));
        // the first phase reads across one line, under the heading that names its columns
        android.view.View phase = PayTests.findText(repay.getWindow().getDecorView(), "1/12");
        android.view.View state = ((android.view.View) phase.getParent()).findViewById(R.id.tv_state);
        assertEquals("已还", ((TextView) state).getText().toString());
        // Equal tops mean the phase label and its state sit on the same line rather than wrapping.
        assertEquals(phase.getTop(), state.getTop());
        assertNotNull(PayTests.findText(repay.getWindow().getDecorView(), "状态"));

        tap(order, R.id.yesterday_profits_layout);
        EverydayProfitsActivity daily = launch(EverydayProfitsActivity.class, nextStarted());
        // count is the number of daily profit entries, one for each of the ten days the order was
        // held.
        assertTrue(PayTests.runUntil(() -> "10".equals(ReflectionHelpers.getField(daily, "count")), 5000));

        tap(order, R.id.left_bt);
        QuitPlanActiviyt quit = launch(QuitPlanActiviyt.class, nextStarted());
        // The test waits for the confirm button to be enabled before reading the fee and tapping.
        assertTrue(PayTests.runUntil(() -> quit.findViewById(R.id.confirm_quit_bt).isEnabled(), 5000));
        // The exit fee is 200.00, which is 2% of the 10000 principal.
        assertEquals("200.00元", text(quit, R.id.quit_cast_tv));
        tap(quit, R.id.confirm_quit_bt);
        assertEquals(MySolleliaActivity.class.getName(), started(nextStarted()));
        // 50000 + 10000 principal + 23.28 interest − 200 fee = 59823.28, and the order is marked
        // EXITED.
        assertEquals("59823.28", user("balance"));
        assertEquals("EXITED", PayServerData.find(server, "slOrders", "id", "SLO9").get("status").getAsString());
    }

    /** What the list's row shows: its lines, one under another. */
    private static String row(android.widget.Adapter list, int position) {
        // Inflates a fresh row with no recycled view and no parent, so only the adapter's binding
        // sets its content.
        android.view.ViewGroup row = (android.view.ViewGroup) list.getView(position, null, null);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof TextView) lines.append(i == 0 ? "" : "\n").append(((TextView) row.getChildAt(i)).getText());
        return lines.toString();
    }

    /** The coupon list (each coupon with its state in words), the invited friends' rewards, and the shakes: each
     *  draws into the balance, three a day. */
    @Test
    public void couponsRewardsAndShakes() throws Exception {
        // The account screen is opened from the home screen of the signed-in seeded user.
        MySolleliaActivity account = SlTests.account(SlTests.home(SlTests.MOBILE).get());
        tap(account, R.id.coupon_layout);
        CouponNewActivity coupons = launch(CouponNewActivity.class, nextStarted());
        unnamed.CouponListAdapter list = ReflectionHelpers.getField(coupons, "adpter");
        // Eight coupons are seeded; rows 0, 2 and 7 show three different states, each with the
        // type and value on one line and the state under it.
        assertTrue(PayTests.runUntil(() -> list.getList().size() == 8, 5000));
        assertEquals("抵扣券  10\n未使用", row(list, 0));
        assertEquals("抵扣券  20\n待激活", row(list, 2));
        assertEquals("抵扣券  10\n已使用", row(list, 7));
        // Opening the list is what marks coupon 901 as seen on the server.
        assertTrue(PayServerData.find(server, "coupons", "id", "901").get("slSeen").getAsBoolean());

        tap(account, R.id.invite_frend_layout);
        InvestFrendActvity invite = launch(InvestFrendActvity.class, nextStarted());
        tap(invite, R.id.tv_right);
        MyRewordListActivity rewards = launch(MyRewordListActivity.class, nextStarted());
        // The reward adapter is read from its field by name; two invited friends are seeded.
        assertTrue(PayTests.runUntil(() -> ((unnamed.RewordAdapter) ReflectionHelpers.getField(rewards, "adpter")).getData().size() == 2, 5000));
        com.sollelia.bean.RewordItem friend = ((unnamed.RewordAdapter) ReflectionHelpers.getField(rewards, "adpter")).getData().get(0);
        // The friend's number comes masked, with the middle four digits hidden.
        assertEquals("邀请好友 138****0002", friend.getRewardsTitle());
        assertEquals("5元红包", friend.getFfInfo());

        ShakeActivity shake = launch(ShakeActivity.class);
        assertTrue(PayTests.runUntil(() -> "3".equals(ReflectionHelpers.getField(shake, "shakenumber")), 5000));
        // onSensor is called directly instead of through a sensor event; it uses one of the three
        // chances and draws a reward into the balance.
        shake.onSensor();
        assertTrue(PayTests.runUntil(() -> "2".equals(text(shake, R.id.reminder_shake_num)), 8000));
        assertTrue(new java.math.BigDecimal(user("balance")).compareTo(new java.math.BigDecimal("50000.00")) > 0);
        ShakeActivity again = launch(ShakeActivity.class);
        // A second shake screen reads the count again and gets 2, so the used chance is kept on
        // the server, not in the first screen.
        assertTrue(PayTests.runUntil(() -> "2".equals(ReflectionHelpers.getField(again, "shakenumber")), 5000));

        // the fund records: one 返回, the two tabs side by side, the shake's reward on top of the rows, each read across
        tap(account, R.id.tv_right);
        AssetsRecordActivity records = launch(AssetsRecordActivity.class, nextStarted());
        assertTrue(PayTests.runUntil(() -> !records.getSupportFragmentManager().getFragments().isEmpty()
                && records.getSupportFragmentManager().getFragments().get(0).getView() != null, 5000));
        ListView rows = (ListView) ((android.view.ViewGroup) records.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
        assertTrue(PayTests.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3, 5000));
        PayTests.run(50);
        // The third slRecords entry is the shake's reward; its amount and formatted date must
        // match the list's first row.
        com.google.gson.JsonObject reward = PayServerData.coll(server, "slRecords").get(2).getAsJsonObject();
        assertEquals("摇一摇奖励 " + reward.get("amount").getAsString() + "\n" + com.sollelia.util.StringUtil.formatDate(reward
                .get("createTime").getAsString()), com.sollelia.activity.XsTests.read(rows.getChildAt(0)));
        // Reading the whole window checks the order on screen: the back button and title, then the
        // two tabs on one line, then the rows.
        assertTrue(com.sollelia.activity.XsTests.read(records.getWindow().getDecorView()).startsWith("返回 资金记录\n计划记录 基金记录\n摇一摇奖励"));
        tap(records, R.id.bt_left);
        assertTrue(records.isFinishing());
    }

    /** A shake felt while the shake screen is paused (another screen over it) uses no chance; back on it, a shake draws. */
    @Test
    public void shakeWhilePausedUsesNoChance() throws Exception {
        SlTests.signIn();
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.SENSOR_SERVICE);
        // An accelerometer is registered with the shadow sensor manager, so the shake screen has a
        // sensor to listen to and events can be sent to its listeners.
        android.hardware.Sensor accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        android.hardware.SensorEvent jolt = org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, new float[] {30, 0, 0}).build();
        ActivityController<ShakeActivity> controller = Robolectric.buildActivity(ShakeActivity.class).setup();
        ShakeActivity shake = controller.get();
        assertTrue(PayTests.runUntil(() -> "3".equals(text(shake, R.id.reminder_shake_num)), 5000));
        // The jolt arrives while the screen is paused; after 3000 ms the count must still be 3.
        controller.pause();
        shadowOf(sensors).sendSensorEventToListeners(jolt);
        PayTests.run(3000);
        assertEquals("3", text(shake, R.id.reminder_shake_num));
        controller.resume();
        // After resume the same jolt uses a chance, and 2 is shown within 8000 ms.
        shadowOf(sensors).sendSensorEventToListeners(jolt);
        assertTrue(PayTests.runUntil(() -> "2".equals(text(shake, R.id.reminder_shake_num)), 8000));
    }

    /** Sends the form of the bank's cashier page (the user confirming there) and answers the page it shows then. */
    private static String confirmOnCashier(String url) throws Exception {
        // Posts the URL's own raw query back to the same URL as a form body, as the page's submit
        // would, and returns the response as UTF-8 text; this goes straight to the server, not
        // through the app.
        String query = java.net.URI.create(url).getRawQuery();
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(query.getBytes("UTF-8"));
        return new String(post.getInputStream().readAllBytes(), "UTF-8");
    }

    /** A plan bought above the balance with a coupon: the card part is paid on the bank's cashier page, the order's
     *  status is asked for, the balance pays the rest; one deduction coupon and a rate coupon are used; the plan's join
     *  records show the buyer. */
    @Test
    public void planPaidWithACardPartAndACoupon() throws Exception {
        SlTests.signIn();
        PlanDetailActivity plan = launch(PlanDetailActivity.class, new Intent().putExtra("financePlanId", "301"));
        assertTrue(PayTests.runUntil(() -> plan.findViewById(R.id.bt_join_now).hasOnClickListeners(), 5000)); // the plan is in
        // 60000 is above the 50000.00 balance, so part of it must be paid by card.
        type(plan, R.id.et_join_amount, "60000");
        tap(plan, R.id.bt_join_now);
        PayOrderActivity pay = launch(PayOrderActivity.class, nextStarted());
        // Three coupons can be used for this amount, and the pay screen shows the bound card
        // ending 1234.
        assertEquals("3张可用", text(pay, R.id.tv_usable_coupons));
        assertTrue(text(pay, R.id.tv_card_info).contains("1234"));

        tap(pay, R.id.rl_pick_coupons);
        Intent asked = nextStarted();
        PickCoupons pick = launch(PickCoupons.class, asked);
        ListView couponList = pick.findViewById(R.id.lv_coupons);
        assertTrue(PayTests.runUntil(() -> couponList.getAdapter().getCount() == 3, 5000));
        PayTests.run(50);
        assertEquals("¥10 满1000减10\n抵扣券", com.sollelia.activity.XsTests.read(couponList.getChildAt(0))); // only what this version fills
        // Row 0 is selected, row 1 is refused with a toast because only one deduction coupon is
        // allowed, row 0 is tapped again to deselect it, and then rows 1 and 2 are selected.
        SlTests.tapRow(pick, couponList, 0);
        SlTests.tapRow(pick, couponList, 1);
        assertEquals("最多可使用1张抵扣券", SlTests.lastToast());
        SlTests.tapRow(pick, couponList, 0);
        SlTests.tapRow(pick, couponList, 1);
        SlTests.tapRow(pick, couponList, 2);
        // The pick screen is finished by hand, and its result intent is passed to the pay screen
        // as RESULT_OK.
        pick.finish();
        shadowOf(pay).receiveResult(asked, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // The two chosen coupons are summed into one line: a 0.5% rate increase and a 60
        // deduction.
        assertEquals("收益增加0.5%  抵扣支付金额60元", text(pay, R.id.tv_coupon_effect).trim());

        tap(pay, R.id.cb_agreements);
        tap(pay, R.id.bt_confirm);
        Intent cashier = nextStarted();
        assertEquals(YiBaoPayActivity.class.getName(), started(cashier));
        // Nothing has left the balance yet; it is charged only once the card part is confirmed.
        assertEquals("50000.00", user("balance"));
        String page = confirmOnCashier(cashier.getStringExtra("url"));
        // The greedy leading .* makes the capture the last href in the page; with no href, the
        // whole page is returned unchanged.
        String back = page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        YiBaoPayActivity bank = launch(YiBaoPayActivity.class, cashier);
        android.webkit.WebView web = bank.findViewById(R.id.wv_yibao);
        // The WebView's client gets the link as if the page were moving to it, which makes the
        // activity finish with its result.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        assertTrue(bank.isFinishing());
        shadowOf(pay).receiveResult(cashier, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        Intent done = nextStarted();
        assertEquals(PaySuccessRemindActivity.class.getName(), started(done));
        assertEquals("乐享90天", done.getStringExtra("name"));
        // 60000 − 60 deduction = 59940; 50000 comes from the balance, which leaves 0.00, and
        // 9940.00 comes from the card. The rate coupon raises the interest from 8.5 to 9.0.
        assertEquals("0.00", user("balance"));
        assertEquals("USED", PayServerData.find(server, "coupons", "id", "902").get("status").getAsString());
        assertEquals("9940.00", PayServerData.find(server, "slOrders", "userId", "10001").get("cardAmount").getAsString());
        assertEquals("9.0", PayServerData.find(server, "slOrders", "userId", "10001").get("interest").getAsString());
        assertEquals("USED", PayServerData.find(server, "coupons", "id", "908").get("status").getAsString());

        JoinRecordActivity joined = launch(JoinRecordActivity.class, new Intent().putExtra("plan_id", "301"));
        assertTrue(PayTests.runUntil(() -> "1".equals(ReflectionHelpers.getField(joined, "count")), 5000));
        // The buyer's number is shown masked, with the middle four digits hidden.
        assertEquals("138****0001", ((unnamed.JoinRecordAdapter) ReflectionHelpers.getField(joined, "adpter")).getData().get(0).getNickName());
    }

    /** Picks the n-th item of the chooser the screen opens with this click. */
    private static void choose(Activity screen, int row, int n) throws Exception {
        // n is an index into the chooser's item list; the click must start the chooser.
        tap(screen, row);
        Intent asked = nextStarted();
        pick(screen, asked, asked.<Parcelable>getParcelableArrayListExtra(SolleLiaApplication.dataSetClassName).get(n));
    }

    /** A user without a fund account starts opening one: email and SMS code, then the card of the bank picked at a
     *  branch; answers the card screen, its "next" clicked. */
    private static ActivityController<InPutCardInfoActivity> openFundAccount(AppServer server, Intent fundScreen, String mobile,
            int bank, String number) throws Exception {
        FundDetailActivity fund = launch(FundDetailActivity.class, fundScreen);
        assertTrue(PayTests.runUntil(() -> fund.fundDetail != null, 5000));
        type(fund, R.id.input_money_count, "500");
        tap(fund, R.id.join_bt);
        // The fund screen's join asks for confirmation in an alert dialog, and its positive button
        // leads to the confirmation screen.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ConfirmationInformationActivity confirm = launch(ConfirmationInformationActivity.class, nextStarted());
        // The real name comes masked, with only the first character shown.
        assertEquals("周*", text(confirm, R.id.real_name));
        type(confirm, R.id.email, "zhou@mail.example");
        tap(confirm, R.id.get_code);
        // The SMS code for the number appears on the server once the send is handled.
        assertTrue(PayTests.runUntil(() -> server.smsCode(mobile) != null, 5000));
        type(confirm, R.id.code, server.smsCode(mobile));
        tap(confirm, R.id.next);
        Intent open = nextStarted();
        // The started intent is pointed at InPutCardInfoActivity, keeping its extras, and built
        // with a controller so the caller can pause and resume it.
        ActivityController<InPutCardInfoActivity> screen = Robolectric.buildActivity(InPutCardInfoActivity.class,
                open.setClassName(RuntimeEnvironment.getApplication(), InPutCardInfoActivity.class.getName())).setup();
        fillCard(screen.get(), bank, number, mobile);
        return screen;
    }

    /** Fills the card form as its user does (bank, province, city and branch picked, number and phone typed), then "next". */
    private static void fillCard(InPutCardInfoActivity card, int bank, String number, String mobile) throws Exception {
        // Provinces and banks load by themselves; cities load after a province is picked and
        // branches after a city, hence the waits between picks.
        assertTrue(PayTests.runUntil(() -> !((List<?>) ReflectionHelpers.getField(card, "provinceList")).isEmpty()
                && !((List<?>) ReflectionHelpers.getField(card, "bankList")).isEmpty(), 5000));
        choose(card, R.id.choice_bank, bank);
        choose(card, R.id.choice_province, 0);
        assertTrue(PayTests.runUntil(() -> !((List<?>) ReflectionHelpers.getField(card, "cityList")).isEmpty(), 5000));
        choose(card, R.id.choice_city, 0);
        assertTrue(PayTests.runUntil(() -> !((List<?>) ReflectionHelpers.getField(card, "branchList")).isEmpty(), 5000));
        choose(card, R.id.choice_branch, 0);
        type(card, R.id.input_card_num, number);
        type(card, R.id.input_phone, mobile);
        tap(card, R.id.next_bt);
    }

    /** 添加银行卡 under the fund account's cards (the list the fund pay order opens) adds a card to the open account,
     *  which goes on to its bank's check by a small remittance. */
    @Test
    public void cardIsAddedUnderTheFundAccount() throws Exception {
        SlTests.signIn();
        SelectPayWayActivity ways = launch(SelectPayWayActivity.class, new Intent().putExtra("selectedCardNumber", "6222020000001234"));
        ListView cards = ways.findViewById(R.id.lv_pay_way_container);
        // Waits for more than one row: the cards, plus the last row that adds a card, tapped
        // below.
        assertTrue(PayTests.runUntil(() -> cards.getAdapter().getCount() > 1, 5000));
        tapRow(ways, cards, cards.getCount() - 1);
        fillCard(launch(InPutCardInfoActivity.class, nextStarted()), 1, "6228480000005678", SlTests.MOBILE);
        assertEquals(PlayMoneyVerificationActivity.class.getName(), started(nextStarted()));
        // The new card is stored under user 10001, and the remittance check screen is started
        // next.
        assertEquals("10001", PayServerData.find(server, "slFundCards", "cardNumber", "6228480000005678").get("userId").getAsString());
    }

    /** The pay card list, with the card in use marked, draws a bound card the server gives without its number. */
    @Test
    public void payCardWithoutNumberIsListed() throws Exception {
        SlTests.signIn();
        // A copy of bound card BC1 under the id BC2, with no card number; the list must still draw
        // it, showing the bank name alone.
        com.google.gson.JsonObject bare = PayServerData.find(server, "slBindCards", "id", "BC1").deepCopy();
        bare.addProperty("id", "BC2");
        bare.remove("cardNumber");
        PayServerData.coll(server, "slBindCards").add(bare);
        ChoosePayWay cards = launch(ChoosePayWay.class, new Intent().putExtra("selectedCardNumber", "6222020000001234"));
        assertTrue(PayTests.runUntil(() -> cards.cardListAdapter.getCount() == 2, 5000));
        android.view.View row = cards.cardListAdapter.getView(1, null, cards.findViewById(R.id.lv_pay_way_container));
        assertEquals("工商银行", ((TextView) row.findViewById(R.id.tv_card_info)).getText().toString());
    }

    /** The card form filled with the province and city before the bank offers that bank's branches. */
    @Test
    public void cardFormTakesTheBankAfterTheCity() throws Exception {
        SlTests.signIn();
        // is_open_account false opens the form outside account opening.
        InPutCardInfoActivity card = launch(InPutCardInfoActivity.class, new Intent().putExtra("is_open_account", false));
        assertTrue(PayTests.runUntil(() -> !((List<?>) ReflectionHelpers.getField(card, "provinceList")).isEmpty()
                && !((List<?>) ReflectionHelpers.getField(card, "bankList")).isEmpty(), 5000));
        choose(card, R.id.choice_province, 0);
        assertTrue(PayTests.runUntil(() -> !((List<?>) ReflectionHelpers.getField(card, "cityList")).isEmpty(), 5000));
        choose(card, R.id.choice_city, 0);
        // The bank is picked after the city, and the branch list must still load for that bank.
        choose(card, R.id.choice_bank, 1);
        assertTrue(PayTests.runUntil(() -> !((List<?>) ReflectionHelpers.getField(card, "branchList")).isEmpty(), 5000));
    }

    /** A user without a fund account opens one with a card checked by a small remittance (a wrong amount refused,
     *  then the one on the card's statement), authorises it by a code, buys a fund with the pay password and a code,
     *  then redeems part of the shares. */
    @Test
    public void fundAccountOpenedThenFundBoughtAndRedeemed() throws Exception {
        String mobile = "13900000003";
        // The number belongs to seeded user 10003, who has no fund account yet.
        Intent fundScreen = SlTests.firstFund(SlTests.home(mobile).get());
        openFundAccount(server, fundScreen, mobile, 1, "6228480000005678");
        Intent check = nextStarted();
        assertEquals(PlayMoneyVerificationActivity.class.getName(), started(check));
        // The fund account is created when the card is submitted, before the card is checked.
        assertNotNull(PayServerData.find(server, "seltadexAccounts", "identityNo", "310101198805051237"));

        PlayMoneyVerificationActivity remittance = launch(PlayMoneyVerificationActivity.class, check);
        com.google.gson.JsonObject card = PayServerData.find(server, "slFundCards", "cardNumber", "6228480000005678");
        assertTrue(PayTests.runUntil(() -> card.has("remittance"), 5000));
        String received = card.get("remittance").getAsString();
        // The amount sent is read from the card record; the wrong one always differs: 0.51 when
        // the real amount is 0.50, and 0.50 otherwise.
        type(remittance, R.id.money_count, "0.50".equals(received) ? "0.51" : "0.50");
        tap(remittance, R.id.confirm);
        assertTrue(PayTests.runUntil(() -> "打款金额不正确".equals(SlTests.lastToast()), 5000));
        assertFalse(card.get("verified").getAsBoolean());
        type(remittance, R.id.money_count, received);
        tap(remittance, R.id.confirm);
        assertTrue(PayTests.runUntil(remittance::isFinishing, 5000));
        assertEquals("验证成功！", SlTests.lastToast());
        assertTrue(card.get("verified").getAsBoolean());

        // Joining again after the card check leads to the account authorisation screen; once that
        // is done, a third join leads to the pay order.
        FundDetailActivity again = launch(FundDetailActivity.class, fundScreen);
        assertTrue(PayTests.runUntil(() -> again.fundDetail != null, 5000));
        type(again, R.id.input_money_count, "500");
        tap(again, R.id.join_bt);
        AccountAouthActivity auth = launch(AccountAouthActivity.class, nextStarted());
        tap(auth, R.id.get_code_bt);
        assertTrue(PayTests.runUntil(() -> server.smsCode(mobile) != null, 5000));
        type(auth, R.id.code, server.smsCode(mobile));
        tap(auth, R.id.cb_agreements);
        tap(auth, R.id.confrom);
        assertTrue(PayTests.runUntil(auth::isFinishing, 5000));

        FundDetailActivity third = launch(FundDetailActivity.class, fundScreen);
        assertTrue(PayTests.runUntil(() -> third.fundDetail != null, 5000));
        type(third, R.id.input_money_count, "500");
        tap(third, R.id.join_bt);
        Intent pay = nextStarted();
        assertEquals(PayOrderFundActivity.class.getName(), started(pay));
        SlTests.payFund(launch(PayOrderFundActivity.class, pay), server, mobile);
        // Buying 500 gives 500.00 shares; redeeming 200 below leaves 300.00.
        assertEquals("500.00", PayServerData.find(server, "slFundHoldings", "userId", "10003").get("shares").getAsString());

        FundDetailTActivity holding = launch(FundDetailTActivity.class, new Intent().putExtra("fundCode", "000001"));
        assertTrue(PayTests.runUntil(() -> holding.findViewById(R.id.redeem_bt).isEnabled(), 5000));
        assertEquals("500.00", text(holding, R.id.can_use_portion_tv));
        tap(holding, R.id.redeem_bt);
        FundRedeemActivity redeem = launch(FundRedeemActivity.class, nextStarted());
        assertTrue(PayTests.runUntil(() -> "500.00".equals(text(redeem, R.id.tv_can_redeem_amount)), 5000));
        tap(redeem, R.id.bt_get_vericode);
        assertTrue(PayTests.runUntil(() -> server.smsCode(mobile) != null, 5000));
        type(redeem, R.id.et_input_redeem_amount, "200");
        type(redeem, R.id.et_input_vericode, server.smsCode(mobile));
        tap(redeem, R.id.bt_confirm);
        assertEquals(PaySuccessRemindActivity.class.getName(), started(nextStarted()));
        assertEquals("300.00", PayServerData.find(server, "slFundHoldings", "userId", "10003").get("shares").getAsString());
    }

    /** A fund whose detail comes without one of its curves still shows its figures. */
    @Test
    public void fundDetailWithoutOneCurve() throws Exception {
        // tenList is removed from the stored fund, so the detail arrives without that curve; the
        // year figure must still show. No sign-in is needed.
        PayServerData.find(server, "slFunds", "fundCode", "000001").remove("tenList");
        FundDetailActivity fund = launch(FundDetailActivity.class, new Intent().putExtra("fund_id", "000001"));
        assertTrue(PayTests.runUntil(() -> "3.21".equals(text(fund, R.id.year_earn)), 5000));
    }

    /** The redemption screen of a user holding no shares of the fund: its card row tapped opens no chooser. */
    @Test
    public void redeemCardRowWithoutHoldings() throws Exception {
        SlTests.signIn();
        // The limits come as string extras; redeemInfos arrives from the server for a user who
        // holds none of this fund.
        FundRedeemActivity redeem = launch(FundRedeemActivity.class, new Intent().putExtra("fund_code", "000001")
                .putExtra("redeemLimitMax", "100000").putExtra("redeemLimitMin", "10").putExtra("minShares", "10"));
        assertTrue(PayTests.runUntil(() -> ReflectionHelpers.getField(redeem, "redeemInfos") != null, 5000));
        PayTests.clearStarted();
        tap(redeem, R.id.rl_choose_bank_card);
        // No activity is started by the tap, so no chooser opens without holdings.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A fund account opened with a card its bank signs through the ChinaPay plugin: the plugin opens with the
     *  signing order, and its answer (the stand-in's: not signed) is shown; the card waits. */
    @Test
    public void fundAccountOpenedByChinaPay() throws Exception {
        ActivityController<InPutCardInfoActivity> card = openFundAccount(server,
                SlTests.firstFund(SlTests.home("13900000003").get()), "13900000003", 2, "6216610000004321");
        Intent plugin = nextStarted();
        assertEquals(com.hxcr.chinapay.activity.Initialize.class.getName(), started(plugin));
        // The plugin's xml extra must carry the signing order number that the server stored on the
        // card.
        assertTrue(plugin.getStringExtra("xml").contains(PayServerData.find(server, "slFundCards", "cardNumber", "6216610000004321")
                .get("chinaPayOrder").getAsString()));
        launch(com.hxcr.chinapay.activity.Initialize.class, plugin);
        // Pausing and resuming the card screen lets it read the plugin's answer and show it as a
        // toast; the account stays and the card stays unverified.
        card.pause().resume();
        assertTrue(PayTests.runUntil(() -> "交易未完成".equals(SlTests.lastToast()), 5000));
        assertNotNull(PayServerData.find(server, "seltadexAccounts", "identityNo", "310101198805051237"));
        assertFalse(PayServerData.find(server, "slFundCards", "cardNumber", "6216610000004321").get("verified").getAsBoolean());
    }

    /** The onboarding's phone binding: a code to the number given, then the number is the user's. */
    @Test
    public void phoneIsBoundByItsCode() throws Exception {
        SlTests.signIn();
        // The binding screen starts with both verify flags false.
        PhoneBindDialog bind = launch(PhoneBindDialog.class, new Intent().putExtra("shouldVerifyRealname", false)
                .putExtra("shouldVerifyPaypassword", false));
        type(bind, R.id.phone_num_et, "13600000006");
        tap(bind, R.id.get_code_bt);
        assertTrue(PayTests.runUntil(() -> "验证码已发送！".equals(SlTests.lastToast()), 5000));
        // The code is read from the server for the new number, which the send just handled.
        type(bind, R.id.verifiction_code_et, server.smsCode("13600000006"));
        tap(bind, R.id.bind_bt);
        assertTrue(PayTests.runUntil(bind::isFinishing, 5000));
        assertEquals("手机绑定成功！", SlTests.lastToast());
        assertEquals("13600000006", user("mobile"));
    }

    /** Registering with a nickname already taken (the app encodes it twice in the path) is refused. */
    @Test
    public void takenNicknameIsRefused() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.phone_num, "13900000009");
        type(register, R.id.password_edit, "pass6789");
        type(register, R.id.nickename, "小林");
        tap(register, R.id.register);
        // A fixed wait, because the refusal shows only as a toast.
        PayTests.run(1500);
        assertEquals("该昵称已被使用", SlTests.lastToast());
        // No screen is started after the refusal.
        assertNull(nextStarted());
    }
}
