package com.sollelia.ui.activity;

import static com.sollelia.ui.activity.SlTests.launch;
import static com.sollelia.ui.activity.SlTests.nextStarted;
import static com.sollelia.ui.activity.SlTests.started;
import static com.sollelia.ui.activity.SlTests.tap;
import static com.sollelia.ui.activity.SlTests.tapRow;
import static com.sollelia.ui.activity.SlTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.seltadex.sdk.v2.ui.SeltadexSdkAuthorizeActivity;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;

import unnamed.PasswordKeyboard;

/** The oldest version's jobs, from the start screen through its screens and listeners to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldSlJobsTest {
    private AppServer server;

    @Before
    public void start() throws Exception {
        server = SlTests.startServer();
    }

    @After
    public void stop() throws Exception {
        PayTests.stop(server);
    }

    private boolean requested(String what) {
        for (String line : server.requests()) if (line.contains(what)) return true;
        return false;
    }

    /** The start screen asks for the start-up information and, on a first run, opens the welcome guide. */
    @Test
    public void startUpOpensWelcomeThenHome() throws Exception {
        launch(StartActivity.class);
        Intent next = nextStarted();
        assertTrue(requested("GET /app/sl/init/1/"));
        assertEquals(WelcomeNewActivity.class.getName(), started(next));
        WelcomeNewActivity welcome = launch(WelcomeNewActivity.class, next);
        tap(welcome, R.id.bt_login);
        assertEquals(MainActivity.class.getName(), started(nextStarted()));
        assertTrue(welcome.isFinishing());
    }

    /** The home screen lists the server's plans, each with its own sale time (one on sale, one to come, whose
     *  detail counts down and reckons with its ladder's added rate); the message centre asks for the notices. */
    @Test
    public void homeListsPlansAndNotices() throws Exception {
        com.google.gson.JsonObject later = PayServerData.find(server, "slPlans", "id", "301").deepCopy();
        long begin = System.currentTimeMillis() + 3 * 3600000L;
        later.addProperty("id", "302");
        later.addProperty("beginSellingTime", String.valueOf(begin));
        later.addProperty("ladderPlusRate", "1.2");
        PayServerData.coll(server, "slPlans").add(later);
        MainActivity home = SlTests.home(null).get();
        ListView list = home.findViewById(R.id.lv_product_list);
        assertTrue(PayTests.runUntil(() -> home.plans.size() == 2, 5000));
        assertEquals("乐享90天", home.plans.get(0).get("planName"));
        android.widget.Adapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(android.view.View.GONE, rows.getView(0, null, list).findViewById(R.id.rl_reminder).getVisibility());
        android.view.View toCome = rows.getView(1, null, list);
        assertEquals(android.view.View.VISIBLE, toCome.findViewById(R.id.rl_reminder).getVisibility());
        assertEquals(new java.text.SimpleDateFormat("MM月dd日HH:mm开抢").format(new java.util.Date(begin)),
                ((android.widget.TextView) toCome.findViewById(R.id.tv_presell_date)).getText().toString());

        PlanDetailActivity plan = SlTests.plan(home, 1);
        Button join = plan.findViewById(R.id.bt_join_now);
        assertTrue(PayTests.runUntil(() -> join.getText().toString().contains("小时"), 5000));
        assertFalse(join.isEnabled());
        type(plan, R.id.et_join_amount, "10000");
        assertEquals("239.17", ((android.widget.TextView) plan.findViewById(R.id.tv_expected_interest)).getText().toString());

        tap(home, R.id.bt_right);
        MessageManageActivity messages = launch(MessageManageActivity.class, nextStarted());
        androidx.fragment.app.Fragment notices = messages.getSupportFragmentManager().getFragments().get(0);
        ListView noticeList = (ListView) ((android.view.ViewGroup) notices.getView()).getChildAt(0);
        assertTrue(PayTests.runUntil(() -> noticeList.getAdapter() != null, 5000));
        assertEquals(1, noticeList.getAdapter().getCount());
        assertTrue(requested("GET /app/sl/affiche/list"));
    }

    /** A block of plans still to come is drawn with its reminder part instead of its ring; that row, reused for
     *  a block on sale, shows its ring again. */
    @Test
    public void planBlockToComeShowsItsReminder() throws Exception {
        MainActivity home = SlTests.home(null).get();
        assertTrue(PayTests.runUntil(() -> home.plans.size() == 1, 5000));
        java.util.HashMap<String, Object> block = new java.util.HashMap<>(home.plans.get(0));
        block.put("productType", "FINANCE_PLAN_BLOCK");
        block.put("planBeginSellingTime", System.currentTimeMillis() + 3600000L);
        home.plans.add(block);
        ListView list = home.findViewById(R.id.lv_product_list);
        android.widget.Adapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        android.view.View row = rows.getView(1, null, list);
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.rl_reminder).getVisibility());
        block.put("planBeginSellingTime", System.currentTimeMillis() - 3600000L);
        assertEquals(android.view.View.GONE, rows.getView(1, row, list).findViewById(R.id.rl_reminder).getVisibility());
    }

    /** Feedback: an empty one is refused, a written one reaches the server and the screen closes. */
    @Test
    public void feedbackIsSent() throws Exception {
        SlTests.signIn();
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        tap(feedback, feedback.feedSubmitBt);
        assertEquals("请输入反馈内容", SlTests.lastToast());
        type(feedback, R.id.feed_back_et, "希望增加更多期限的计划");
        // Robolectric answers getCurrentFocus() from the shadow, not the window: give it the focused field, as a device would
        org.robolectric.Shadows.shadowOf(feedback).setCurrentFocus(feedback.getWindow().getCurrentFocus());
        tap(feedback, feedback.feedSubmitBt);
        assertTrue(PayTests.runUntil(feedback::isFinishing, 5000));
        assertEquals("我们已收到您的反馈", SlTests.lastToast());
        assertEquals("10001", PayServerData.find(server, "feedback", "content", "希望增加更多期限的计划").get("userId").getAsString());
    }

    /** Signing in with the stored password keeps the user and its token; a wrong password is refused. */
    @Test
    public void signInChecksThePassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.user_id_edit, SlTests.MOBILE);
        type(login, R.id.password_edit, "wrong123");
        tap(login, R.id.login);
        PayTests.run(1500);
        assertEquals("用户名或密码错误", SlTests.lastToast());
        assertTrue(SolleLiaApplication.token.isEmpty());

        type(login, R.id.password_edit, SlTests.PASSWORD);
        tap(login, R.id.login);
        assertEquals(SetPatternPasswordActivity.class.getName(), started(nextStarted()));
        assertEquals("10001", SolleLiaApplication.currentUser.getUserId());
        assertFalse(SolleLiaApplication.token.isEmpty());
    }

    /** A login answer whose data is no user signs nobody in and tells of no sign-in; the screen stays for another try. */
    @Test
    public void loginAnswerWithoutAUserSignsNobodyIn() throws Exception {
        org.json.JSONObject answer = new org.json.JSONObject("{\"code\":200,\"message\":\"成功\",\"data\":\"\"}");
        SolleLiaApplication.from(org.robolectric.RuntimeEnvironment.getApplication()).requestSuccess(answer, "login");
        LoginActivity login = launch(LoginActivity.class);
        login.requestSuccess(answer, "0");
        assertTrue(SolleLiaApplication.token.isEmpty());
        assertFalse(login.isFinishing());
        assertFalse("登录成功！".equals(SlTests.lastToast()));
    }

    /** Registering: the nickname is checked, a code goes to the phone, the code makes the account and signs in. */
    @Test
    public void registerWithTheSmsCode() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.phone_num, "13900000009");
        type(register, R.id.password_edit, "pass6789");
        type(register, R.id.nickename, "newbie");
        tap(register, R.id.register);
        Intent code = nextStarted();
        assertEquals(GetPhoneCodeActivity.class.getName(), started(code));
        assertTrue(requested("GET /app/sl/regist/checkNickName/newbie"));

        GetPhoneCodeActivity step2 = launch(GetPhoneCodeActivity.class, code);
        type(step2, R.id.code, server.smsCode("13900000009"));
        tap(step2, R.id.complent);
        assertTrue(PayTests.runUntil(() -> !SolleLiaApplication.token.isEmpty(), 5000));
        assertEquals(SlTests.md5("pass6789"), PayServerData.find(server, "users", "mobile", "13900000009").get("password").getAsString());
        assertEquals("13900000009", SolleLiaApplication.currentUser.getMobile());
    }

    /** Password recovery: code to the phone, checked, then the new password replaces the old one. */
    @Test
    public void passwordIsRecovered() throws Exception {
        ForgetPasswordGetcodeActivity getCode = launch(ForgetPasswordGetcodeActivity.class);
        type(getCode, R.id.phone_num_et, SlTests.MOBILE);
        tap(getCode, R.id.get_code_bt);
        assertTrue(PayTests.runUntil(() -> server.smsCode(SlTests.MOBILE) != null, 5000));
        type(getCode, R.id.verifiction_code_et, server.smsCode(SlTests.MOBILE));
        tap(getCode, R.id.next_bt);
        Intent reset = nextStarted();
        assertEquals(ForgetPasswordActivity.class.getName(), started(reset));

        ForgetPasswordActivity step2 = launch(ForgetPasswordActivity.class, reset);
        type(step2, R.id.password_et, "fresh123");
        type(step2, R.id.confirm_password_et, "fresh124");
        tap(step2, R.id.confirm_bt);
        assertEquals("两次输入的密码不一致", SlTests.lastToast());
        type(step2, R.id.confirm_password_et, "fresh123");
        tap(step2, R.id.confirm_bt);
        assertEquals(LoginActivity.class.getName(), started(nextStarted()));
        assertEquals(SlTests.md5("fresh123"), PayServerData.find(server, "users", "mobile", SlTests.MOBILE).get("password").getAsString());
    }

    /** A plan that offers going on past its lock is bought from the balance: amount, order (going on chosen by
     *  default), pay password, result; the balance goes down. The order then offers to stop going on; once its lock
     *  has ended, to leave the plan, which is chosen. */
    @Test
    public void planIsBoughtWithThePayPassword() throws Exception {
        PayServerData.find(server, "slPlans", "id", "301").addProperty("continuable", true);
        PlanDetailActivity plan = SlTests.plan(SlTests.home(SlTests.MOBILE).get(), 0);
        assertTrue(PayTests.runUntil(() -> plan.findViewById(R.id.bt_join_now).hasOnClickListeners(), 5000)); // the plan is in
        type(plan, R.id.et_join_amount, "500");
        tap(plan, R.id.bt_join_now);
        assertEquals("最低购买金额为1000元！", SlTests.lastToast());
        type(plan, R.id.et_join_amount, "1000");
        tap(plan, R.id.bt_join_now);
        Intent order = nextStarted();
        assertEquals(PayOrderActivity.class.getName(), started(order));

        PayOrderActivity pay = launch(PayOrderActivity.class, order);
        assertEquals(android.view.View.VISIBLE, pay.findViewById(R.id.rl_continue_invest).getVisibility());
        assertTrue(((android.widget.CompoundButton) pay.findViewById(R.id.sb_switcher)).isChecked());
        tap(pay, R.id.cb_agreements);
        tap(pay, R.id.bt_confirm);
        Intent password = nextStarted();
        assertEquals(InputPayPasswordActivity.class.getName(), started(password));

        InputPayPasswordActivity pad = launch(InputPayPasswordActivity.class, password);
        PasswordKeyboard keyboard = ReflectionHelpers.getField(pad, "passwordKeyboard");
        for (char digit : "123456".toCharArray()) keyboard.onKey(digit, null);
        tap(pad, R.id.tv_confirm);
        assertEquals(PaySuccessRemindActivity.class.getName(), started(nextStarted()));
        assertEquals("49000.00", PayServerData.find(server, "users", "mobile", SlTests.MOBILE).get("balance").getAsString());

        com.google.gson.JsonObject bought = PayServerData.find(server, "slOrders", "userId", "10001");
        Intent detail = new Intent().putExtra("orderId", bought.get("id").getAsString());
        Button choice = launch(PlanDetalTActivity.class, detail).findViewById(R.id.bt_continue_or_not);
        assertTrue(PayTests.runUntil(() -> "取消到期续投".equals(choice.getText().toString()), 5000));
        bought.addProperty("buyTime", String.valueOf(System.currentTimeMillis() - 91 * 86400000L));
        PlanDetalTActivity held = launch(PlanDetalTActivity.class, detail);
        Button leave = held.findViewById(R.id.bt_continue_or_not);
        assertTrue(PayTests.runUntil(() -> "退出续投".equals(leave.getText().toString()), 5000));
        tap(held, leave);
        assertTrue(PayTests.runUntil(() -> "取消退出续投".equals(leave.getText().toString()), 5000));
        assertTrue(bought.get("exitContinue").getAsBoolean());
    }

    /** The part of a plan the balance does not cover is paid with the card chosen on the order. */
    @Test
    public void planIsPaidWithTheCardChosen() throws Exception {
        com.google.gson.JsonObject second = PayServerData.find(server, "slBindCards", "id", "BC1").deepCopy();
        second.addProperty("id", "BC2");
        second.addProperty("cardNumber", "6222020000005678");
        PayServerData.coll(server, "slBindCards").add(second);
        PlanDetailActivity plan = SlTests.plan(SlTests.home(SlTests.MOBILE).get(), 0);
        assertTrue(PayTests.runUntil(() -> plan.findViewById(R.id.bt_join_now).hasOnClickListeners(), 5000));
        type(plan, R.id.et_join_amount, "60000");
        tap(plan, R.id.bt_join_now);
        PayOrderActivity pay = launch(PayOrderActivity.class, nextStarted());
        tap(pay, R.id.rl_choose_pay_way);
        Intent ways = nextStarted();
        ChoosePayWay choose = launch(ChoosePayWay.class, ways);
        ListView cards = choose.findViewById(R.id.lv_pay_way_container);
        assertTrue(PayTests.runUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 2, 5000));
        tapRow(choose, cards, 1);
        org.robolectric.Shadows.shadowOf(pay).receiveResult(ways, android.app.Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(choose).getResultIntent());
        tap(pay, R.id.cb_agreements);
        tap(pay, R.id.bt_confirm);
        assertEquals(YiBaoPayActivity.class.getName(), started(nextStarted()));
        assertEquals("6222020000005678", PayServerData.find(server, "slPayOrders", "userId", "10001").get("cardNumber").getAsString());
    }

    /** Leaving the pay password: 取消 in the dialog keeps the screen, 确定 closes it. */
    @Test
    public void payPasswordIsLeftOnlyWhenConfirmed() throws Exception {
        InputPayPasswordActivity pad = launch(InputPayPasswordActivity.class);
        tap(pad, R.id.tv_cancel);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        PayTests.run(100);
        assertFalse(pad.isFinishing());
        tap(pad, R.id.tv_cancel);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(PayTests.runUntil(pad::isFinishing, 5000));
    }

    /** A user whose fund account is not yet authorised: too small an amount is refused; the SDK's quick
     *  authorisation (trade password) is saved for the user, then the subscription goes to paying. */
    @Test
    public void fundIsSubscribedAfterTheSdkAuthorisation() throws Exception {
        Intent fundScreen = SlTests.firstFund(SlTests.home(SlTests.MOBILE).get());
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences("seltadex_sdk", Context.MODE_PRIVATE).edit().putString("openapi_host", server.baseUrl() + "seltadex").commit();
        org.robolectric.android.controller.ActivityController<FundDetailActivity> screen = org.robolectric.Robolectric
                .buildActivity(FundDetailActivity.class, fundScreen).setup();
        FundDetailActivity fund = screen.get();
        assertTrue(PayTests.runUntil(() -> fund.fundDetail != null, 5000));
        type(fund, R.id.input_money_count, "50");
        tap(fund, R.id.join_bt);
        assertEquals("最低申购额为100元!", SlTests.lastToast());
        type(fund, R.id.input_money_count, "500");
        tap(fund, R.id.join_bt);

        Intent sdk = nextStarted();
        assertEquals(SeltadexSdkAuthorizeActivity.class.getName(), started(sdk));
        SeltadexSdkAuthorizeActivity auth = launch(SeltadexSdkAuthorizeActivity.class, sdk);
        ((android.widget.EditText) auth.findViewById(R.id.et_trade_pass)).setText("123456");
        tap(auth, R.id.cb_agree_protocol);
        tap(auth, R.id.btn_submit);
        assertTrue(PayTests.runUntil(auth::isFinishing, 5000));
        screen.pause().resume();
        assertTrue(PayTests.runUntil(() -> "授权成功！".equals(SlTests.lastToast()), 5000));
        assertTrue(PayTests.runUntil(() -> Boolean.parseBoolean(fund.fundDetail.getXsAccount()), 5000));

        tap(fund, R.id.join_bt);
        Intent pay = nextStarted();
        assertEquals(PayOrderFundActivity.class.getName(), started(pay));
        SlTests.payFund(launch(PayOrderFundActivity.class, pay), server, SlTests.MOBILE);
        assertEquals("500.00", PayServerData.find(server, "slFundHoldings", "userId", "10001").get("shares").getAsString());
    }

    /** The daily sign-in is taken once; the button then says so. */
    @Test
    public void dailySignIn() throws Exception {
        SlTests.signIn();
        SignActivity sign = launch(SignActivity.class);
        assertTrue(PayTests.runUntil(() -> sign.findViewById(R.id.sign_tv).isEnabled(), 5000));
        tap(sign, R.id.sign_tv);
        assertTrue(PayTests.runUntil(() -> "今日已签".equals(((Button) sign.findViewById(R.id.sign_tv)).getText().toString()), 5000));
        assertTrue(requested("POST /app/sl/daily/signin"));
        // a red bag every seven days in a row: six more to go
        assertEquals("6", ((android.widget.TextView) sign.findViewById(R.id.num)).getText().toString());
    }

    /** A recharge from the bound card: the server says it is paid with the pay password; the balance goes up. */
    @Test
    public void rechargeFromTheBoundCard() throws Exception {
        SlTests.signIn();
        RechargeActivity recharge = launch(RechargeActivity.class);
        android.widget.TextView card = recharge.findViewById(R.id.tv_card_info);
        assertTrue(PayTests.runUntil(() -> card.getText().toString().contains("1234"), 5000));
        type(recharge, R.id.et_recharge_amount, ".5");
        tap(recharge, R.id.bt_recharge);
        assertEquals("请输入正确的金额!", SlTests.lastToast());
        type(recharge, R.id.et_recharge_amount, "300");
        tap(recharge, R.id.bt_recharge);
        Intent password = nextStarted();
        assertEquals(InputPayPasswordActivity.class.getName(), started(password));

        InputPayPasswordActivity pad = launch(InputPayPasswordActivity.class, password);
        PasswordKeyboard keyboard = ReflectionHelpers.getField(pad, "passwordKeyboard");
        for (char digit : "123456".toCharArray()) keyboard.onKey(digit, null);
        tap(pad, R.id.tv_confirm);
        assertEquals(PaySuccessRemindActivity.class.getName(), started(nextStarted()));
        assertEquals("50300.00", PayServerData.find(server, "users", "mobile", SlTests.MOBILE).get("balance").getAsString());
    }

    /** The pay-way chooser coming back with no card leaves none: the recharge asks for a card instead of using the
     *  one no longer shown. */
    @Test
    public void rechargeChooserWithoutACardLeavesNone() throws Exception {
        SlTests.signIn();
        RechargeActivity recharge = launch(RechargeActivity.class);
        android.widget.TextView card = recharge.findViewById(R.id.tv_card_info);
        assertTrue(PayTests.runUntil(() -> card.getText().toString().contains("1234"), 5000));
        tap(recharge, R.id.rl_choose_card);
        org.robolectric.Shadows.shadowOf(recharge).receiveResult(nextStarted(), android.app.Activity.RESULT_OK, null);
        type(recharge, R.id.et_recharge_amount, "300");
        tap(recharge, R.id.bt_recharge);
        assertEquals("请选择银行卡!", SlTests.lastToast());
    }

    /** A failed recharge status query is asked again a second later, without holding the screen meanwhile. */
    @Test
    public void rechargeStatusIsAskedAgainWithoutBlocking() throws Exception {
        SlTests.signIn();
        RechargeActivity recharge = launch(RechargeActivity.class);
        ReflectionHelpers.setField(recharge, "requestUrl", unnamed.ApiConfig.baseUrl + "my/recharge/status");
        long before = android.os.SystemClock.uptimeMillis();
        recharge.requestException(500, null, "RechargePending");
        assertEquals(before, android.os.SystemClock.uptimeMillis()); // a wait on the screen's thread moves its clock
        assertTrue(PayTests.runUntil(() -> requested("my/recharge/status"), 5000));
    }

    /** A bind status still waiting is asked again 3 s later, without holding the screen meanwhile. */
    @Test
    public void bindStatusIsAskedAgainWithoutBlocking() throws Exception {
        SlTests.signIn();
        AddCardForXS add = launch(AddCardForXS.class);
        long before = android.os.SystemClock.uptimeMillis();
        add.requestSuccess(new org.json.JSONObject("{\"data\":{\"status\":\"WAITTING\"}}"), "checkBindStatus");
        assertEquals(before, android.os.SystemClock.uptimeMillis()); // a wait on the screen's thread moves its clock
        assertTrue(PayTests.runUntil(() -> requested("chinapay/isBindStatus/"), 5000));
    }

    /** Opens the withdrawal with the balance, its default card shown, and picks an ICBC card of the given number, with no province, city or maximum, in the chooser. */
    private static WithdrawHavingCardActivity withdrawWith(String cardNumber) throws Exception {
        com.sollelia.bean.WithdrawCard picked = new com.sollelia.bean.WithdrawCard();
        picked.setBankId("ICBC");
        picked.setBankName("工商银行");
        picked.setCardNumber(cardNumber);
        SlTests.signIn();
        WithdrawHavingCardActivity withdraw = launch(WithdrawHavingCardActivity.class,
                new Intent().putExtra("balance", "50000.00"));
        android.widget.TextView card = withdraw.findViewById(R.id.tv_card_info);
        assertTrue(PayTests.runUntil(() -> card.getText().toString().contains("1234"), 5000));
        tap(withdraw, R.id.rl_choose_withdraw_card);
        org.robolectric.Shadows.shadowOf(withdraw).receiveResult(nextStarted(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("selectedCard", picked));
        return withdraw;
    }

    /** A card picked without its province and city, after the complete default card, asks for its province. */
    @Test
    public void withdrawToAnIncompleteCardAsksForItsProvince() throws Exception {
        WithdrawHavingCardActivity withdraw = withdrawWith("6222020000005678");
        type(withdraw, R.id.et_subbranch, "中关村支行");
        type(withdraw, R.id.et_input_withdraw_amount, "2000");
        tap(withdraw, R.id.bt_withdraw);
        assertEquals("请选择开户行省份", SlTests.lastToast());
    }

    /** Withdrawing all to a card that gives no maximum fills in the whole balance. */
    @Test
    public void withdrawAllToACardWithoutAMaximum() throws Exception {
        WithdrawHavingCardActivity withdraw = withdrawWith("6222020000001234");
        tap(withdraw, R.id.bt_withdraw_all);
        assertEquals("50000", ((android.widget.TextView) withdraw.findViewById(R.id.et_input_withdraw_amount)).getText().toString());
    }

    /** A withdrawal to the card used before: a zero amount is refused, then the balance goes down. */
    @Test
    public void withdrawToTheCard() throws Exception {
        SlTests.signIn();
        WithdrawHavingCardActivity withdraw = launch(WithdrawHavingCardActivity.class,
                new Intent().putExtra("balance", "50000.00"));
        android.widget.TextView card = withdraw.findViewById(R.id.tv_card_info);
        assertTrue(PayTests.runUntil(() -> card.getText().toString().contains("1234"), 5000));
        type(withdraw, R.id.et_input_withdraw_amount, "0");
        tap(withdraw, R.id.bt_withdraw);
        assertEquals("提现金额不合法", SlTests.lastToast());
        type(withdraw, R.id.et_input_withdraw_amount, "2000");
        tap(withdraw, R.id.bt_withdraw);
        assertEquals(PaySuccessRemindActivity.class.getName(), started(nextStarted()));
        assertEquals("48000.00", PayServerData.find(server, "users", "mobile", SlTests.MOBILE).get("balance").getAsString());
    }

    /** The login password is changed with the current one; the next sign-in needs the new one. */
    @Test
    public void loginPasswordIsChanged() throws Exception {
        SlTests.signIn();
        ChangeLoginPasswordActivity change = launch(ChangeLoginPasswordActivity.class);
        type(change, R.id.now_login_pwd, SlTests.PASSWORD);
        type(change, R.id.new_login_pwd, "newpass88");
        type(change, R.id.password_again_edit, "newpass99");
        tap(change, R.id.confirm);
        assertEquals("两次输入的新密码不一致", SlTests.lastToast());
        type(change, R.id.password_again_edit, "newpass88");
        tap(change, R.id.confirm);
        assertEquals(MainActivity.class.getName(), started(nextStarted()));
        assertEquals(SlTests.md5("newpass88"), PayServerData.find(server, "users", "mobile", SlTests.MOBILE).get("password").getAsString());
    }

    /** The onboarding dialogs: the real-name check is sent, then the pay password asked for is set. */
    @Test
    public void realNameThenPayPassword() throws Exception {
        tap(SlTests.account(SlTests.home("13800000002").get()), R.id.recharge_button);
        RealNameAuthDialog realName = launch(RealNameAuthDialog.class, nextStarted());
        type(realName, R.id.real_name_et, "林晓");
        type(realName, R.id.id_card_et, "1101011990010112");
        assertFalse(realName.findViewById(R.id.auth_bt).isEnabled());
        type(realName, R.id.id_card_et, "110101199001011234");
        tap(realName, R.id.auth_bt);
        Intent next = nextStarted();
        assertEquals(PayPasswordDialog.class.getName(), started(next));
        assertEquals("林晓", PayServerData.find(server, "users", "mobile", "13800000002").get("realname").getAsString());
        PayPasswordDialog payPassword = launch(PayPasswordDialog.class, next);
        type(payPassword, R.id.password_et, "654321");
        type(payPassword, R.id.confirm_password_et, "654321");
        tap(payPassword, R.id.confirm_bt);
        assertTrue(PayTests.runUntil(payPassword::isFinishing, 5000));
        assertEquals(SlTests.md5("654321"), PayServerData.find(server, "users", "mobile", "13800000002").get("payPassword").getAsString());
    }
}
