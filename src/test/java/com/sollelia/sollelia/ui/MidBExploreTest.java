/*
 * Robolectric tests that drive screens reached from the main tabs and the mine tab against a local
 * server, checking the intents each tap starts, the texts and toasts shown, pay password dialogs
 * and the data the server ends up holding. A new server is started before each test and stopped
 * after it, and most tests sign in first. Each step builds an activity with Robolectric and polls
 * with PayTests.runUntil until the server's answer is rendered. It then clears the recorded
 * started intents, taps, reads the next started intent and often builds the following activity
 * from that intent. Some results are also checked by calling the server directly through
 * NetManager's OkHttp client.
 */
package com.sollelia.sollelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.ui.activity.AddFuelCardActivity;
import com.sollelia.sollelia.ui.activity.BidInfoActivity;
import com.sollelia.sollelia.ui.activity.CommodityDetailsActivity;
import com.sollelia.sollelia.ui.activity.FinanciagoldinfoActivity;
import com.sollelia.sollelia.ui.activity.FinancialgoldActivity;
import com.sollelia.sollelia.ui.activity.FreeGoodsActivity;
import com.sollelia.sollelia.ui.activity.FreeGoodsDetailActivity;
import com.sollelia.sollelia.ui.activity.FuelCardInfoActivity;
import com.sollelia.sollelia.ui.activity.FuelCardListActivity;
import com.sollelia.sollelia.ui.activity.FuelCardRechargeActivity;
import com.sollelia.sollelia.ui.activity.FuelClimsActivity;
import com.sollelia.sollelia.ui.activity.LiveDetectActivity;
import com.sollelia.sollelia.ui.activity.LoginActivity;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.activity.MyFreeGoodsListActivity;
import com.sollelia.sollelia.ui.activity.PayOrderActivity;
import com.sollelia.sollelia.ui.activity.SalaryFinancingActivity;
import com.sollelia.sollelia.ui.activity.SalaryLoanListActivity;
import com.sollelia.sollelia.ui.activity.SalarySuccessActivity;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.HashMap;

/** The middle version B's explore part: from the screen that opens each job, through its real screens to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MidBExploreTest {
    /**
     * Replaced for every test; its request log, read as "METHOD path" strings through requests(),
     * shows which calls the screens made.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Starts a fresh server for each test and hands it the camera permission name; tearDown
        // stops it again.
        server = MidBTests.start("android.permission.CAMERA");
    }

    @After
    public void tearDown() {
        MidBTests.stop(server);
    }

    @Test
    public void activityCentreOpensTheFuelCardRechargeOnlyForASignedInUser() throws Exception {
        // setup() takes the activity through create, start and resume, so the tab views exist
        // before a tab is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 holds the lives and activities grids used below.
        main.onTabSelect(2);
        GridView lives = main.findViewById(R.id.ex_lives_gridView);
        // Waits up to 5000 ms until the lives grid has at least two tiles and the expected heading
        // text is on screen, which shows the index answer has been rendered.
        assertTrue(PayTests.runUntil(() -> lives.getAdapter() != null && lives.getAdapter().getCount() >= 2
                && PayTests.findText(main.getWindow().getDecorView(), "新手福利") != null, 5000));
        assertTrue(server.requests().contains("GET /app/activecenter/index"));

        // Clears the recorded intents so nextStarted returns only what the following tap starts.
        PayTests.clearStarted();
        MidBTests.tapRow(lives, 0);
        // Signed out, the first lives tile starts the login screen instead of its own page.
        assertEquals(LoginActivity.class.getName(), PayTests.nextStarted(1000).getComponent().getClassName());

        MidBTests.signIn(server);
        MidBTests.tapRow(lives, 0);
        // After signing in, the same tile starts the recharge screen, so this tile is gated on the
        // sign-in state.
        assertEquals(FuelCardRechargeActivity.class.getName(), PayTests.nextStarted(1000).getComponent().getClassName());

        // the web pages, an activity and a life service's page, open in the web screen with their address
        GridView activities = main.findViewById(R.id.ex_activity_gridView);
        MidBTests.tapRow(activities, 0);
        assertEquals("https://m.platform.example/html/newwap/activity/1.html", webPage(PayTests.nextStarted(1000)));
        // Lives tile 2 is a web page and not a native screen, unlike tile 0.
        MidBTests.tapRow(lives, 2);
        assertEquals("https://m.platform.example/html/newwap/life/mobile.html", webPage(PayTests.nextStarted(1000)));
    }

    /** The address of the web screen this intent opens. */
    private static Object webPage(Intent open) {
        assertEquals(com.sollelia.sollelia.ui.activity.H5WebViewActivity.class.getName(), open.getComponent().getClassName());
        return ((HashMap<?, ?>) open.getSerializableExtra("params_map")).get("url");
    }

    @Test
    public void fuelCardRechargeOfTheChosenPackageAndCardIsPaidOnThePayOrder() throws Exception {
        // Binds a second card straight on the server, so the chooser below lists two cards.
        MidBTests.signIn(server);
        bindCard("9030000000000042");
        FuelCardRechargeActivity recharge = Robolectric.buildActivity(FuelCardRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FuelCardRechargeActivity.class)).setup().get();
        GridView packages = recharge.findViewById(R.id.fuelGridView);
        // The recharge screen loads three packages.
        assertTrue(PayTests.runUntil(() -> packages.getAdapter().getCount() == 3, 5000));
        // Before anything is chosen, the field shows the user's first card.
        assertEquals("中国石化加油卡(尾号1234)", PayTests.text(recharge.findViewById(R.id.tvChooseFuelCard)));
        // the card is chosen on the choose screen, which answers with the tapped card
        MidBTests.tap(recharge, R.id.layoutChooseFuelCard);
        // Takes the pending for-result intent, so the chooser can be built from exactly what
        // recharge sent.
        ShadowActivity.IntentForResult choose = shadowOf(recharge).getNextStartedActivityForResult();
        com.sollelia.sollelia.ui.activity.ChooseFuelCardActivity chooser = Robolectric.buildActivity(
                com.sollelia.sollelia.ui.activity.ChooseFuelCardActivity.class, choose.intent).setup().get();
        ListView cards = chooser.findViewById(R.id.lv_fuel_cards);
        assertTrue(PayTests.runUntil(() -> cards.getAdapter().getCount() == 2, 5000));
        // Tapping row 1, the newly bound card, sets a result and finishes the chooser.
        MidBTests.tapRow(cards, 1);
        assertTrue(chooser.isFinishing());
        // Robolectric does not pass results between separately built activities, so the chooser's
        // result code and intent are fed into recharge's onActivityResult by hand.
        shadowOf(recharge).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("中国石油加油卡(尾号0042)", PayTests.text(recharge.findViewById(R.id.tvChooseFuelCard)));
        MidBTests.tap(recharge, R.id.layoutOil2);
        // With this card chosen, tapping the second oil option only shows a refusal toast.
        assertEquals("该油卡暂不支持充值", PayTests.latestToast());
        MidBTests.tapRow(packages, 2);
        // Package 2 is 100 a month over 12 months at a 9.5 discount, and these values reappear as
        // the pay intent's extras below.
        assertEquals("中国石化每月充值100元，共12个月，9.5折", PayTests.text(recharge.findViewById(R.id.tvRechargeDetail)));

        PayTests.clearStarted();
        MidBTests.tap(recharge, R.id.mButtonBuy);
        Intent pay = PayTests.nextStarted(1000);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        HashMap<?, ?> params = (HashMap<?, ?>) pay.getSerializableExtra("params_map");
        assertEquals("INSTALMENT_OIL_CHARGE", params.get("goodsType"));
        assertEquals("903", params.get("goodsId"));
        // "2" is the id bindCard returned for the chosen card.
        assertEquals("2", pay.getStringExtra("cardID"));
        assertEquals(12, pay.getIntExtra("defaultMonth", 0));
        assertEquals(9.5, pay.getDoubleExtra("discount", 0), 0);

        // paid from the balance: a wrong pay password is offered again, then the package recharges the card from today
        PayOrderActivity order = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        // The order amount is 100 × 12 = 1200 before the discount.
        assertTrue(PayTests.runUntil(() -> "1200".equals(PayTests.text(order.findViewById(R.id.tv_order_amount))), 5000));
        MidBTests.tap(order, R.id.bt_confirm);
        // The first password is wrong, so the dialog offers a retry before the right one is typed.
        typeIntoDialog("111111");
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null && PayTests.findText(PayTests.dialog().getWindow().getDecorView(), "支付密码错误，请重新输入") != null, 5000));
        PayTests.clickInDialog("重新输入");
        typeIntoDialog("123456");
        // Waits longer here because the success screen opens only after the server has answered
        // the payment.
        Intent done = PayTests.nextStarted(5000);
        assertEquals(com.sollelia.sollelia.ui.activity.SuccessActivity.class.getName(), done.getComponent().getClassName());
        // The drop matches the discounted price: 1200 × 0.95 = 1140, and 48860 + 1140 = 50000.
        // This is the same starting balance implied by the lending test, where 47700 + 2300 =
        // 50000.
        assertEquals("48860.00", PayTests.user(server).get("balance").getAsString());
        // Reads the card's order list straight from the server. The path's first number is the
        // card id used above.
        try (Response answer = NetManager.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "jyb/oilCard/orderList/2/1/10").build()).execute()) {
            String bought = answer.body().string();
            // The body is passed as the message so a failure shows what the server returned.
            assertTrue(bought, bought.contains("油卡计划12个月") && bought.contains("正常充值"));
        }
    }

    @Test
    public void fuelCardPayOrderOpensWhereDecimalsAreWrittenWithAComma() throws Exception {
        MidBTests.signIn(server);
        java.util.Locale locale = java.util.Locale.getDefault();
        // Switches the JVM default locale to one that writes decimals with a comma. The finally
        // block restores it so later tests are not affected.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            HashMap<String, String> params = new HashMap<>();
            // Fills the params map through PayOrderActivity's own key constants, the same keys the
            // recharge screen sends.
            params.put(PayOrderActivity.GOODS_ID, "903");
            params.put(PayOrderActivity.GOODS_TYPE, "INSTALMENT_OIL_CHARGE");
            params.put(PayOrderActivity.ORDER_AMOUNT, "1200");
            PayOrderActivity order = Robolectric.buildActivity(PayOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    PayOrderActivity.class).putExtra("params_map", params).putExtra("cardID", "2").putExtra("defaultMoney", 100)
                    .putExtra("defaultMonth", 12).putExtra("discount", 9.5)).setup().get();
            // The discount is 1200 × (1 − 0.95) = 60. The expected text keeps a dot, so under this
            // locale the amount must neither fail to parse nor come out as 60,0.
            assertTrue(PayTests.runUntil(() -> PayTests.text(order.findViewById(R.id.tvFuelCardMsg)).startsWith("油卡充值优惠金额60.0元"), 5000));
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void fuelCardListOpensTheCardItsPackagesAndAPackagesChargePlan() throws Exception {
        MidBTests.signIn(server);
        // Taps the given row on the mine tab and returns the intent that tap started.
        Intent open = MidBTests.fromMineTab(R.id.rl_my_fuel_card);
        assertEquals(FuelCardListActivity.class.getName(), open.getComponent().getClassName());
        FuelCardListActivity list = Robolectric.buildActivity(FuelCardListActivity.class, open).setup().get();
        RecyclerView cards = list.findViewById(R.id.fuelcard_recyclerView);
        assertTrue(PayTests.runUntil(() -> cards.getAdapter().getItemCount() == 1, 5000));
        PayTests.clearStarted();
        // The list row is scrolled into view and touched, so the adapter's own click handling
        // runs.
        MidBTests.scrollAndTouch(cards.getChildAt(0));
        Intent next = PayTests.nextStarted(1000);
        assertEquals(FuelCardInfoActivity.class.getName(), next.getComponent().getClassName());

        FuelCardInfoActivity info = Robolectric.buildActivity(FuelCardInfoActivity.class, next).setup().get();
        RecyclerView packages = info.findViewById(R.id.fuel_info_recyclerView);
        assertTrue(PayTests.runUntil(() -> packages.getAdapter().getItemCount() == 1, 5000));
        assertEquals("1000113200001234", PayTests.text(info.findViewById(R.id.fuel_info_value)));
        // The seeded package's total is 1200.00, that is 100 × 12.
        assertEquals("总金额（元）：1200.00", PayTests.text(packages.getChildAt(0).findViewById(R.id.item_package_orderAmt)));
        MidBTests.scrollAndTouch(packages.getChildAt(0));
        // Tapping a package opens a dialog with its charge plan. The loop waits until that
        // dialog's views exist.
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null && PayTests.dialog().findViewById(R.id.tv_charge_loan_count) != null, 5000));
        assertEquals("债权数量：2", PayTests.text(PayTests.dialog().findViewById(R.id.tv_charge_loan_count)));
        // The amount still to recharge is 1200 − 100 × charged(). For example, three months
        // already charged gives 900.00, and it reaches 0 once all 12 are charged.
        assertEquals("待充值金额（元）：" + (1200 - 100 * charged()) + ".00", PayTests.text(PayTests.dialog().findViewById(R.id.tv_charge_waiting_amt)));
        // There is one row per month of the 12-month plan.
        assertEquals(12, ((android.view.ViewGroup) PayTests.dialog().findViewById(R.id.ll_charge_periods)).getChildCount());
        // the loan count opens the package's loans, and a loan its bid info
        PayTests.clearStarted();
        // The loan count text is itself clickable and opens the package's loan list for order form
        // "1".
        PayTests.dialog().findViewById(R.id.tv_charge_loan_count).performClick();
        Intent claims = PayTests.nextStarted(1000);
        assertEquals(FuelClimsActivity.class.getName(), claims.getComponent().getClassName());
        assertEquals("1", claims.getStringExtra("orderFormId"));
        FuelClimsActivity loans = Robolectric.buildActivity(FuelClimsActivity.class, claims).setup().get();
        ListView rows = loans.findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> PayTests.findText(loans.getWindow().getDecorView(), "债权编号：JYB20261002") != null, 5000));
        // ListView positions count header views, so adding 1 to the header count targets the
        // second loan row.
        int row = rows.getHeaderViewsCount() + 1;
        MidBTests.tapRow(rows, row);
        Intent bid = PayTests.nextStarted(1000);
        assertEquals(BidInfoActivity.class.getName(), bid.getComponent().getClassName());
        assertEquals("JYB1-2", bid.getStringExtra("lendOrdFrmId"));
    }

    @Test
    public void unbindingAnIdleFuelCardAsksThePayPasswordAgainUntilItIsRight() throws Exception {
        MidBTests.signIn(server);
        // a second card, bound as the add screen sends it (number and face picture), with no package on it
        assertEquals(2, bindCard("9030000000000042"));
        HashMap<String, String> params = new HashMap<>();
        params.put("cardId", "2");
        FuelCardInfoActivity info = Robolectric.buildActivity(FuelCardInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FuelCardInfoActivity.class).putExtra("params_map", params)).setup().get();
        assertTrue(PayTests.runUntil(() -> "中国石油加油卡".equals(PayTests.text(info.findViewById(R.id.fuel_info_title))), 5000));
        // The menu item opens a dialog, and that dialog's button unbinds the card.
        shadowOf(info).clickMenuItem(R.id.action_addfuelcard);
        android.widget.Button unbind = PayTests.dialog().findViewById(R.id.btn_cardinfo_card);
        assertEquals("解绑加油卡", unbind.getText().toString());
        unbind.performClick();
        typeIntoDialog("111111");
        // A wrong password brings up the error text with a retry button, as in the payment test.
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null && PayTests.findText(PayTests.dialog().getWindow().getDecorView(), "支付密码错误，请重新输入") != null, 5000));
        PayTests.clickInDialog("重新输入");
        typeIntoDialog("123456");
        // A successful unbind finishes the card screen and shows the success toast.
        assertTrue(PayTests.runUntil(info::isFinishing, 5000));
        assertEquals("加油卡解绑成功！", PayTests.latestToast());
        try (Response cards = NetManager.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "jyb/oilCard/myCardList").build()).execute()) {
            String left = cards.body().string();
            // Only the newly bound card is gone; the seeded card stays bound.
            assertTrue(left.contains("1000113200001234"));
            assertFalse(left.contains("9030000000000042"));
        }
    }

    /** Binds a card as the add screen sends it (its number and the face picture); answers its id. */
    private int bindCard(String number) throws Exception {
        RequestBody form = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("cardNo", number)
                .addFormDataPart("picfile", "picfile", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        try (Response added = NetManager.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "jyb/oilCard/add").post(form).build()).execute()) {
            return new JSONObject(added.body().string()).getJSONObject("data").getInt("cardId");
        }
    }

    /** Types the digits into the pay password dialog showing. */
    private static void typeIntoDialog(String digits) throws InterruptedException {
        // Polls up to 5 s until the showing dialog is a PayPasswordDialog, because the dialog may
        // appear only after a server call.
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null && PayTests.dialog() instanceof com.sollelia.sollelia.ui.widget.dialog.payPasswordDialog.PayPasswordDialog, 5000));
        // This takes the first EditText found depth-first. The code presses no confirm button
        // afterwards, so the dialog has to act on the text once it is set.
        EditText input = find(PayTests.dialog().getWindow().getDecorView(), EditText.class);
        input.setText(digits);
        // Runs the main looper for 100 ms so the dialog's reaction to the text takes place before
        // the caller goes on.
        PayTests.run(100);
    }

    /**
     * Searches depth-first in pre-order and returns root itself if it is of the type, otherwise
     * the first matching descendant, or null when none matches.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void addingAFuelCardChecksTheNumberTypedTwiceThenAsksForTheFaceCheck() throws Exception {
        // Marks external storage as mounted before the add screen is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MidBTests.signIn(server);
        // The add screen is started with the list screen's class name as its
        // "main_process_activity" extra.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddFuelCardActivity.class)
                .putExtra("main_process_activity", FuelCardListActivity.class.getName());
        AddFuelCardActivity add = Robolectric.buildActivity(AddFuelCardActivity.class, start).setup().get();
        ((EditText) add.findViewById(R.id.etNumber1)).setText("1000113200005678");
        ((EditText) add.findViewById(R.id.etNumber2)).setText("1000113200005679");
        MidBTests.tap(add, R.id.bt_add_fuel_card);
        // Two different numbers are refused on the screen itself with a mismatch toast.
        assertEquals("两次输入的卡号不一致", PayTests.latestToast());

        // a card bound already: the server's check refuses it and no face check starts
        ShadowActivity shadow = shadowOf(add);
        ((EditText) add.findViewById(R.id.etNumber1)).setText("1000113200001234");
        ((EditText) add.findViewById(R.id.etNumber2)).setText("1000113200001234");
        MidBTests.tap(add, R.id.bt_add_fuel_card);
        // A matching pair goes to the server's check for that number, and the seeded user already
        // holds this number.
        assertTrue(PayTests.runUntil(() -> server.requests().contains("GET /app/jyb/oilCard/check/1000113200001234"), 5000));
        // Runs 300 ms more so a face check would have had time to start before its absence is
        // asserted.
        PayTests.run(300);
        assertEquals(null, shadow.peekNextStartedActivityForResult());

        ((EditText) add.findViewById(R.id.etNumber1)).setText("1000113200005678");
        ((EditText) add.findViewById(R.id.etNumber2)).setText("1000113200005678");
        MidBTests.tap(add, R.id.bt_add_fuel_card);
        // A new number that passes the check starts the face check for a result.
        assertTrue(PayTests.runUntil(() -> shadow.peekNextStartedActivityForResult() != null, 5000));
        ShadowActivity.IntentForResult face = shadow.getNextStartedActivityForResult();
        assertEquals(LiveDetectActivity.class.getName(), face.intent.getComponent().getClassName());
        // the face engine's licence is refused: the check closes cancelled and no card is added
        LiveDetectActivity check = Robolectric.buildActivity(LiveDetectActivity.class, face.intent).setup().get();
        // The face check finishes itself during setup with RESULT_CANCELED, before any user input.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(check).getResultCode());
        shadow.receiveResult(face.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        PayTests.run(300);
        // After the cancelled result is delivered, no request to the add endpoint has been made at
        // all.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("jyb/oilCard/add")));
    }

    @Test
    public void freeGoodsListAndAnOrdersDetail() throws Exception {
        MidBTests.signIn(server);
        // the mine tab's free goods orders (as a purchase's success opens them): the held order's row opens it
        Intent orders = MidBTests.fromMineTab(R.id.rl_my_free_goods_orders);
        // The free goods orders row opens the shared creditor screen with type FREE_GOODS.
        assertEquals("FREE_GOODS", orders.getStringExtra("type"));
        com.sollelia.sollelia.ui.activity.CreditorWayActivity way = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.CreditorWayActivity.class, orders).setup().get();
        // The held orders list sits inside the fl_no_exit container, so it is looked up there
        // first.
        ListView held = way.findViewById(R.id.fl_no_exit).findViewById(R.id.listview);
        assertTrue(PayTests.runUntil(() -> PayTests.findText(held, "好物即享·保温杯") != null, 5000));
        PayTests.clearStarted();
        // Skips the header views to reach the first order row.
        int first = held.getHeaderViewsCount();
        MidBTests.tapRow(held, first);
        Intent opened = PayTests.nextStarted(1000);
        // The held order's row passes the order id "5010" in params_map.
        assertEquals("5010", ((HashMap<?, ?>) opened.getSerializableExtra("params_map")).get("orderId"));
        // the order's goods row opens this version's detail of the goods
        FreeGoodsActivity freeOrder = Robolectric.buildActivity(FreeGoodsActivity.class, opened).setup().get();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(freeOrder.getWindow().getDecorView(), "5010") != null, 5000));
        PayTests.clearStarted();
        // Uses the scrollAndTouch overload that takes the activity, for a view inside the page
        // rather than a list row.
        MidBTests.scrollAndTouch(freeOrder, freeOrder.findViewById(R.id.rl_goods_order));
        Intent goodsRow = PayTests.nextStarted(1000);
        assertEquals(FreeGoodsDetailActivity.class.getName(), goodsRow.getComponent().getClassName());

        Intent mine = MidBTests.fromMineTab(R.id.rl_my_free_goods);
        assertEquals(MyFreeGoodsListActivity.class.getName(), mine.getComponent().getClassName());
        MyFreeGoodsListActivity list = Robolectric.buildActivity(MyFreeGoodsListActivity.class, mine).setup().get();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(list.getWindow().getDecorView(), "好物即享·保温杯") != null, 5000));
        // The list page asks for page 1 with 20 items.
        assertTrue(server.requests().contains("GET /app/lead/order/skulist/1/20"));

        // Builds the detail from the goods row's intent that was captured above.
        FreeGoodsDetailActivity detail = Robolectric.buildActivity(FreeGoodsDetailActivity.class, goodsRow).setup().get();
        assertTrue(PayTests.runUntil(() -> "好物即享·保温杯".equals(PayTests.text(detail.findViewById(R.id.tv_product_title))), 5000));
        assertEquals("林晓 13800000001", PayTests.text(detail.findViewById(R.id.tv_receiver)));
        assertEquals("SF1000000001", PayTests.text(detail.findViewById(R.id.tv_jd_number)));
        PayTests.clearStarted();
        MidBTests.tap(detail, R.id.bt_buy_again);
        Intent again = PayTests.nextStarted(1000);
        assertEquals(CommodityDetailsActivity.class.getName(), again.getComponent().getClassName());

        // the goods bought again: its sku, the style and spec to choose, the plans that get it
        CommodityDetailsActivity goods = Robolectric.buildActivity(CommodityDetailsActivity.class, again).setup().get();
        // The spec text appears once the goods' sku has loaded, so it serves as the ready signal.
        assertTrue(PayTests.runUntil(() -> "白色 350ml".equals(PayTests.text(goods.findViewById(R.id.tv_spec))), 5000));
        assertEquals("好物即享·保温杯", PayTests.text(goods.findViewById(R.id.tv_goods_name)));
        assertEquals("199.00", PayTests.text(goods.findViewById(R.id.tv_price)));
        assertEquals("6个月，出借4000元，预期年化10.0%", PayTests.text(((RadioGroup) goods.findViewById(R.id.rg_rules)).getChildAt(0)));
        choose(goods, R.id.rg_icon_pros, 1, "黑色 350ml");
        choose(goods, R.id.rg_oth_pros, 1, "黑色 500ml");
        // Black in 500ml leaves the buy button disabled, while black in 350ml, chosen next, lets
        // the purchase go on.
        assertFalse(goods.findViewById(R.id.bt_buy_now).isEnabled());
        choose(goods, R.id.rg_oth_pros, 0, "黑色 350ml");
        // Chooses the second lending plan, and the pay intent below carries its ruleId "2".
        MidBTests.scrollAndTouch(((RadioGroup) goods.findViewById(R.id.rg_rules)).getChildAt(1));
        PayTests.clearStarted();
        MidBTests.tap(goods, R.id.bt_buy_now);
        Intent pay = PayTests.nextStarted(1000);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        HashMap<?, ?> params = (HashMap<?, ?>) pay.getSerializableExtra("params_map");
        assertEquals("LEAD", params.get("goodsType"));
        assertEquals("33", params.get("goodsId"));
        // With this plan the order amount is 2300, unlike the 4000 of the first plan shown above.
        assertEquals("2300", params.get("orderAmount"));
        assertEquals("2", ((HashMap<?, ?>) pay.getSerializableExtra("jsonParams_map")).get("ruleId"));

        // lent from the balance, sent to the default address: the free goods order holds the sku
        PayOrderActivity lend = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        // The default address appearing shows the pay page has loaded the user's addresses.
        assertTrue(PayTests.runUntil(() -> PayTests.findText(lend.getWindow().getDecorView(), "北京市东城区东长安街1号") != null, 5000));
        PayTests.clearStarted();
        MidBTests.tap(lend, R.id.bt_confirm);
        typeIntoDialog("123456");
        assertEquals(com.sollelia.sollelia.ui.activity.SuccessActivity.class.getName(), PayTests.nextStarted(5000).getComponent().getClassName());
        // The balance drops by the full 2300: 50000 − 2300 = 47700.
        assertEquals("47700.00", PayTests.user(server).get("balance").getAsString());
        JsonObject bought = PayServerData.find(server, "orders", "skuId", "33");
        // The stored order for sku 33 carries 360 lock days and the receiver shown on the detail
        // page.
        assertEquals("360", bought.get("lockdays").getAsString());
        assertEquals("林晓", bought.get("receiverName").getAsString());
    }

    /** Picks an option of the goods and waits for the sku the server answers for it. */
    private static void choose(CommodityDetailsActivity goods, int group, int option, String spec) throws Exception {
        MidBTests.scrollAndTouch(((RadioGroup) goods.findViewById(group)).getChildAt(option));
        assertTrue(PayTests.runUntil(() -> spec.equals(PayTests.text(goods.findViewById(R.id.tv_spec))), 5000));
    }

    @Test
    public void salaryFinancingChecksTheAmountThenJoinsAndShowsItsRecords() throws Exception {
        MidBTests.signIn(server);
        // the financing tab's salary header opens it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 is the financing tab. The extra 300 ms lets its list fill before the wait for the
        // title.
        main.onTabSelect(1);
        PayTests.run(300);
        assertTrue(PayTests.runUntil(() -> PayTests.findText(main.getWindow().getDecorView(), "工资宝") != null, 5000));
        // The title's parent is the salary entry that holds its count and banner.
        View salaryEntry = (View) PayTests.findText(main.getWindow().getDecorView(), "工资宝").getParent();
        assertEquals("1人已加入", PayTests.text(salaryEntry.findViewById(R.id.tv_total_count)));
        View header = salaryEntry.findViewById(R.id.salary_financing_banner);
        while (!(header.getParent() instanceof ListView)) header = (View) header.getParent();
        PayTests.clearStarted();
        MidBTests.scrollAndTouch(header);
        Intent open = PayTests.nextStarted(1000);
        assertEquals(SalaryFinancingActivity.class.getName(), open.getComponent().getClassName());
        SalaryFinancingActivity salary = Robolectric.buildActivity(SalaryFinancingActivity.class, open).setup().get();
        assertTrue(PayTests.runUntil(() -> "招商银行(尾号1234)".equals(PayTests.text(salary.findViewById(R.id.tv_card_info))), 5000));
        EditText amount = salary.findViewById(R.id.et_invest_amount);
        amount.setText("150");
        MidBTests.tap(salary, R.id.bt_join);
        // 150 is above 100 but not a multiple of 100, so joining is refused.
        assertEquals("每月定投金额须不低于100元，且为100元的整数倍", PayTests.latestToast());

        amount.setText("1000");
        // The daily earning updates from the typed amount alone, without tapping join.
        assertEquals("0.21", PayTests.text(salary.findViewById(R.id.tv_earn_each_day)));
        PayTests.clearStarted();
        PayTests.run(100);
        MidBTests.tap(salary, R.id.bt_join);
        Intent success = PayTests.nextStarted(5000);
        assertEquals(SalarySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The new order stores the monthly amount formatted with two decimals.
        assertNotNull(PayServerData.find(server, "orders", "perPayAmt", "1000.00"));

        SalarySuccessActivity page = Robolectric.buildActivity(SalarySuccessActivity.class, success).setup().get();
        assertTrue(PayTests.findText(page.getWindow().getDecorView(), "工资定投加入成功") != null);
        // twelve rounds: the first two and the last two are listed
        assertEquals(4, ((ListView) page.findViewById(R.id.listview)).getAdapter().getCount() - 2);

        // the agreement's loans, read from the answer the program's own list reads too; a loan opens its bid info
        String agreement = null;
        // Keeps the last order of user 10001 for goods 702. JsonPrimitive.equals tells a string
        // from a number, so these fields must be stored as strings to match.
        for (com.google.gson.JsonElement o : PayServerData.coll(server, "orders"))
            if (new com.google.gson.JsonPrimitive("10001").equals(o.getAsJsonObject().get("userId"))
                    && new com.google.gson.JsonPrimitive("702").equals(o.getAsJsonObject().get("goodsId")))
                agreement = o.getAsJsonObject().get("orderId").getAsString();
        assertNotNull(agreement);
        SalaryLoanListActivity loans = Robolectric.buildActivity(SalaryLoanListActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), SalaryLoanListActivity.class).putExtra("agreementId", agreement)).setup().get();
        assertTrue(PayTests.runUntil(() -> PayTests.findText(loans.getWindow().getDecorView(), "债权编号：消费借款 2026-1201") != null, 5000));
        assertNotNull(PayTests.findText(loans.getWindow().getDecorView(), "9.0%/1"));
        ListView rows = loans.findViewById(R.id.listview);
        // The first loan row comes right after the headers.
        int row = rows.getHeaderViewsCount();
        PayTests.clearStarted();
        MidBTests.tapRow(rows, row);
        Intent bid = PayTests.nextStarted(1000);
        assertEquals(BidInfoActivity.class.getName(), bid.getComponent().getClassName());
        assertEquals("1", bid.getStringExtra("lendOrdFrmId"));
    }

    @Test
    public void freeGoodsDetailShowsItsTipAgainAfterTheTipWasTapped() throws Exception {
        MidBTests.signIn(server);
        // Opened directly with only the order id, without going through the orders list.
        FreeGoodsDetailActivity detail = Robolectric.buildActivity(FreeGoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeGoodsDetailActivity.class).putExtra("orderId", "5010")).setup().get();
        assertTrue(PayTests.runUntil(() -> "好物即享·保温杯".equals(PayTests.text(detail.findViewById(R.id.tv_product_title))), 5000));
        android.view.ViewGroup tips = detail.findViewById(R.id.tooltipframelayout);
        MidBTests.tap(detail, R.id.iv_tips);
        // Each tap on the tip icon adds the tooltip as the last child of the frame layout.
        View tip = tips.getChildAt(tips.getChildCount() - 1);
        assertTrue(tip instanceof com.sollelia.sollelia.ui.widget.labeltipview.ToolTipView);
        // Clicking the tooltip closes it, so the next tap must add a new one for the assertion to
        // hold.
        tip.performClick();
        MidBTests.tap(detail, R.id.iv_tips);
        assertTrue(tips.getChildAt(tips.getChildCount() - 1) instanceof com.sollelia.sollelia.ui.widget.labeltipview.ToolTipView);
    }

    @Test
    public void houseLoanRepaymentComputesWhatJoiningTakesAndShowsThePlan() throws Exception {
        MidBTests.signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabSelect(2);
        GridView lives = main.findViewById(R.id.ex_lives_gridView);
        assertTrue(PayTests.runUntil(() -> lives.getAdapter() != null && lives.getAdapter().getCount() >= 2, 5000));
        // Lives tile 1 opens the house loan repayment screen.
        MidBTests.touchLivesTile(main, 1);
        Intent open = PayTests.nextStarted(1000);
        assertEquals("REPAY_HOUSE_LOAN", open.getStringExtra("type"));
        com.sollelia.sollelia.ui.activity.HouseRePaymentActivity house = Robolectric.buildActivity(
                com.sollelia.sollelia.ui.activity.HouseRePaymentActivity.class, open).setup().get();
        assertTrue(PayTests.runUntil(() -> "招商银行（尾号1234）".equals(PayTests.text(house.findViewById(R.id.tv_card_info))), 5000));
        EditText amount = house.findViewById(R.id.et_invest_amount);
        amount.setText("500");
        MidBTests.tap(house, R.id.bt_join);
        // Amounts under 1000 are refused with a toast.
        assertEquals("最低投资金额1000元", PayTests.latestToast());

        // 1000 a month over the 12 months chosen: the page's present value is the plan the server computes
        amount.setText("1000");
        String desc = PayTests.text(house.findViewById(R.id.tv_repay_amount_desc));
        // 1000 a month over 12 months gives 12000 to repay, followed by the amount to join.
        assertTrue(desc, desc.startsWith("12个月还款,共还贷款12000元,需加入"));
        MidBTests.tap(house, R.id.tv_repay_detail);
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() instanceof com.sollelia.sollelia.ui.widget.RepayPlanDialog, 5000));
        // The dialog's content holds a scroll view whose first child has one row per month.
        android.view.ViewGroup scroll = (android.view.ViewGroup) ((android.view.ViewGroup) PayTests.dialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(12, ((android.view.ViewGroup) scroll.getChildAt(0)).getChildCount());
        JSONObject plan;
        try (Response answer = NetManager.getInstance().getOkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "loanrepay/booking/calcInvest")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"goodsId\":\"812\",\"periodAmt\":\"1000\",\"repayDay\":\""
                        + java.util.regex.Pattern.compile("每月(\\d+)号").matcher(PayTests.text(house.findViewById(R.id.tv_picker_day))).replaceAll("$1") + "\"}")).build()).execute()) {
            plan = new JSONObject(answer.body().string()).getJSONObject("data");
        }
        // Extracts the number that follows the join label in the description and compares it with
        // the server's predictAmt within 0.011.
        double joined = Double.parseDouble(desc.replaceAll(".*需加入([0-9.]+)元.*", "$1"));
        assertEquals(plan.getDouble("predictAmt"), joined, 0.011);
        // The amount saved shown on the page has to equal 12000 minus the amount joined.
        assertEquals(12000 - joined, Double.parseDouble(desc.replaceAll(".*节省([0-9.]+)元.*", "$1")), 0.011);
    }

    @Test
    public void periodButtonsGivenTheRulesAgainAreOneARule() throws Exception {
        com.sollelia.sollelia.ui.widget.selectableBarChart.RadiobuttonGroup periods =
                new com.sollelia.sollelia.ui.widget.selectableBarChart.RadiobuttonGroup(RuntimeEnvironment.getApplication());
        java.util.List<com.sollelia.sollelia.model.bean.HousePayment.ProductEntity.ProductRuleVoListEntity> rules = new java.util.ArrayList<>();
        for (int months : new int[]{6, 12, 24}) {
            com.sollelia.sollelia.model.bean.HousePayment.ProductEntity.ProductRuleVoListEntity rule =
                    new com.sollelia.sollelia.model.bean.HousePayment.ProductEntity.ProductRuleVoListEntity();
            rule.setChargePeriods(months);
            rules.add(rule);
        }
        java.util.List<Integer> chosen = new java.util.ArrayList<>();
        // Records only the period of each selection.
        periods.setSelectedListener((rate, period, goodsId) -> chosen.add(period));
        periods.setData(rules);
        // setData is given the same rules twice, and there must still be only one button per rule.
        periods.setData(rules);
        assertEquals(3, periods.getChildCount());
        ((android.widget.RadioButton) periods.getChildAt(periods.getChildCount() - 1)).setChecked(true);
        // Checking the last button reports its rule's 24 months.
        assertEquals(Integer.valueOf(24), chosen.get(chosen.size() - 1));
    }

    @Test
    public void experienceGoldShowsTheUsersTasteOrdersAndOpensOne() throws Exception {
        MidBTests.signIn(server);
        FinancialgoldActivity gold = Robolectric.buildActivity(FinancialgoldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinancialgoldActivity.class)).setup().get();
        RecyclerView orders = gold.findViewById(R.id.recly_finangold);
        // The user has one order, loaded from the taste index request.
        assertTrue(PayTests.runUntil(() -> orders.getAdapter().getItemCount() == 1, 5000));
        assertTrue(server.requests().contains("GET /app/taste/index"));
        PayTests.clearStarted();
        MidBTests.scrollAndTouch(orders.getChildAt(0));
        Intent info = PayTests.nextStarted(1000);
        assertEquals(FinanciagoldinfoActivity.class.getName(), info.getComponent().getClassName());
        // The id is read through the Bundle and String.valueOf, so it passes whether it was put as
        // a string or as a number.
        assertEquals("5003", String.valueOf(info.getExtras().get("orderId")));
    }

    /** Months of the seeded package (from 2026-10-01) recharged by today. */
    private static int charged() {
        java.time.LocalDate start = java.time.LocalDate.of(2026, 10, 1);
        int months = 0;
        while (months < 12 && !start.plusMonths(months).isAfter(java.time.LocalDate.now())) months++;
        return months;
    }

    /** Signs the seeded user in on the middle version's HTTP client, and keeps the user as its sign-in screen does. */
}
