/*
 * Drives the tab activity through the fund flows against a local server started for each test,
 * then checks both the screens and the server's stored records. setUp points the fund house SDK at
 * that server and signs in before the tabs launch, and tearDown stops the server. The helpers
 * build on each other: openFund loads a fund's details, authoriseAndOrder takes the user through
 * the SDK's authorisation back to the order page, openAccount walks the account-opening pages up
 * to the card check, and pick fills each picker on the card page once its list has arrived. The
 * assertions read server collections such as the fund orders and cards, so they depend on those
 * records being filled in during the flow.
 */
package com.sollelia.activity;

import static com.sollelia.activity.TabShellTest.shown;
import static com.sollelia.activity.TabShellTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.seltadex.sdk.v2.ui.SeltadexSdkAuthorizeActivity;
import com.google.gson.JsonObject;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.ui.TabSubViews.HomeFundFragment;
import com.sollelia.ui.TabSubViews.HomeTabSubView;
import com.sollelia.ui.viewEnum.TabSubViewEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A fund from the home tab: too small an amount is refused; the user's account at the fund house is authorised
 * through the fund-account SDK (a wrong trade password shown as the SDK shows it), then the subscription is applied
 * for and paid on the order page by a card bound there, with the SMS code and the pay password. A user without an
 * account there opens one: the details confirmed with the code sent, a card at a bank's branch, the card's SMS check,
 * then the account's authorisation by SMS. Cards added to an account: through ChinaPay, and by a remittance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FundTest {
    /**
     * The server for one test; its request log and data collections are what the assertions read.
     */
    private AppServer server;
    /**
     * The launched tab activity; every view lookup and back press goes through it.
     */
    private SolleliaTabAct tabs;

    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
        // The SDK's host is written into its own preferences and committed before the tabs launch,
        // so its requests reach the same server as the app's.
        RuntimeEnvironment.getApplication().getSharedPreferences("seltadex_sdk", Context.MODE_PRIVATE).edit()
                .putString("openapi_host", server.baseUrl() + "seltadex").commit();
        XsTests.signIn();
        // Set before launch, like the home tab's own setup, so the products are fetched on this
        // start.
        HomeTabSubView.isGetResult = true;
        tabs = XsTests.launchTabs();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    /**
     * Returns null until a fund fragment has a view, so callers poll it; the fragment's root view
     * itself is cast to ListView.
     */
    private ListView fundList() {
        for (androidx.fragment.app.Fragment f : tabs.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFundFragment && f.getView() != null) return (ListView) f.getView();
        return null;
    }

    /**
     * Counts POST requests whose request line starts with the given mobile path followed by a
     * space, so a longer path that only shares the prefix is not counted.
     */
    private long requests(String path) {
        return server.requests().stream().filter(q -> q.startsWith("POST /app/mobile/" + path + " ")).count();
    }

    /** The fund from the home tab's fund list, its details in. */
    private void openFund() throws Exception {
        XsTests.touch(tabs, view(tabs, R.id.xs_fund));
        // Exactly one fund must be listed before its row is tapped.
        assertTrue(PayTests.runUntil(() -> fundList() != null && fundList().getAdapter().getCount() == 1, 5000));
        fundList().performItemClick(null, 0, 0);
        assertEquals(TabSubViewEnum.HOMETABBUYFUNDSSUBVIEW, shown(tabs));
        // The per-ten-thousand income reading 1.10 is the sign that the fund's details have
        // arrived.
        assertTrue(PayTests.runUntil(() -> "1.10".equals(((TextView) view(tabs, R.id.tv_income_per_ten_thousand)).getText().toString()), 5000));
        XsTests.draw(tabs); // its two charts drawn
    }

    /** Opens the fund from the fund list, types 500 once its details are in, and taps 购买. */
    private void buy500() throws Exception {
        // The count taken before the click lets the wait below tell a fresh getFund request apart
        // from earlier ones.
        long asked = requests("getFund");
        fundList().performItemClick(null, 0, 0);
        ((EditText) view(tabs, R.id.edit_text)).setText("500");
        // Waits both for a new details request and for the loading dialog to be closed before buy
        // is tapped.
        assertTrue(PayTests.runUntil(() -> requests("getFund") > asked && !ShadowDialog.getLatestDialog().isShowing(), 5000));
        XsTests.touch(tabs, view(tabs, R.id.buy));
    }

    private void back() {
        // Delivers only a key-down back event (action 0), straight to the activity's onKeyDown.
        tabs.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
    }

    /**
     * 500 of the fund bought by a user whose account at the fund house this app may not trade on yet: the fund house's SDK
     * screen, signed with the trade password (after the wrong ones given, each refused); then the fund opened again (the
     * details fetched as the tab app came back went out before the authorisation was saved) and bought: the order page.
     */
    private void authoriseAndOrder(String... wrong) throws Exception {
        ((EditText) view(tabs, R.id.edit_text)).setText("500");
        // With no authorisation saved yet, the buy tap starts the SDK's authorise activity instead
        // of opening the order page.
        XsTests.touch(tabs, view(tabs, R.id.buy));
        Intent sdk = org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(SeltadexSdkAuthorizeActivity.class.getName(), sdk.getComponent().getClassName());
        // The SDK screen is built from the very intent the tab activity started, so it gets every
        // extra the app put on it.
        SeltadexSdkAuthorizeActivity auth = Robolectric.buildActivity(SeltadexSdkAuthorizeActivity.class, sdk).setup().get();
        ((android.widget.CheckBox) auth.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        for (String pass : wrong) {
            ((EditText) auth.findViewById(R.id.et_trade_pass)).setText(pass);
            auth.findViewById(R.id.btn_submit).performClick();
            // Each wrong password must bring the SDK's own error toast before the next one is
            // tried.
            assertTrue(PayTests.runUntil(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        }
        ((EditText) auth.findViewById(R.id.et_trade_pass)).setText("123456");
        auth.findViewById(R.id.btn_submit).performClick();
        // The SDK finishing itself is the sign that the correct password was accepted.
        assertTrue(PayTests.runUntil(auth::isFinishing, 5000));
        // Pausing and resuming the tab activity plays the user's return from the SDK screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(tabs);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tabs);
        // The authorisation only counts as saved once the user's server record holds a token key.
        assertTrue(PayTests.runUntil(() -> PayServerData.find(server, "users", "mobile", XsTests.MOBILE).has("xsTokenKey"), 5000));

        // Back leaves the buy page so buy500 can open the fund again with fresh details.
        back();
        buy500();
        assertTrue(PayTests.runUntil(() -> shown(tabs) == TabSubViewEnum.HOMETABSUBMITORDERSUBVIEW, 5000));
    }

    @Test
    public void fundIsAppliedForAfterTheFundHouseAuthorisation() throws Exception {
        openFund();
        ((EditText) view(tabs, R.id.edit_text)).setText("50");
        // Fifty is under the fund's minimum subscription of 100.0, so the tap is refused with a
        // toast before any authorisation is tried.
        XsTests.touch(tabs, view(tabs, R.id.buy));
        assertEquals("您输入的金额小于最低申购金额100.0元", ShadowToast.getTextOfLatestToast());
        // One wrong password, then the right one.
        authoriseAndOrder("654321");
        // The order's applySum is read as a string and must match the amount typed.
        assertEquals("500", PayServerData.coll(server, "xsFundOrders").get(0).getAsJsonObject().get("applySum").getAsString());
        assertEquals("500.00元", ((TextView) view(tabs, R.id.tv_purchase_amount)).getText().toString());
        android.widget.Spinner cards = (android.widget.Spinner) view(tabs, R.id.spinner_bank_cards);
        assertTrue(PayTests.runUntil(() -> cards.getAdapter().getCount() == 3, 5000)); // the choice, one card, adding one
        // Row 1 is the user's one bound card; row 0 is the choice prompt.
        cards.setSelection(1);
        XsTests.touch(tabs, view(tabs, R.id.tv_get_check_code));
        // Waits until the server has issued an SMS code for the user's mobile, then types that
        // code.
        assertTrue(PayTests.runUntil(() -> server.smsCode(XsTests.MOBILE) != null, 5000));
        ((EditText) view(tabs, R.id.et_input_veri_code)).setText(server.smsCode(XsTests.MOBILE));
        XsTests.touch(tabs, view(tabs, R.id.tv_submit_order));
        XsTests.enterPayPassword(tabs, "123456");
        assertTrue(PayTests.runUntil(() -> "基金申购提交成功，1-2个工作日可确认份额".equals(String.valueOf(
                org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 5000));
        // On success the server has marked the order PAID and holds the user's updated fund
        // holding.
        assertEquals("PAID", PayServerData.coll(server, "xsFundOrders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("3500.00", PayServerData.find(server, "xsFundHoldings", "userId", "10001").get("shares").getAsString());
    }

    /** Waits until the page's list (a field its answer fills) has come, then taps the picker and its first row. */
    private void pick(Object page, String list, int picker, int row) throws Exception {
        // The list field is private on the page, so it is read by reflection; a wrong field name
        // throws NoSuchFieldException and fails at once.
        java.lang.reflect.Field f = page.getClass().getDeclaredField(list);
        f.setAccessible(true);
        // The field name is the assertion message, so a timeout tells which list never arrived.
        assertTrue(list, PayTests.runUntil(() -> {
            try {
                // A non-null list alone is not enough: the loading dialog must also be closed
                // before the picker is tapped.
                return f.get(page) != null && !ShadowDialog.getLatestDialog().isShowing();
            } catch (IllegalAccessException e) {
                // The checked exception is rethrown unchecked because the supplier lambda cannot
                // declare it.
                throw new AssertionError(e);
            }
        }, 5000));
        XsTests.touch(tabs, view(tabs, picker));
        assertEquals(TabSubViewEnum.SELECT, shown(tabs));
        ((ListView) view(tabs, R.id.selelct_listview)).performItemClick(null, row, 0); // row 0 is the search box
        // Picking a row returns to the card verification page.
        assertEquals(TabSubViewEnum.BANKCARDVERIFICATION, shown(tabs));
    }

    @Test
    public void pickerStaysOpenWhenItsSearchBoxRowIsTapped() throws Exception {
        // The current tab's controller pushes the picker directly, with its data and title set as
        // attributes beforehand.
        com.sollelia.ui.baseView.AbsTabViewController home = tabs.tabsCache.get(tabs.currentTabEnum);
        home.setAtribute("data", new String[]{"招商银行", "农业银行"});
        home.setAtribute("title", "选择银行");
        home.pushView(TabSubViewEnum.SELECT);
        ((ListView) view(tabs, R.id.selelct_listview)).performItemClick(null, 0, 0);
        // Tapping row 0, the search box, must leave the picker showing.
        assertEquals(TabSubViewEnum.SELECT, shown(tabs));
        ((ListView) view(tabs, R.id.selelct_listview)).performItemClick(null, 2, 0);
        // Position 2 maps to data index 1, since list positions are shifted by the search row: 2
        // minus 1 gives 农业银行.
        assertEquals("农业银行", home.getAtribute("select_result"));
    }

    /** A user without an account at the fund house opens one from the fund's buy button, with a card at that bank. */
    private void openAccount(int bankRow, String cardNumber) throws Exception {
        // Removing the first account record leaves the signed-in user without one, so buy leads to
        // account opening.
        PayServerData.coll(server, "seltadexAccounts").remove(0); // the user has no account at the fund house
        XsTests.touch(tabs, view(tabs, R.id.xs_fund));
        assertTrue(PayTests.runUntil(() -> fundList() != null && fundList().getAdapter().getCount() == 1, 5000));
        fundList().performItemClick(null, 0, 0);
        assertTrue(PayTests.runUntil(() -> "1.10".equals(((TextView) view(tabs, R.id.tv_income_per_ten_thousand)).getText().toString()), 5000));
        ((EditText) view(tabs, R.id.edit_text)).setText("500");
        XsTests.touch(tabs, view(tabs, R.id.buy));
        // The info confirmation page comes up instead of the SDK authorisation.
        assertTrue(PayTests.runUntil(() -> shown(tabs) == TabSubViewEnum.HOMETABFUNDSINFOCOMFIRMSUBVIEW, 5000));
        // The page fills in the signed-in user's mobile.
        assertEquals(XsTests.MOBILE, ((TextView) view(tabs, R.id.tv_phone_number)).getText().toString());

        XsTests.touch(tabs, view(tabs, R.id.tv_get_verify_code));
        assertTrue(PayTests.runUntil(() -> server.smsCode(XsTests.MOBILE) != null, 5000));
        ((EditText) view(tabs, com.seltadex.sdk.v2.R.id.et_email)).setText("linxiao@mail");
        ((EditText) view(tabs, R.id.et_input_veri_code)).setText(server.smsCode(XsTests.MOBILE));
        // The first address is refused with a toast and the page stays; the second, with a full
        // domain, lets it go on.
        XsTests.touch(tabs, view(tabs, R.id.tv_next));
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        ((EditText) view(tabs, com.seltadex.sdk.v2.R.id.et_email)).setText("linxiao@mail.example");
        XsTests.touch(tabs, view(tabs, R.id.tv_next));
        assertEquals(TabSubViewEnum.BANKCARDVERIFICATION, shown(tabs));

        // The card page object comes from the current tab's mapping, so pick can read its private
        // lists.
        Object page = tabs.tabsCache.get(tabs.currentTabEnum).currentSubViewMapping.get(TabSubViewEnum.BANKCARDVERIFICATION);
        // Picked in the page's order, bank first and branch last, each waiting for its own list to
        // arrive.
        pick(page, "bank", R.id.bank_account, bankRow);
        pick(page, "provinces", R.id.bank_province, 1);
        pick(page, "citys", R.id.bank_city, 1);
        pick(page, "branchs", R.id.bank_branch, 1);
        ((EditText) view(tabs, R.id.card_number_input)).setText(cardNumber);
        ((EditText) view(tabs, R.id.phone_number)).setText(XsTests.MOBILE);
        // Next submits the card; where the flow goes depends on the bank chosen, which each caller
        // checks.
        XsTests.touch(tabs, view(tabs, R.id.next_button));
    }

    /**
     * The account opened with a card at 招商银行's branch, checked by SMS; opened here, it has a temporary trade password
     * and signs in by mobile, so buying the fund next asks for its authorisation by an SMS code.
     */
    @Test
    public void fundHouseAccountIsOpenedWithACardCheckedBySmsThenAuthorisedBySms() throws Exception {
        openAccount(4, "6225881234567898"); // 招商银行, its cards checked by SMS
        // A bank whose cards are checked by SMS leads to the SMS captcha page.
        assertTrue(PayTests.runUntil(() -> shown(tabs) == TabSubViewEnum.INPUTPHONECAPTCHA, 5000));
        // By this point the account record exists and holds the email entered.
        JsonObject account = PayServerData.find(server, "seltadexAccounts", "identityNo", "110101199001011237");
        assertEquals("linxiao@mail.example", account.get("email").getAsString());

        // Waits for the code and also for the loading dialog to be closed before typing it.
        assertTrue(PayTests.runUntil(() -> server.smsCode(XsTests.MOBILE) != null && !ShadowDialog.getLatestDialog().isShowing(), 5000));
        ((EditText) view(tabs, R.id.captcha)).setText(server.smsCode(XsTests.MOBILE));
        XsTests.touch(tabs, view(tabs, R.id.determine));
        assertTrue(PayTests.runUntil(() -> "验证成功！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the card check the page returns to card verification.
        assertEquals(TabSubViewEnum.BANKCARDVERIFICATION, shown(tabs));
        JsonObject card = PayServerData.find(server, "xsFundCards", "cardNumber", "6225881234567898");
        // The three fields are joined into one string so a single assertion shows them all: owner,
        // the branch's code and the verified flag.
        assertEquals("10001 308100005019 true", card.get("userId").getAsString() + " " + card.get("branchBankCode").getAsString()
                + " " + card.get("verified").getAsBoolean());

        // Three backs leave the account-opening pages so buy500 can open the fund again.
        back();
        back();
        back();
        buy500();
        // The newly opened account is not yet authorised, so buy now leads to the SMS
        // authorisation page.
        assertEquals(TabSubViewEnum.HOMETABACCOUNTAUTHORIZATIONSUBVIEW, shown(tabs));
        // The mobile is shown masked, its middle four digits starred.
        assertEquals("138****0001", ((TextView) view(tabs, R.id.tv_phone_number)).getText().toString());
        XsTests.touch(tabs, view(tabs, R.id.tv_get_veri_code));
        assertTrue(PayTests.runUntil(() -> server.smsCode(XsTests.MOBILE) != null, 5000));
        ((EditText) view(tabs, R.id.et_input_code)).setText("000000");
        // A wrong code is confirmed first and must be refused with a toast that mentions the code.
        XsTests.touch(tabs, view(tabs, R.id.tv_confirm));
        assertTrue(PayTests.runUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("验证码"), 5000));
        ((EditText) view(tabs, R.id.et_input_code)).setText(server.smsCode(XsTests.MOBILE));
        XsTests.touch(tabs, view(tabs, R.id.tv_confirm));
        assertTrue(PayTests.runUntil(() -> "授权成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The user's token key becomes the token of the account just opened.
        assertEquals(account.get("token").getAsString(), PayTests.user(server).get("xsTokenKey").getAsString());
        assertEquals(TabSubViewEnum.HOMETABBUYFUNDSSUBVIEW, shown(tabs));
    }

    @Test
    public void cardOfAnAccountOpenedIsCheckedByARemittance() throws Exception {
        openAccount(2, "6228481234567894"); // 农业银行, its cards checked by a small remittance
        // A bank checked by remittance leads to the amount page, titled with the card's last four
        // digits.
        assertTrue(PayTests.runUntil(() -> shown(tabs) == TabSubViewEnum.INPUTMONEY, 5000));
        assertTrue(((TextView) view(tabs, com.seltadex.sdk.v2.R.id.title)).getText().toString().contains("尾号为7894"));
        JsonObject card = PayServerData.find(server, "xsFundCards", "cardNumber", "6228481234567894");
        // Waits for the server to put the remittance on the card record; the polls read this same
        // object, so it relies on find returning the record the server updates.
        assertTrue(PayTests.runUntil(() -> card.has("remittance") && !ShadowDialog.getLatestDialog().isShowing(), 5000));
        ((EditText) view(tabs, R.id.input_money)).setText("1.00"); // more than was sent
        XsTests.touch(tabs, view(tabs, R.id.configer));
        // No toast is awaited for the wrong amount, so a fixed half second is run before the flag
        // is read.
        PayTests.run(500);
        assertTrue(!card.get("verified").getAsBoolean());
        ((EditText) view(tabs, R.id.input_money)).setText(card.get("remittance").getAsString());
        // The exact amount the server recorded is entered and confirmed.
        XsTests.touch(tabs, view(tabs, R.id.configer));
        assertTrue(PayTests.runUntil(() -> "验证成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(card.get("verified").getAsBoolean());
    }

    @Test
    public void cardIsAddedToTheAccountThroughChinaPay() throws Exception {
        openFund();
        // No wrong passwords this time.
        authoriseAndOrder();
        android.widget.Spinner cards = (android.widget.Spinner) view(tabs, R.id.spinner_bank_cards);
        assertTrue(PayTests.runUntil(() -> cards.getAdapter().getCount() == 3, 5000));
        cards.setSelection(2); // the row that adds a card
        assertTrue(PayTests.runUntil(() -> shown(tabs) == TabSubViewEnum.BANKCARDVERIFICATION, 5000));
        Object page = tabs.tabsCache.get(tabs.currentTabEnum).currentSubViewMapping.get(TabSubViewEnum.BANKCARDVERIFICATION);
        pick(page, "bank", R.id.bank_account, 3); // 中国银行, its cards signed through ChinaPay
        pick(page, "provinces", R.id.bank_province, 1);
        pick(page, "citys", R.id.bank_city, 1);
        pick(page, "branchs", R.id.bank_branch, 1);
        ((EditText) view(tabs, R.id.card_number_input)).setText("6216611234567890");
        ((EditText) view(tabs, R.id.phone_number)).setText(XsTests.MOBILE);
        // Started intents are cleared so the next one read comes from this tap.
        PayTests.clearStarted();
        XsTests.touch(tabs, view(tabs, R.id.next_button));
        // Waits up to eight seconds for an activity to be started.
        Intent plugin = PayTests.nextStarted(8000);
        // On failure the latest toast is the message, showing what the app said instead.
        org.junit.Assert.assertNotNull(ShadowToast.getTextOfLatestToast(), plugin);
        assertEquals(com.hxcr.chinapay.activity.Initialize.class.getName(), plugin.getComponent().getClassName());
        JsonObject card = PayServerData.find(server, "xsFundCards", "cardNumber", "6216611234567890");
        // The card record has bindWay 3 for this path and belongs to the signed-in user; the
        // remittance path records 2.
        assertEquals("3 10001", card.get("bindWay").getAsString() + " " + card.get("userId").getAsString());
        // The order number must appear in the xml extra handed to the plugin; the xml itself is
        // the failure message.
        assertTrue(plugin.getStringExtra("xml"), plugin.getStringExtra("xml").contains(card.get("chinaPayOrder").getAsString()));
        // the plugin (its stand-in) is left unpaid: back in the tab app the user is told, and the card stays unsigned
        Robolectric.buildActivity(com.hxcr.chinapay.activity.Initialize.class, plugin).setup();
        // Pausing and resuming the tabs brings the user back, where the plugin's result is
        // reported by toast.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(tabs);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tabs);
        assertTrue(PayTests.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("数米插件返回："), 5000));
        assertEquals(TabSubViewEnum.BANKCARDVERIFICATION, shown(tabs));
        assertTrue(!card.get("verified").getAsBoolean());
    }

    @Test
    public void cardAddedOnTheCardPageIsCheckedByARemittance() throws Exception {
        openFund();
        authoriseAndOrder();
        // Backs out at most five times, stopping once the mine item of the tab bar is visible.
        for (int i = 0; i < 5 && !tabs.findViewById(R.id.menubar_mine).isShown(); i++) back(); // out to the tab bar
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_mine));
        XsTests.touch(tabs, view(tabs, R.id.rl_bank_card));
        // A one-cell array so the lambda below can store the list it finds.
        ListView[] cards = new ListView[1];
        // Searches the fragments on every call and keeps the last list found, so later waits see
        // the list of a rebuilt fragment.
        java.util.function.BooleanSupplier listed = () -> {
            for (androidx.fragment.app.Fragment f : tabs.getSupportFragmentManager().getFragments())
                if (f instanceof com.sollelia.ui.TabSubViews.FundsCardsFragment && f.getView() != null)
                    cards[0] = (ListView) f.getView().findViewById(R.id.lv_card_container);
            return cards[0] != null;
        };
        assertTrue(PayTests.runUntil(listed, 5000)); // the pager has laid out its pages
        XsTests.touch(tabs, view(tabs, R.id.funds_cards));
        assertTrue(PayTests.runUntil(() -> cards[0].getAdapter() != null && cards[0].getAdapter().getCount() == 2, 5000)); // a card, adding one
        // The add row's view is built straight from the adapter and its button clicked, with no
        // need for it to be laid out.
        cards[0].getAdapter().getView(1, null, cards[0]).findViewById(R.id.bt_add_card).performClick();
        assertEquals(TabSubViewEnum.BANKCARDVERIFICATION, shown(tabs));
        Object page = tabs.tabsCache.get(tabs.currentTabEnum).currentSubViewMapping.get(TabSubViewEnum.BANKCARDVERIFICATION);
        pick(page, "bank", R.id.bank_account, 2); // 农业银行, its cards checked by a small remittance
        pick(page, "provinces", R.id.bank_province, 1);
        pick(page, "citys", R.id.bank_city, 1);
        pick(page, "branchs", R.id.bank_branch, 1);
        ((EditText) view(tabs, R.id.card_number_input)).setText("6228481234567894");
        ((EditText) view(tabs, R.id.phone_number)).setText(XsTests.MOBILE);
        XsTests.touch(tabs, view(tabs, R.id.next_button));
        assertTrue(PayTests.runUntil(() -> shown(tabs) == TabSubViewEnum.INPUTMONEY, 5000));
        assertTrue(((TextView) view(tabs, com.seltadex.sdk.v2.R.id.title)).getText().toString().contains("尾号为7894"));
        JsonObject card = PayServerData.find(server, "xsFundCards", "cardNumber", "6228481234567894");
        // The remittance path records bindWay 2, owned by the signed-in user.
        assertEquals("2 10001", card.get("bindWay").getAsString() + " " + card.get("userId").getAsString());
        assertTrue(PayTests.runUntil(() -> card.has("remittance") && !ShadowDialog.getLatestDialog().isShowing(), 5000));
        ((EditText) view(tabs, R.id.input_money)).setText(card.get("remittance").getAsString()); // as the bank statement shows it
        XsTests.touch(tabs, view(tabs, R.id.configer));
        assertTrue(PayTests.runUntil(() -> "验证成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Two backs return to the mine tab's card page.
        back();
        back();
        assertEquals(TabSubViewEnum.MYXSTABCARDSUBVIEW, shown(tabs));
        XsTests.touch(tabs, view(tabs, R.id.xs_cards)); // the fund cards shown again
        XsTests.touch(tabs, view(tabs, R.id.funds_cards));
        // Three rows now: the existing card, the new one at position 1, and the add row.
        assertTrue(PayTests.runUntil(() -> listed.getAsBoolean() && cards[0].getAdapter().getCount() == 3, 5000));
        // The new card's last digits and its verified status are checked together in one string.
        android.view.View added = cards[0].getAdapter().getView(1, null, cards[0]);
        assertEquals("尾号为7894 已验证", ((TextView) added.findViewById(R.id.card_id_num)).getText() + " "
                + ((TextView) added.findViewById(R.id.tv_validate_status)).getText());
    }
}
