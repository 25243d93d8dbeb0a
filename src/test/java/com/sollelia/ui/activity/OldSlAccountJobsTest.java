package com.sollelia.ui.activity;

import static com.sollelia.ui.activity.SlTests.launch;
import static com.sollelia.ui.activity.SlTests.nextStarted;
import static com.sollelia.ui.activity.SlTests.started;
import static com.sollelia.ui.activity.SlTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.app.SolleLiaApplication;

/** The oldest version's plain-activity jobs of issue 32 (S2, S7, S8), through its screens to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldSlAccountJobsTest {
    private AppServer server;

    @Before
    public void start() throws Exception {
        server = SlTests.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private String user(String field) {
        return PayServerData.find(server, "users", "userId", "10001").get(field).getAsString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Hands the chooser's pick back to the screen that asked for it, as the chooser's result. */
    private static void pick(Activity screen, Intent asked, Parcelable item) {
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("selectedItem", item));
    }

    /** S2: the fund list opens a fund; a notice and a message open with their text; a plan's agreement shows the plan. */
    @Test
    public void fundListNoticeMessageAndAgreement() throws Exception {
        SlTests.signIn();
        FundListActivity funds = launch(FundListActivity.class, new Intent().putExtra("listName", "向上基金"));
        ListView fundList = funds.findViewById(R.id.currency_fund_listview);
        assertTrue(PayTests.runUntil(() -> fundList.getAdapter().getCount() > 1, 5000));
        fundList.performItemClick(null, 0, 0);
        Intent fund = nextStarted();
        assertEquals(FundDetailActivity.class.getName(), started(fund));
        assertEquals("000001", fund.getStringExtra("fund_id"));

        MessageManageActivity center = launch(MessageManageActivity.class);
        androidx.fragment.app.Fragment notices = center.getSupportFragmentManager().getFragments().get(0);
        ListView noticeList = (ListView) ((android.view.ViewGroup) notices.getView()).getChildAt(0);
        assertTrue(PayTests.runUntil(() -> noticeList.getAdapter() != null, 5000));
        noticeList.performItemClick(null, 0, 0);
        WebViewActivity notice = launch(WebViewActivity.class, nextStarted());
        assertTrue(PayTests.runUntil(() -> "平台上线公告".equals(text(notice, R.id.tv_msg_title)), 5000));
        assertEquals("2026-01-01 00:00", text(notice, R.id.tv_msg_time));

        WebViewActivity message = launch(WebViewActivity.class, new Intent().putExtra(WebViewActivity.TYPE, WebViewActivity.MESSAGE)
                .putExtra("id", "M2"));
        assertTrue(PayTests.runUntil(() -> "回款到账".equals(text(message, R.id.tv_msg_title)), 5000));
        assertTrue(PayServerData.find(server, "messages", "contentId", "M2").get("read").getAsBoolean());

        WebViewActivity agreement = launch(WebViewActivity.class, new Intent()
                .putExtra(WebViewActivity.TYPE, WebViewActivity.UP_PLAN_AGREEMENT).putExtra("id", "301"));
        android.webkit.WebView page = agreement.findViewById(R.id.web_view);
        assertTrue(PayTests.runUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 5000));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("乐享90天"));
    }

    /** S7: a withdrawal to a card not used before: bank, province and city picked, then the card is kept for next time. */
    @Test
    public void withdrawToAnotherCard() throws Exception {
        // the start screen copies city.db into the app's files, which the withdraw screen opens by the device's path
        File db = new File("data/data/com.sollelia.sollelia/files/city.db");
        db.getParentFile().mkdirs();
        Files.copy(new File("src/main/assets/city.db").toPath(), db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        try {
            SlTests.signIn();
            WithdrawActivity withdraw = launch(WithdrawActivity.class, new Intent().putExtra("balance", "50000.00"));
            assertTrue(PayTests.runUntil(() -> ReflectionHelpers.getField(withdraw, "withdrawBanks") != null, 5000));
            withdraw.findViewById(R.id.rl_choose_bank).performClick();
            Intent asked = nextStarted();
            List<Parcelable> banks = asked.getParcelableArrayListExtra(SolleLiaApplication.dataSetClassName);
            pick(withdraw, asked, banks.get(0));
            withdraw.findViewById(R.id.rl_choose_province).performClick();
            asked = nextStarted();
            pick(withdraw, asked, asked.<Parcelable>getParcelableArrayListExtra(SolleLiaApplication.dataSetClassName).get(0));
            if (ReflectionHelpers.getField(withdraw, "city") == null) {
                withdraw.findViewById(R.id.rl_choose_city).performClick();
                asked = nextStarted();
                pick(withdraw, asked, asked.<Parcelable>getParcelableArrayListExtra(SolleLiaApplication.dataSetClassName).get(0));
            }
            type(withdraw, R.id.et_input_withdraw_amount, "1500");
            type(withdraw, R.id.et_card_num, "6222020000009876");
            type(withdraw, R.id.et_subbranch, "西单支行");
            assertTrue(PayTests.runUntil(() -> withdraw.findViewById(R.id.bt_withdraw).isEnabled(), 2000));
            withdraw.findViewById(R.id.bt_withdraw).performClick();
            assertEquals(PaySuccessRemindActivity.class.getName(), started(nextStarted()));
            assertEquals("48500.00", user("balance"));
            assertEquals("西单支行", PayServerData.find(server, "slWithdrawCards", "cardNumber", "6222020000009876")
                    .get("subbranch").getAsString());

            ChooseWithdrawCard cards = launch(ChooseWithdrawCard.class);
            assertTrue(PayTests.runUntil(() -> ((List<?>) ReflectionHelpers.getField(cards, "withdrawCards")).size() == 2, 5000));
        } finally {
            db.delete();
            for (File f = db.getParentFile(); f != null; f = f.getParentFile()) f.delete();
        }
    }

    /** S8: the pay password is found again by a code to the phone; a wrong code is refused first. */
    @Test
    public void payPasswordIsFoundByTheCode() throws Exception {
        SlTests.signIn();
        GetPayPasswordGetcodeActivity getCode = launch(GetPayPasswordGetcodeActivity.class);
        getCode.findViewById(R.id.get_code_bt).performClick();
        assertTrue(PayTests.runUntil(() -> server.smsCode(SlTests.MOBILE) != null, 5000));
        String code = server.smsCode(SlTests.MOBILE);
        type(getCode, R.id.verifiction_code_et, code.equals("000000") ? "111111" : "000000");
        getCode.findViewById(R.id.next_bt).performClick();
        PayTests.run(1000);
        assertEquals("短信验证码错误", SlTests.lastToast());
        type(getCode, R.id.verifiction_code_et, code);
        getCode.findViewById(R.id.next_bt).performClick();
        Intent next = nextStarted();
        assertEquals(GetPayPasswordActivity.class.getName(), started(next));

        GetPayPasswordActivity reset = launch(GetPayPasswordActivity.class, next);
        type(reset, R.id.password_et, "654321");
        type(reset, R.id.confirm_password_et, "654321");
        reset.findViewById(R.id.confirm_bt).performClick();
        assertTrue(PayTests.runUntil(reset::isFinishing, 5000));
        assertEquals(SlTests.md5("654321"), user("payPassword"));
    }

    /** S8: the phone is changed (a code to the old one, then to the new one) and an email is bound by its code. */
    @Test
    public void phoneIsChangedAndEmailBound() throws Exception {
        SlTests.signIn();
        ChangeBindOldPhoneActivity old = launch(ChangeBindOldPhoneActivity.class);
        old.findViewById(R.id.get_code).performClick();
        assertTrue(PayTests.runUntil(() -> server.smsCode(SlTests.MOBILE) != null, 5000));
        type(old, R.id.code, server.smsCode(SlTests.MOBILE));
        old.findViewById(R.id.bind_bt).performClick();
        Intent next = nextStarted();
        assertEquals(ChangeBandNewPhoneActivity.class.getName(), started(next));

        ChangeBandNewPhoneActivity fresh = launch(ChangeBandNewPhoneActivity.class, next);
        type(fresh, R.id.phone_num, "13800000002");
        fresh.findViewById(R.id.get_code).performClick();
        PayTests.run(1000);
        assertEquals("该手机号已注册", SlTests.lastToast());
        type(fresh, R.id.phone_num, "13700000007");
        fresh.findViewById(R.id.get_code).performClick();
        assertTrue(PayTests.runUntil(() -> server.smsCode("13700000007") != null, 5000));
        type(fresh, R.id.code, server.smsCode("13700000007"));
        fresh.findViewById(R.id.bind_bt).performClick();
        assertTrue(PayTests.runUntil(fresh::isFinishing, 5000));
        assertEquals("13700000007", user("mobile"));
        assertEquals("13700000007", SolleLiaApplication.currentUser.getMobile());

        EmailBindActivity email = launch(EmailBindActivity.class);
        type(email, R.id.email, "lin@mail.example");
        email.findViewById(R.id.get_code).performClick();
        assertTrue(PayTests.runUntil(() -> PayServerData.find(server, "users", "userId", "10001").has("slEmailCode"), 5000));
        type(email, R.id.code, PayServerData.find(server, "users", "userId", "10001").getAsJsonObject("slEmailCode")
                .get("code").getAsString());
        email.findViewById(R.id.bind_email_bt).performClick();
        assertEquals(PersonalSettingActivity.class.getName(), started(nextStarted()));
        assertEquals("lin@mail.example", user("email"));
    }

    /** S6: an order held ten days: the account page's figures, the order, its loans and repayments, its daily interest,
     *  then its exit before the lock ends (less the fee) into the balance. */
    @Test
    public void accountPageOrderLoansAndExit() throws Exception {
        SlTests.signIn();
        PayServerData.coll(server, "slOrders").add(com.google.gson.JsonParser.parseString("{\"id\": \"SLO9\", \"userId\": \"10001\", "
                + "\"planId\": \"301\", \"planName\": \"乐享90天\", \"amount\": \"10000\", \"interest\": \"8.5\", \"lockDays\": \"90\", "
                + "\"buyTime\": \"" + (System.currentTimeMillis() - 10 * 86400000L - 3600000L) + "\", \"status\": \"HOLDING\"}"));
        MySolleliaActivity account = launch(MySolleliaActivity.class);
        assertTrue(PayTests.runUntil(() -> ReflectionHelpers.getField(account, "up") != null, 5000));
        assertEquals("10000元", ((TextView) ReflectionHelpers.getField(account, "dialog1PlanBenjin")).getText().toString());
        assertEquals("23.28元", ((TextView) ReflectionHelpers.getField(account, "dialog1PlanProjits")).getText().toString());
        assertEquals(2.33, ((com.sollelia.bean.MySolleliaBean) ReflectionHelpers.getField(account, "up")).getYestodayInterest(), 0.001);

        IvestmentRecordActivity records = launch(IvestmentRecordActivity.class);
        assertTrue(PayTests.runUntil(() -> !records.getSupportFragmentManager().getFragments().isEmpty()
                && ((com.sollelia.ui.fragment.ServerListFragment) records.getSupportFragmentManager().getFragments().get(0))
                .getView() != null, 5000));
        ListView orders = (ListView) ((android.view.ViewGroup) records.getSupportFragmentManager().getFragments().get(0).getView()).getChildAt(0);
        assertTrue(PayTests.runUntil(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1, 5000));
        orders.performItemClick(null, 0, 0);
        PlanDetalTActivity order = launch(PlanDetalTActivity.class, nextStarted());
        assertTrue(PayTests.runUntil(() -> "23.28".equals(text(order, R.id.total_profits)), 5000));
        assertEquals("2", text(order, R.id.debt_amount_tv));

        order.findViewById(R.id.rl_check_info).performClick();
        BidListActivity bids = launch(BidListActivity.class, nextStarted());
        ListView bidList = bids.findViewById(R.id.bid_listview);
        assertTrue(PayTests.runUntil(() -> bidList.getAdapter() != null && bidList.getAdapter().getCount() == 2, 5000));
        bidList.performItemClick(null, 0, 0);
        RepaymentDetailsActivity repay = launch(RepaymentDetailsActivity.class, nextStarted());
        assertTrue(PayTests.runUntil(() -> "¥ 933.33".equals(text(repay, R.id.tv_payed_amount)), 5000));
        assertEquals("9", text(repay, R.id.tv_unpayed_issues));

        order.findViewById(R.id.yesterday_profits_layout).performClick();
        EverydayProfitsActivity daily = launch(EverydayProfitsActivity.class, nextStarted());
        assertTrue(PayTests.runUntil(() -> "10".equals(ReflectionHelpers.getField(daily, "count")), 5000));

        order.findViewById(R.id.left_bt).performClick();
        QuitPlanActiviyt quit = launch(QuitPlanActiviyt.class, nextStarted());
        assertTrue(PayTests.runUntil(() -> quit.findViewById(R.id.confirm_quit_bt).isEnabled(), 5000));
        assertEquals("200.00元", text(quit, R.id.quit_cast_tv));
        quit.findViewById(R.id.confirm_quit_bt).performClick();
        assertEquals(MySolleliaActivity.class.getName(), started(nextStarted()));
        assertEquals("59823.28", user("balance"));
        assertEquals("EXITED", PayServerData.find(server, "slOrders", "id", "SLO9").get("status").getAsString());
    }

    /** S6: the coupon list, the invited friends' rewards, and the shakes: each draws into the balance, three a day. */
    @Test
    public void couponsRewardsAndShakes() throws Exception {
        SlTests.signIn();
        CouponNewActivity coupons = launch(CouponNewActivity.class);
        assertTrue(PayTests.runUntil(() -> !((unnamed.CouponListAdapter) ReflectionHelpers.getField(coupons, "adpter")).getList().isEmpty(), 5000));
        com.sollelia.bean.CouponItem first = ((unnamed.CouponListAdapter) ReflectionHelpers.getField(coupons, "adpter")).getList().get(0);
        assertEquals("抵扣券", first.getCouponType());
        assertEquals("10", first.getCouponValue());
        assertTrue(PayServerData.find(server, "coupons", "id", "901").get("slSeen").getAsBoolean());

        MyRewordListActivity rewards = launch(MyRewordListActivity.class);
        assertTrue(PayTests.runUntil(() -> ((unnamed.RewordAdapter) ReflectionHelpers.getField(rewards, "adpter")).getData().size() == 2, 5000));
        com.sollelia.bean.RewordItem friend = ((unnamed.RewordAdapter) ReflectionHelpers.getField(rewards, "adpter")).getData().get(0);
        assertEquals("邀请好友 138****0002", friend.getRewardsTitle());
        assertEquals("5元红包", friend.getFfInfo());

        ShakeActivity shake = launch(ShakeActivity.class);
        assertTrue(PayTests.runUntil(() -> "3".equals(ReflectionHelpers.getField(shake, "shakenumber")), 5000));
        shake.onSensor();
        assertTrue(PayTests.runUntil(() -> "2".equals(text(shake, R.id.reminder_shake_num)), 8000));
        assertTrue(new java.math.BigDecimal(user("balance")).compareTo(new java.math.BigDecimal("50000.00")) > 0);
        ShakeActivity again = launch(ShakeActivity.class);
        assertTrue(PayTests.runUntil(() -> "2".equals(ReflectionHelpers.getField(again, "shakenumber")), 5000));
    }
}
