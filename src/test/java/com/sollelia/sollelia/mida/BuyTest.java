/*
 * Tests the buy page against the server's data collections, from the home page through to the
 * order the server stores. buyForm and confirm are shared with MainScreenTest: buyForm reaches the
 * purchase form from the home page and waits for the balance to load, then confirm fills and
 * confirms it. Results are checked on both sides: the server's xsOrders collection read through
 * PayServerData, and the balance and toasts the page shows. A plan marked abnormal, with a user
 * lacking the required setup, leads instead to the notice page and its rows.
 */
package com.sollelia.sollelia.mida;

import com.sollelia.sollelia.module.pay.PayTests;
import static com.sollelia.sollelia.mida.MidATests.awaitPage;
import static com.sollelia.sollelia.mida.MidATests.page;
import static com.sollelia.sollelia.module.pay.PayTests.latestToast;
import static com.sollelia.sollelia.module.pay.PayTests.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.sollelia.sollelia.module.user.MineTabTest;
import org.robolectric.shadows.ShadowAlertDialog;

/** The buy page: buying from the home page through to the server's order, and a user who may not buy yet shown why. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = MidATests.startServer();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    @Test
    public void userWithoutRealNameSeesTheNotice() throws Exception {
        // PayServerData.find returns the stored plan record, so the flag added here is part of
        // what the server answers.
        PayServerData.find(server, "xsPlans", "id", "1").addProperty("abnormal", true); // the platform's mark on the plan
        // The second test account, which has no card, real name or depository account.
        MidATests.signIn("13800000002", MidATests.PASSWORD);
        SolleLiaActivity main = MidATests.start(SolleLiaActivity.class);
        UiManager.getUiManager().changeView(main, EnumTab.BUYVIEW, null);
        // awaitPage waits for the page with the given id; 15 is the buy page.
        awaitPage(15);
        // Polls up to 5000 ms for a dialog with this message; on failure the server's request log
        // is the assertion message.
        assertTrue(server.requests().toString(), runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "在购买前您需要完善一些信息".equals(String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 5000));
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog leads to the notice page, id 34.
        awaitPage(34);
        // only what this user lacks (a card, the real name, the depository account and its auto-bid authorisation) and
        // the plan's state
        View notice = page().getView();
        for (int row : new int[]{R.id.rl_not_bind, R.id.rl_allow, R.id.rl_third, R.id.rl_give_right, R.id.rl_server_error})
            assertEquals(View.VISIBLE, notice.findViewById(row).getVisibility());
        for (int row : new int[]{R.id.rl_stop, R.id.rl_full})
            assertEquals(View.GONE, notice.findViewById(row).getVisibility());
        // The real-name row's first child holds its text.
        assertEquals("您尚未完成实名认证", ((TextView) ((android.view.ViewGroup) notice.findViewById(R.id.rl_allow)).getChildAt(0)).getText().toString());
    }

    /** Opens the buy page from the home page's 立即购买; returns its purchase form (above the comments) once its balance is in. */
    static View buyForm(SolleLiaActivity main) throws Exception {
        // Page 100 is the home page; the guide over it must be skipped before 立即购买 can be touched.
        awaitPage(100);
        MidATests.skipGuide(main);
        MineTabTest.touch(main, main.findViewById(R.id.iv_buy));
        awaitPage(15);
        android.widget.ListView list = (android.widget.ListView) page().getView().findViewById(R.id.lv_user_appraise);
        View header = null;
        // The form is a header row of the comments list, so the adapter is asked for rows one by
        // one until one holds the balance view.
        for (int i = 0; header == null || header.findViewById(R.id.tv_account_left) == null; i++) header = list.getAdapter().getView(i, null, list);
        TextView left = (TextView) header.findViewById(R.id.tv_account_left);
        // The balance arrives from the server after the page opens.
        assertTrue(runUntil(() -> left.getText().length() > 0, 5000));
        return header;
    }

    /** Types the amount, ticks the agreement (unless ticked before) and confirms; returns the confirmation's message. */
    static String confirm(View header, String amount) throws InterruptedException {
        ((EditText) header.findViewById(R.id.et_input_amount)).setText(amount);
        View buy = header.findViewById(R.id.tv_confirm_buy);
        // Buying stays unclickable until the agreement is ticked; touching the checkbox when
        // already ticked would untick it, hence the check.
        if (!buy.isClickable()) MineTabTest.touch((android.app.Activity) header.getContext(), header.findViewById(R.id.iv_checkbox));
        MineTabTest.touch((android.app.Activity) header.getContext(), buy);
        // The tap on buy shows the confirmation, so it is the latest alert dialog.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The message is read after the click; the returned text still belongs to the
        // confirmation.
        return String.valueOf(org.robolectric.Shadows.shadowOf(confirm).getMessage());
    }

    @Test
    public void buyFromTheHomePageThenAdd() throws Exception {
        MidATests.signIn(MidATests.MOBILE, MidATests.PASSWORD); // holds another plan, not this page's: a first purchase
        SolleLiaActivity main = MidATests.start(SolleLiaActivity.class);
        View header = buyForm(main);
        assertEquals("购买计划", ((TextView) main.findViewById(R.id.tv_title_name)).getText().toString());
        // Rows of the oldest version's buy page must not appear on this one.
        assertTrue(java.util.Collections.disjoint(PayTests.shownTexts(page().getView()), java.util.Arrays.asList("立即加入", "当前状态", "计划说明"))); // the oldest version's rows
        TextView left = (TextView) header.findViewById(R.id.tv_account_left);
        // The signed-in user starts with 50000.00.
        assertEquals("账户余额：50000.00元", left.getText().toString());
        assertEquals("确认购买3000元云帆计划？", confirm(header, "3000"));
        // Reads the amount of the order held by user 10001 in plan 1; with no such order it yields
        // the string "null", so the checks below keep polling.
        java.util.function.Supplier<String> held = () -> String.valueOf(PayServerData.coll(server, "xsOrders").asList().stream()
                .map(o -> o.getAsJsonObject()).filter(o -> "10001".equals(o.get("userId").getAsString()) && "1".equals(o.get("planId").getAsString()))
                .map(o -> o.get("amount").getAsString()).findFirst().orElse(null));
        // The server records the 3000 purchase as 3000.00.
        assertTrue(server.requests().toString(), runUntil(() -> "3000.00".equals(held.get()), 5000));
        // 50000 − 3000 leaves 47000.00 once the page reloads the balance.
        assertTrue(runUntil(() -> "账户余额：47000.00元".equals(left.getText().toString()), 5000));
        assertEquals("理财计划购买成功", latestToast());

        // the next confirmation adds to the plan joined
        confirm(header, "1000");
        // The second purchase adds to the same order: 3000 + 1000 = 4000.00, not a second record.
        assertTrue(server.requests().toString(), runUntil(() -> "4000.00".equals(held.get()), 5000));
        // 47000 − 1000 leaves 46000.00.
        assertTrue(runUntil(() -> "账户余额：46000.00元".equals(left.getText().toString()), 5000));
        assertEquals("理财计划追加成功", latestToast());

        // signed in again, the user info names the plan held: the page offers an addition
        MidATests.signIn(MidATests.MOBILE, MidATests.PASSWORD);
        // UiManager's history and views are static and outlive the activity; clearing them makes
        // the new main screen build its pages afresh.
        UiManager.history.clear();
        UiManager.views.clear();
        main = MidATests.start(SolleLiaActivity.class);
        UiManager.getUiManager().changeView(main, EnumTab.BUYVIEW, null);
        awaitPage(15);
        assertEquals("追加投资", ((TextView) main.findViewById(R.id.tv_title_name)).getText().toString());
    }

    @Test
    public void amountWithDecimalsIsConfirmed() throws Exception {
        MidATests.signIn(MidATests.MOBILE, MidATests.PASSWORD);
        SolleLiaActivity main = MidATests.start(SolleLiaActivity.class);
        View header = buyForm(main);
        // The amount is echoed as typed, decimals included.
        assertEquals("确认购买3000.00元云帆计划？", confirm(header, "3000.00"));
    }
}
