/*
 * Robolectric tests that drive the app's account, order, plan, address and product screens against
 * an AppServer started fresh for each test, checking what each screen shows and what it writes
 * back to the server's data. Each test signs a user in through MidBTests or HepTests, builds a
 * starting activity, and clicks through it. The opened helper turns the intent a click started
 * into the next live screen. Server records are edited beforehand through PayServerData so a
 * screen has particular data to show, and read back afterwards to check that a toggle or choice
 * was stored. PayTests.clearStarted comes before a tap wherever earlier intents may still be
 * queued, because opened and noLoginOpened read the queue of started activities in order.
 */
package com.sollelia.sollelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.user.activity.AddAccountActivity;
import com.sollelia.sollelia.module.user.activity.ModifyNickNameActivity;
import com.sollelia.sollelia.module.user.activity.ModifyPhoneRegisterTwoStep;
import com.sollelia.sollelia.model.bean.XiangshangjhBean;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.model.bean.Product;
import com.sollelia.sollelia.module.pay.activity.ActivePayOrderActivity;
import com.sollelia.sollelia.module.product.activity.SalaryInvestDetailActivity;
import com.sollelia.sollelia.ui.activity.AddressManagerActivity;
import com.sollelia.sollelia.ui.activity.AutoBidDetailActivity;
import com.sollelia.sollelia.ui.activity.ComplianceBiddingActivity;
import com.sollelia.sollelia.ui.activity.ComplianceTransferActivity;
import com.sollelia.sollelia.ui.activity.CreditorWayActivity;
import com.sollelia.sollelia.ui.activity.EveryDayProfitsActivity;
import com.sollelia.sollelia.ui.activity.FreeGoodsActivity;
import com.sollelia.sollelia.ui.activity.HouseRePaymentActivity;
import com.sollelia.sollelia.ui.activity.LendDetailActivity;
import com.sollelia.sollelia.ui.activity.LoginActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.activity.MyPhoneUpdateActivity;
import com.sollelia.sollelia.ui.activity.MySettingActivity;
import com.sollelia.sollelia.ui.activity.PayOrderActivity;
import com.sollelia.sollelia.ui.activity.PlanListActivity;
import com.sollelia.sollelia.ui.activity.PlanOrderActivity;
import com.sollelia.sollelia.ui.activity.ProductDescActivity;
import com.sollelia.sollelia.ui.activity.QuitPlanActivity;
import com.sollelia.sollelia.ui.activity.SalaryFinanceActivity;
import com.sollelia.sollelia.ui.activity.SwitchAccountActivity;
import com.sollelia.sollelia.ui.activity.TransferInfoActivity;
import com.sollelia.sollelia.ui.activity.BindingAccountActivity;
import com.sollelia.sollelia.ui.adapter.CommonAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

/**
 * The middle version B's screens whose job a program screen takes, reached from this version's screens with the user
 * signed in through this version (its NetManager and UserManager), filled from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MidBProgramScreensTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test starts from the data MidBTests.start
     * gives it plus only the edits that test makes.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = MidBTests.start();
    }

    @After
    public void tearDown() throws Exception {
        // PayTests.run is called before MidBTests.stop, so whatever it drives happens while the
        // server is still answering.
        PayTests.run(50);
        MidBTests.stop(server);
    }

    /** The screen the last click started, as this version started it. */
    private static <A extends Activity> A opened(Class<A> screen) throws Exception {
        // The intent must name exactly this class, so a click that started some other screen first
        // fails here instead of opening the wrong one. The activity is built from that same
        // intent, so it gets the extras the click passed, and setup() takes it through create,
        // start and resume before it is returned.
        Intent next = PayTests.nextStarted(1000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void noLoginOpened() {
        // Drains every intent still queued on the application, so this both checks the queue and
        // empties it. Each intent must name a class without Login in it, and the failure message
        // is that class name.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            assertTrue(next.getComponent().getClassName(), !next.getComponent().getClassName().contains("Login"));
    }

    @Test
    public void drawerOpensTheAccountScreensOfTheUserSignedInHere() throws Exception {
        MidBTests.signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 is the mine tab, which the drawer taps below start from; run(300) gives it time
        // to load before the swipe that opens the drawer.
        main.onTabSelect(4);
        PayTests.run(300);
        MidBTests.swipe(main, 20, 250);

        // Clears intents queued by building MainActivity and switching tabs, so opened reads the
        // one started by the drawer's header.
        PayTests.clearStarted();
        MidBTests.tap(main, R.id.layout_left_menu_top);
        View settings = opened(MySettingActivity.class).getWindow().getDecorView();
        // The settings screen must show the signed-in user's name, the mobile with only the first
        // three and last four digits kept, and the verified state.
        assertNotNull(PayTests.findText(settings, "小林"));
        assertNotNull(PayTests.findText(settings, "138****0001"));
        assertNotNull(PayTests.findText(settings, "已实名"));

        MidBTests.tap(main, R.id.leftdw_switch_account);
        RecyclerView accounts = opened(SwitchAccountActivity.class).findViewById(R.id.account_recycler_view);
        // Row 0 is the current account: its name must match and its check mark must be visible.
        View row = HepTests.row(accounts, 0);
        assertEquals("小林", PayTests.text(row.findViewById(R.id.tv_account_name)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_check_state).getVisibility());

        MidBTests.tap(main, R.id.leftdw_rlphone);
        MyPhoneUpdateActivity phone = opened(MyPhoneUpdateActivity.class);
        // The code button makes the app ask the server for an SMS code; the server records one for
        // PayTests.MOBILE, and the test waits up to 5000 for it.
        MidBTests.tap(phone, R.id.layout_time_button);
        assertTrue(PayTests.runUntil(() -> server.smsCode(PayTests.MOBILE) != null, 5000));

        // Cleared again so that noLoginOpened at the end sees only what the binding screen
        // started.
        PayTests.clearStarted();
        MidBTests.tap(main, R.id.leftdw_three_account_binding);
        BindingAccountActivity bind = opened(BindingAccountActivity.class);
        // The QQ label is polled because it changes only after the binding data has loaded; the
        // WeChat status is then read just once.
        assertTrue(PayTests.runUntil(() -> "添加绑定".equals(PayTests.text(bind.findViewById(R.id.tvQqBind))), 5000));
        assertEquals("未绑定", PayTests.text(bind.findViewById(R.id.tvWeixinStatus)));
        noLoginOpened();

        // signed out here, the program's screens have no user either
        MidBTests.tap(main, R.id.tv_login_out);
        // Sign-out goes through a confirm dialog. Afterwards SpUtil must report no login and the
        // stored user must hold no mobile.
        PayTests.clickInDialog("确认");
        assertTrue(PayTests.runUntil(() -> !SpUtil.isLogin(), 5000));
        assertNull(SpUtil.getUser().getMobile());
    }

    @Test
    public void planOrderRemarkOfShortLinesShowsWhole() throws Exception {
        MidBTests.signIn(server, "13900000003");
        // Order 5008 is the plan order of the account signed in above; its remark is split by
        // newlines before the screen loads it.
        PayServerData.find(server, "orders", "orderId", "5008").addProperty("remark", "一\n二\n三\n四");
        TransferInfoActivity plan = Robolectric.buildActivity(TransferInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TransferInfoActivity.class).putExtra("goodsType", "FINANCEPLAN").putExtra("orderId", "5008")).setup().get();
        // The remark must show as one line with the breaks dropped: the four parts joined with
        // newlines come out as 一二三四.
        assertTrue(PayTests.runUntil(() -> "一二三四".equals(PayTests.text(plan.findViewById(R.id.TransferInfo_remarks))), 5000));
    }

    @Test
    public void couponUsedByAnOrderShowsTheUsedMark() throws Exception {
        MidBTests.signIn(server);
        com.sollelia.sollelia.ui.activity.TransferCouponActivity coupons = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.TransferCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sollelia.sollelia.ui.activity.TransferCouponActivity.class).putExtra("orderId", "5001")).setup().get();
        RecyclerView list = coupons.findViewById(R.id.transfer_recyclerview);
        // Rows exist only after the RecyclerView has laid out, so the wait needs both laidOut and
        // at least one child.
        assertTrue(PayTests.runUntil(() -> MidBTests.laidOut(list) && list.getChildCount() > 0, 5000));
        android.widget.ImageView mark = list.getChildAt(0).findViewById(R.id.iv_coupon_status);
        assertNotNull(mark.getDrawable());
        // getCreatedFromResId ties the drawable to the used-coupon resource specifically, not to
        // whatever image is set.
        assertEquals(R.drawable.coupon_icon_used, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void heldPlanOpensItsExitAndItsDailyProfits() throws Exception {
        MidBTests.signIn(server, "13900000003");
        // the plan was bought ten days ago, so it is due in 170 days whenever the test runs
        PayServerData.find(server, "orders", "orderId", "5008").addProperty("buyDate", java.time.LocalDate.now().minusDays(10).toString());
        // LocalDate.toString gives the yyyy-MM-dd form, which is the form the prompt and info
        // texts below are compared in.
        String due = java.time.LocalDate.now().plusDays(170).toString();
        tapOrder(5008);
        TransferInfoActivity plan = opened(TransferInfoActivity.class);
        // run(500) lets the plan detail load; clearing afterwards leaves only the status tap's
        // intent for opened to read.
        PayTests.run(500);
        PayTests.clearStarted();
        MidBTests.tap(plan, R.id.rl_plan_status);
        QuitPlanActivity quit = opened(QuitPlanActivity.class);
        View root = quit.getWindow().getDecorView();
        // The exit screen is polled until it names the 180-day plan, and the amount is checked
        // once that name has appeared.
        assertTrue(PayTests.runUntil(() -> PayTests.findText(root, "安心计划 180天") != null, 5000));
        assertNotNull(PayTests.findText(root, "6,015.12元"));

        // The tap goes back to the plan screen, which stays built while the exit screen is open.
        MidBTests.tap(plan, R.id.TransferInfo_relprofit);
        EveryDayProfitsActivity profits = opened(EveryDayProfitsActivity.class);
        // 6000.00 at 9.2% a year earns 1.51 a day
        assertTrue(PayTests.runUntil(() -> MidBTests.laidOut(profits.findViewById(R.id.list_recycler_view)) && PayTests.findText(
                profits.findViewById(R.id.list_recycler_view), "1.51元") != null, 5000));

        // continuing switched on by a finger after its prompt: the server keeps it, and the reloaded order tells what comes at its due day
        MidBTests.scrollAndTouch(plan, plan.findViewById(R.id.offornobtn));
        // The confirm prompt quotes the due date. Confirming must store continueInvest on the
        // server and reload the order, whose info line then names the renewal.
        assertNotNull(PayTests.findText(PayTests.dialog().getWindow().getDecorView(), "开启到期续投后，本计划" + due + "到期时本息自动续投，确定开启？"));
        PayTests.clickInDialog("确定");
        assertTrue(PayTests.runUntil(() -> ("已开启到期续投，" + due + "到期后本息自动续投").equals(PayTests.text(plan.findViewById(R.id.tv_info))), 5000));
        assertTrue(PayServerData.find(server, "orders", "orderId", "5008").get("continueInvest").getAsBoolean());
        // and off again
        MidBTests.scrollAndTouch(plan, plan.findViewById(R.id.offornobtn));
        // A second toggle with the same confirm switches it off: the info line then gives the due
        // day as an automatic exit, and the server flag reads false.
        PayTests.clickInDialog("确定");
        assertTrue(PayTests.runUntil(() -> (due + "到期后自动退出").equals(PayTests.text(plan.findViewById(R.id.tv_info))), 5000));
        assertFalse(PayServerData.find(server, "orders", "orderId", "5008").get("continueInvest").getAsBoolean());
        noLoginOpened();
    }

    @Test
    public void theMineTabAndTheDrawerShowTheUserAsTheProgramsScreensChangeHim() throws Exception {
        MidBTests.signIn(server);
        // The controller is kept so that pause().resume() can make the mine tab reread the user
        // after each change made on another screen.
        org.robolectric.android.controller.ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        main.onTabSelect(4);
        PayTests.run(300);
        // Fetched once and reused, so the same view must carry each new text after every resume.
        View name = main.findViewById(R.id.tv_my_name);

        // a new nickname, on the personal info screen of the drawer
        MidBTests.swipe(main, 20, 250);
        PayTests.clearStarted();
        MidBTests.tap(main, R.id.layout_left_menu_top);
        MidBTests.tap(opened(MySettingActivity.class), R.id.member_ly_nick_name);
        ModifyNickNameActivity nick = opened(ModifyNickNameActivity.class);
        ((EditText) nick.findViewById(R.id.nick_edit)).setText("林小晓");
        MidBTests.tap(nick, R.id.common_button);
        // The nickname must reach the locally stored user before the tab is resumed and checked.
        assertTrue(PayTests.runUntil(() -> "林小晓".equals(SpUtil.getUser().getNickName()), 5000));
        shown.pause().resume();
        // The tab joins the name and the masked mobile with two spaces, and the drawer's tv_name
        // shows the name alone.
        assertEquals("林小晓  138****0001", PayTests.text(name));
        assertEquals("林小晓", PayTests.text(main.findViewById(R.id.tv_name)));

        // another account, added on the switch screen
        MidBTests.tap(main, R.id.leftdw_switch_account);
        SwitchAccountActivity accounts = opened(SwitchAccountActivity.class);
        com.sollelia.sollelia.module.user.MineTabTest.touch(accounts, accounts.findViewById(R.id.user_account_add));
        AddAccountActivity add = opened(AddAccountActivity.class);
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13900000003");
        ((EditText) add.findViewById(R.id.et_pwd)).setText("abc12345");
        com.sollelia.sollelia.module.user.MineTabTest.touch(add, add.findViewById(R.id.bt_commit));
        // Adding an account switches the session to it: the stored mobile becomes the added one.
        assertTrue(PayTests.runUntil(() -> "13900000003".equals(SpUtil.getMobile()), 5000));
        shown.pause().resume();
        // The masking traced: 13900000003 keeps 139 and 0003, giving 139****0003.
        assertEquals("周明  139****0003", PayTests.text(name));
        assertEquals("VIP0", PayTests.text(main.findViewById(R.id.tv_vip)));

        // a new phone ends the session: the mine tab asks for sign-in again
        MidBTests.tap(main, R.id.leftdw_rlphone);
        // Changing the phone takes two screens, each needing its own SMS code read back from the
        // server: first for the current number, then for the new number 13700000009.
        MyPhoneUpdateActivity one = opened(MyPhoneUpdateActivity.class);
        com.sollelia.sollelia.module.user.MineTabTest.touch(one, one.findViewById(R.id.layout_time_button));
        assertTrue(PayTests.runUntil(() -> server.smsCode("13900000003") != null, 5000));
        ((LeftAndEditLayout) one.findViewById(R.id.modify_le_code_time)).getEditText().setText(server.smsCode("13900000003"));
        com.sollelia.sollelia.module.user.MineTabTest.touch(one, one.findViewById(R.id.common_button));
        ModifyPhoneRegisterTwoStep two = opened(ModifyPhoneRegisterTwoStep.class);
        ((LeftAndEditLayout) two.findViewById(R.id.modify_le_new_phone)).getEditText().setText("13700000009");
        com.sollelia.sollelia.module.user.MineTabTest.touch(two, two.findViewById(R.id.layout_time_button));
        assertTrue(PayTests.runUntil(() -> server.smsCode("13700000009") != null, 5000));
        ((LeftAndEditLayout) two.findViewById(R.id.modify_le_code_time)).getEditText().setText(server.smsCode("13700000009"));
        com.sollelia.sollelia.module.user.MineTabTest.touch(two, two.findViewById(R.id.common_button));
        // Finishing the second step ends the session, so the stored login must go false.
        assertTrue(PayTests.runUntil(() -> !SpUtil.isLogin(), 5000));
        shown.pause().resume();
        PayTests.clearStarted();
        main.onTabSelect(4);
        // With no login, selecting the mine tab starts LoginActivity instead of showing a user.
        assertEquals(LoginActivity.class.getName(), PayTests.nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void aUserSignedInOnTheProgramIsSignedInHere() throws Exception {
        // Signs in through HepTests rather than MidBTests; the mine tab must still show that user
        // and start no login screen.
        HepTests.signIn(server, "13900000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PayTests.clearStarted();
        main.onTabSelect(4);
        assertTrue(PayTests.runUntil(() -> "周明  139****0003".equals(PayTests.text(main.findViewById(R.id.tv_my_name))), 5000));
        noLoginOpened();
    }

    @Test
    public void addressChosenInTheListComesBackToThePayOrder() throws Exception {
        MidBTests.signIn(server);
        // A deep copy leaves A1 as it was; A2 is added as a non-default address, so choosing it
        // must change which address is the default.
        JsonObject other = PayServerData.find(server, "addresses", "id", "A1").deepCopy();
        other.addProperty("id", "A2");
        other.addProperty("receiverName", "王芳");
        other.addProperty("receiverMobile", "13800000009");
        other.addProperty("receiverCity", "上海市浦东新区");
        other.addProperty("receiverAddress", "世纪大道100号");
        other.addProperty("isDefault", false);
        PayServerData.coll(server, "addresses").add(other);
        HashMap<String, String> goods = new HashMap<>();
        goods.put("goodsId", "31");
        goods.put("goodsType", "LEAD");
        goods.put("orderAmount", "4000");
        // The goods go in params_map, with an empty jsonParams_map beside it.
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PayOrderActivity.class).putExtra("params_map", goods).putExtra("jsonParams_map", new HashMap<String, String>())).setup().get();
        assertTrue(PayTests.runUntil(() -> pay.findViewById(R.id.pay_address_rel).isShown(), 5000));
        MidBTests.tap(pay, R.id.pay_address_rel);
        // The address list is opened for a result, and its request intent is kept so the result
        // can be delivered back against it.
        ShadowActivity.IntentForResult choose = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(AddressManagerActivity.class.getName(), choose.intent.getComponent().getClassName());

        AddressManagerActivity list = Robolectric.buildActivity(AddressManagerActivity.class, choose.intent).setup().get();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(list.getWindow().getDecorView(), "王芳  13800000009") != null, 5000));
        RecyclerView rows = list.findViewById(R.id.list_recycler_view);
        PayTests.run(100);
        View row = PayTests.findText(rows, "王芳  13800000009");
        while (row.getParent() != rows) row = (View) row.getParent();
        MidBTests.scrollAndTouch(row.findViewById(R.id.address_item_check));
        // Touching the row's check makes the server mark A2 as default.
        assertTrue(PayTests.runUntil(() -> PayServerData.find(server, "addresses", "id", "A2").get("isDefault").getAsBoolean(), 5000));
        PayTests.run(300);
        list.onBackPressed();
        // Back press lets the list set its result; receiveResult hands that code and intent to the
        // pay screen as the answer to the request it made.
        shadowOf(pay).receiveResult(choose.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The pay screen joins name and mobile with three spaces, and city and street with none.
        assertEquals("王芳   13800000009", PayTests.text(pay.findViewById(R.id.pay_address_namephone)));
        assertEquals("上海市浦东新区世纪大道100号", PayTests.text(pay.findViewById(R.id.pay_address_info)));
    }

    /** The user's held order of that id in the mine tab's orders, tapped. */
    private static void tapOrder(int orderId) throws Exception {
        // The orders screen is built from the intent MidBTests.fromMineTab gives for the mine
        // tab's orders row.
        CreditorWayActivity orders = Robolectric.buildActivity(CreditorWayActivity.class, MidBTests.fromMineTab(R.id.rl_my_orders)).setup().get();
        ListView list = orders.findViewById(R.id.fl_no_exit).findViewById(R.id.listview);
        // More than one row must have loaded; the adapter has to be a CommonAdapter for the size
        // check.
        assertTrue(PayTests.runUntil(() -> list.getAdapter() != null && ((CommonAdapter<?>) list.getAdapter()).getData().size() > 1, 5000));
        int row = 0;
        while (((XiangshangjhBean.OrderList) list.getAdapter().getItem(row)).getOrderId() != orderId) row++;
        PayTests.clearStarted();
        MidBTests.tapRow(list, row);
    }

    /** The first order of the not-exited tab of the order list of this kind, tapped. */
    private static void tapFirstOrder(String type) throws Exception {
        // The type extra selects which kind of orders the screen lists.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CreditorWayActivity.class).putExtra("type", type);
        CreditorWayActivity screen = Robolectric.buildActivity(CreditorWayActivity.class, start).setup().get();
        ListView list = screen.findViewById(R.id.fl_no_exit).findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> list.getAdapter() != null && ((CommonAdapter<?>) list.getAdapter()).getData().size() > 0, 5000));
        PayTests.clearStarted();
        MidBTests.tapRow(list, 0);
    }

    @Test
    public void salaryAndFreeGoodsOrdersOpenTheirDetail() throws Exception {
        MidBTests.signIn(server, "13900000003");
        tapFirstOrder("SALARY");
        SalaryFinanceActivity salary = opened(SalaryFinanceActivity.class);
        PayTests.run(500);
        MidBTests.tap(salary, R.id.goods_invest_detail);
        Intent next = PayTests.nextStarted(1000);
        // This intent's class is not checked; it is built as SalaryInvestDetailActivity directly.
        View deposits = Robolectric.buildActivity(SalaryInvestDetailActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(deposits, "已成功存入1期，共1000.00元") != null, 5000));

        // The copy keeps the rest of 5007's fields under a new id, the LEAD goods type and a new
        // name; the first row of the FREE_GOODS list must then open it.
        JsonObject order = PayServerData.find(server, "orders", "orderId", "5007").deepCopy();
        order.addProperty("orderId", "7001");
        order.addProperty("goodsType", "LEAD");
        order.addProperty("name", "好物即享·保温杯");
        PayServerData.coll(server, "orders").add(order);
        tapFirstOrder("FREE_GOODS");
        FreeGoodsActivity goods = opened(FreeGoodsActivity.class);
        // the order this row named, as the server holds it
        assertTrue(PayTests.runUntil(() -> PayTests.findText(goods.getWindow().getDecorView(), "7001") != null, 5000));
        assertNotNull(PayTests.findText(goods.getWindow().getDecorView(), "1000.00"));
        // its rate, join time and next repayment day, as the program's page reads them
        assertNotNull(PayTests.findText(goods.getWindow().getDecorView(), "8.0%"));
        assertNotNull(PayTests.findText(goods.getWindow().getDecorView(), "2026-12-04 10:00:00"));
        assertNotNull(PayTests.findText(goods.getWindow().getDecorView(), "2027-11-29"));

        // the message of a bought order opens it with no isExit: held, its daily interest opens
        HashMap<String, String> message = new HashMap<>();
        message.put("orderId", "7001");
        message.put("title", "订单详情");
        // Only orderId and title are passed, with no isExit, and the order must still be treated
        // as held.
        FreeGoodsActivity fromMessage = Robolectric.buildActivity(FreeGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FreeGoodsActivity.class).putExtra("params_map", message)).setup().get();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(fromMessage.getWindow().getDecorView(), "7001") != null, 5000));
        PayTests.clearStarted();
        MidBTests.tap(fromMessage, R.id.rl_yesterday_profits);
        // Compared by full name because this screen is the one in module.product, not the
        // ui.activity class imported above.
        assertEquals("com.sollelia.sollelia.module.product.activity.EveryDayProfitsActivity", PayTests.nextStarted(1000).getComponent().getClassName());
        noLoginOpened();
    }

    /** The row of this kind in the first group's list of the financing tab, tapped. */
    private static void tapInGroupList(String goodsType) throws Exception {
        // A new MainActivity is built on each call; tab 1 holds the financing groups.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabSelect(1);
        ListView groups = main.findViewById(R.id.lv_financing);
        // Waits until at least one group row sits below the list's headers.
        assertTrue(PayTests.runUntil(() -> groups.getAdapter() != null && groups.getChildCount() > groups.getHeaderViewsCount(), 5000));
        PayTests.clearStarted();
        // Converts the first group's adapter position to a child index: with one header and
        // position 0 first visible, child 1 is touched.
        MidBTests.scrollAndTouch(groups.getChildAt(groups.getHeaderViewsCount() - groups.getFirstVisiblePosition()).findViewById(R.id.rl_group_name));
        PlanListActivity list = opened(PlanListActivity.class);
        ListView rows = list.findViewById(R.id.listview);
        // At least five items past the headers must load before the search starts.
        assertTrue(PayTests.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + 4, 5000));
        // Takes the first Product whose goods type matches and skips other items; if none matches,
        // the method returns without a tap.
        for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount(); i++)
            if (rows.getAdapter().getItem(i) instanceof Product && goodsType.equals(((Product) rows.getAdapter().getItem(i)).getGoodsType())) {
                PayTests.clearStarted();
                MidBTests.tapRow(rows, i);
                return;
            }
    }

    @Test
    public void complianceBidAndTransferOfTheGroupListOpenTheirDetail() throws Exception {
        MidBTests.signIn(server);
        tapInGroupList("ACTIVE");
        ComplianceBiddingActivity bid = opened(ComplianceBiddingActivity.class);
        // The server's request log must show the detail fetch for item 201 before the page is
        // read.
        assertTrue(PayTests.runUntil(() -> server.requests().contains("GET /app/act/info/details/201"), 5000));
        PayTests.run(500);
        // the loan's risk rows, each its item and value
        assertNotNull(PayTests.findText(bid.getWindow().getDecorView(), "北京"));
        // The risk rows show their item names and values; no literal key label may appear.
        assertNull(PayTests.findText(bid.getWindow().getDecorView(), "key"));
        ((EditText) bid.findViewById(R.id.et_amount)).setText("300");
        MidBTests.tap(bid, R.id.buy_now);
        Intent pay = PayTests.nextStarted(1000);
        assertEquals(ActivePayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // the pay page of the 300 typed: what it earns over the bid's 120 days
        ActivePayOrderActivity order = PayTests.launch(ActivePayOrderActivity.class, pay);
        // R here is the pay module's, where tv_expect_interest is declared, and this wait is
        // longer than the others, at 8000.
        assertTrue(PayTests.runUntil(() -> "预计利息：8.87元".equals(PayTests.text(order.findViewById(com.sollelia.sollelia.module.pay.R.id.tv_expect_interest))), 8000));

        // A second pass through the same helper, with a freshly built MainActivity, to reach the
        // transfer row.
        tapInGroupList("ACTIVE_TRANSFER");
        ComplianceTransferActivity transfer = opened(ComplianceTransferActivity.class);
        // the transfer's loan and the price the server asks
        assertTrue(PayTests.runUntil(() -> PayTests.findText(transfer.getWindow().getDecorView(), "消费借款 2026-1201") != null, 5000));
        assertNotNull(PayTests.findText(transfer.getWindow().getDecorView(), "8000.00"));
        noLoginOpened();
    }

    @Test
    public void aLoanOfAnOrderOpensTheDetailOfThatLoan() throws Exception {
        // 周明's entrusted order 5005 lent to a second borrower (aged 45) beside the first (aged 30): its second row opens that loan
        MidBTests.addLoan(server, "101", "5005", "45");
        MidBTests.signIn(server, "13900000003");
        tapOrder(5005);
        MidBTests.tap(opened(PlanOrderActivity.class), R.id.tv_lend_detail);
        ListView loans = opened(LendDetailActivity.class).findViewById(R.id.listview);
        // The second loan's row sits one past the headers.
        int second = loans.getHeaderViewsCount() + 1;
        // Waits until that position exists and holds an item, not just until the adapter is set.
        assertTrue(PayTests.runUntil(() -> loans.getAdapter() != null && loans.getAdapter().getCount() > second && loans.getAdapter().getItem(second) != null, 5000));
        PayTests.clearStarted();
        MidBTests.tapRow(loans, second);
        View loan = opened(AutoBidDetailActivity.class).getWindow().getDecorView();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(loan, "45") != null, 5000));
        // The detail must show the second borrower only: 45 present, the first borrower's 30
        // absent.
        assertNull(PayTests.findText(loan, "30"));
    }

    @Test
    public void houseLoanPageShowsItsProductRules() throws Exception {
        MidBTests.signIn(server);
        // the explore tab's house loan row
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 holds the explore grid; it needs at least two tiles so that index 1 exists.
        main.onTabSelect(2);
        android.widget.GridView lives = main.findViewById(R.id.ex_lives_gridView);
        assertTrue(PayTests.runUntil(() -> lives.getAdapter() != null && lives.getAdapter().getCount() > 1, 5000));
        MidBTests.touchLivesTile(main, 1);
        HouseRePaymentActivity house = opened(HouseRePaymentActivity.class);
        PayTests.clearStarted();
        // the title bar's 产品说明
        com.sollelia.sollelia.module.user.MineTabTest.touch(house, PayTests.findText(house.getWindow().getDecorView(), "产品说明"));
        ProductDescActivity desc = opened(ProductDescActivity.class);
        // The URL the web view last loaded must be the house-loan product description under the
        // server's base URL.
        String url = shadowOf(desc.getBaseWebview()).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "loanrepay/product/desc/REPAY_HOUSE_LOAN", url);
        // the page the web view shows: the house loan product's terms
        try (okhttp3.Response page = NetManager.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains("每月代扣1000~20000元，须为100元的整数倍") && html.contains("<li>12期，年化8.0%</li>"));
        }
    }
}
