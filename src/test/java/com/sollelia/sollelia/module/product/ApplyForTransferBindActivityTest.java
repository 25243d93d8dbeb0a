/*
 * Covers 1V1 transfer from binding a recipient to the recipient paying. Each test gets its own
 * server, signed in as the transferring user. The short test checks that only a full-length number
 * triggers the recipient lookup. The long test walks the app as a user would, through a task that
 * tracks the activity on top: binding behind the pay password, the order's web page calling the
 * app bridge, confirming a price within the allowed range, switching accounts, and accepting from
 * the pending list. Server records are read at each stage to check the state each step leaves.
 */
package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.lib.core.base.H5Activity;
import com.sollelia.sollelia.module.lib.core.base.H5Interface;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.pay.activity.UndertakePayOrderActivity;
import com.sollelia.sollelia.module.product.activity.ApplyForTransferSureActivity;
import com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity;
import com.sollelia.sollelia.module.product.activity.UndertakeListActivity;
import com.sollelia.sollelia.module.user.MineTabTest;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.product.activity.ApplyForTransferBindActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ApplyForTransferBindActivityTest {

    /**
     * Started in signIn and stopped in stopServer, so each test uses its own server.
     */
    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = PayTests.startServer();
        ProductTests.signIn(server, "13800000001");
    }

    @After
    public void stopServer() throws Exception {
        PayTests.stop(server);
    }

    /** An 11-digit recipient number is checked with the server, which names the recipient. */
    @Test
    public void recipientNumberShowsTheRecipient() throws Exception {
        // The screen is opened directly, not through the entry picture that the second test uses.
        ApplyForTransferBindActivity screen = ProductTests.open(ApplyForTransferBindActivity.class, null, null, 300);
        EditText phone = screen.findViewById(R.id.apply_phone);
        phone.setText("1390000000");
        PayTests.run(500);
        // A ten-digit number leaves the bind button disabled.
        assertTrue(!screen.findViewById(R.id.apply_bind_btn).isEnabled());

        phone.setText("13900000003");
        PayTests.run(1000);
        // The eleventh digit triggers the lookup, which shows up as the number in a request the
        // server received.
        assertTrue(ProductTests.requested(server, "recipientMobile=13900000003"));
        // The server's reply names the recipient only in masked form, and a valid recipient
        // enables binding.
        assertEquals("*明", ((TextView) screen.findViewById(R.id.apply_bind_name)).getText().toString());
        assertTrue(screen.findViewById(R.id.apply_bind_btn).isEnabled());
    }

    /**
     * 申请1V1转让 from the entry picture of 委托出借, shown while an order may be transferred: the recipient is bound after the pay
     * password. The order's page then carries 1V1转让 (its script calls the app's bridge: done here through the bridge the web view
     * holds); the price is confirmed with the pay password. The recipient, signed in, finds it under 我的's 待承接, and pays for it.
     */
    @Test
    public void entryPictureBindsTheRecipientWhoUndertakesTheTransfer() throws Exception {
        com.sollelia.sollelia.AppTask task = OrderListTest.launchToMine();
        PayTests.tapText(task.top().getWindow().getDecorView(), "委托出借");
        // Tapping 委托出借 on 我的 leaves the order list on top; it is kept so that the screen returned
        // to later can be compared with it.
        android.app.Activity orders = task.settle();
        com.sollelia.sollelia.module.user.MineTabTest.touch(orders, orders.findViewById(R.id.product_list_iv_entry));
        // The cast fails the test if the entry picture opened any other screen.
        ApplyForTransferBindActivity screen = (ApplyForTransferBindActivity) task.settle();
        EditText phone = screen.findViewById(R.id.apply_phone);
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, phone);
        phone.setText("13900000003");
        // The masked name appears only after the lookup reply, so it is polled rather than read at
        // once.
        assertTrue(PayTests.runUntil(() -> "*明".equals(PayTests.text(screen.findViewById(R.id.apply_bind_name))), 3000));
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, screen.findViewById(R.id.apply_bind_btn));
        PayTests.typePassword("123456");
        assertTrue(PayTests.runUntil(() -> "申请成功,请至委托项目详情页发起1V1转让".equals(com.sollelia.sollelia.module.home.HepTests.latestToast()), 3000));
        // Binding stores the recipient's user id on the transferring user's server record.
        assertEquals("10003", PayTests.user(server).get("transRecipientUserId").getAsString());
        // After binding succeeds, the bind screen closes and the order list is on top again.
        assertEquals(orders, task.settle());

        // the held order's page, opened from the list as the app opens it, carries the 1V1转让 action and its call
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> held = OrderListTest.orderTabs(server, (ProjectOrderListActivity) orders).get(0);
        // The header count shifts the first order's data index to its position in the recycler
        // view.
        MineTabTest.touch(orders, HepTests.rowInSight(held.getRecyclerView(), held.getHeaderLayoutCount()));
        H5Activity page = (H5Activity) task.settle();
        // The HTML is read from the intent that opened the page, not from the web view, and must
        // contain the 1V1转让 button.
        String html = OrderListTest.page(page.getIntent());
        assertTrue(html, html.contains(">1V1转让</button>"));
        // Adding 15 skips the 15 characters of "JSON.stringify(", so the cut holds just the
        // script's argument up to its closing "));". That text is handed to the web view's
        // sollelia interface, doing what the page's button would do.
        String call = html.substring(html.indexOf("JSON.stringify(") + 15, html.indexOf(")); }</script>"));
        ((H5Interface) shadowOf(ProductTests.find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("sollelia")).method(call);
        ApplyForTransferSureActivity sure = (ApplyForTransferSureActivity) task.settle();
        MineTabTest.touch(sure, ProductTests.find(sure.findViewById(R.id.transfer_sure_agreement), CheckBox.class));
        EditText price = sure.findViewById(R.id.transfer_sure_amount);
        price.setText("8000");
        MineTabTest.touch(sure, sure.findViewById(R.id.transfer_sure_btn));
        // 8000 is below the allowed range, so pressing the button stops at this toast; 9800 lies
        // inside the range and goes on to the confirm pager.
        assertEquals("请输入9000.00~10100.27之间的金额", HepTests.latestToast());
        price.setText("9800");
        MineTabTest.touch(sure, sure.findViewById(R.id.transfer_sure_btn));
        MineTabTest.touch(sure, sure.findViewById(R.id.pager_sure_btn));
        assertTrue(PayTests.runUntil(() -> PayTests.dialog() != null, 3000));
        android.app.Dialog pad = PayTests.dialog();
        PayTests.touchPassword(pad, "111111");
        // A wrong password keeps the pad open with an error line instead of closing it, so the
        // same pad is used for the retry.
        assertTrue(PayTests.runUntil(() -> pad.findViewById(R.id.pay_pager_pwd_error_message).isShown(), 3000));
        assertEquals("交易密码错误，请重新输入", PayTests.text(pad.findViewById(R.id.pay_pager_pwd_error_message)));
        PayTests.touchPassword(pad, "123456");
        // The correct password closes the confirm screen and returns to the order's page.
        assertEquals(page, task.settle());
        JsonObject transfer = PayServerData.coll(server, "transferApplies").get(0).getAsJsonObject();
        // The three fields are joined into one string, so a single assertion shows all of them on
        // failure.
        assertEquals("9800.00 WAITING 10003", transfer.get("transPrice").getAsString() + " " + transfer.get("status").getAsString() + " " + transfer.get("recipientUserId").getAsString());
        // The offered order stays TRANSFERRING until the recipient accepts it.
        assertEquals("TRANSFERRING", order5001().get("state").getAsString());

        // the recipient signs in (我的's drawer, 切换账号, 添加账户) and finds the transfer under 待承接
        page.onBackPressed();
        // Backing out of the web page and then the order list returns to the main screen.
        task.settle().onBackPressed();
        MainActivity main = (MainActivity) task.settle();
        MineTabTest.touch(main, main.findViewById(R.id.mine_iv_portrait));
        MineTabTest.frames(main, 1000);
        PayTests.tapText(main.getWindow().getDecorView(), "切换账号");
        task.settle();
        // The account switch goes through the account list's add button to a sign-in form for the
        // recipient.
        MineTabTest.touch(task.top(), task.top().findViewById(R.id.user_account_add));
        Activity adding = task.settle();
        ((TextView) adding.findViewById(R.id.et_mobile)).setText("13900000003");
        ((TextView) adding.findViewById(R.id.et_pwd)).setText("abc12345");
        MineTabTest.touch(adding, adding.findViewById(R.id.bt_commit));
        // Backing out of the screen shown after sign-in returns to the main screen, now signed in
        // as the recipient.
        task.settle().onBackPressed();
        assertEquals(main, task.settle());
        main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)); // the drawer closes
        MineTabTest.frames(main, 1000);
        TextView undertake = main.findViewById(R.id.tv_undertake);
        // The pending count appears only after the recipient's data loads, so it is polled along
        // with the view being shown.
        assertTrue(PayTests.runUntil(() -> undertake.isShown() && "待承接1笔".equals(PayTests.text(undertake)), 3000));
        MineTabTest.touch(main, undertake);
        UndertakeListActivity list = (UndertakeListActivity) task.settle();
        View row = HepTests.rowInSight(ProductTests.listOf(list.getWindow().getDecorView()).getRecyclerView(), 1);
        // The pattern accepts any time from 71:50:00 to 71:59:59, which leaves room for the time
        // the test has run since the transfer was applied.
        assertTrue(PayTests.text(row.findViewById(R.id.tv_countdown)), PayTests.text(row.findViewById(R.id.tv_countdown)).matches("71:5\\d:\\d\\d"));
        assertNotNull(PayTests.findText(row, "9.7折"));

        // accepted with the pay password: the success screen shows the price paid, today
        MineTabTest.touch(list, row);
        UndertakePayOrderActivity accept = (UndertakePayOrderActivity) task.settle();
        assertNotNull(PayTests.findText(accept.getWindow().getDecorView(), "9.7折"));
        MineTabTest.touch(accept, ProductTests.find(accept.findViewById(R.id.as_agreement), CheckBox.class));
        // The confirm button is scrolled into view before it is touched.
        MineTabTest.scrollAndTouch(accept, accept.findViewById(R.id.bb_confirm));
        PayTests.touchPassword("123456");
        Activity done = task.settle();
        // The success screen is identified by its class's simple name.
        assertEquals("PayCompleteInvestActivity", done.getClass().getSimpleName());
        View shown = done.getWindow().getDecorView();
        assertNotNull(PayTests.shownTexts(shown).toString(), PayTests.findText(shown, "承接金额9800.00元"));
        // LocalDate.toString prints the ISO form, year-month-day, and the success screen must show
        // the date in that form.
        assertNotNull(PayTests.findText(shown, java.time.LocalDate.now().toString()));
        assertTrue(PayTests.shownTexts(shown).toString(), PayTests.shownTexts(shown).contains("9800.00"));
        // The price moves between the two balances: the recipient ends at 10200.00 and the
        // transferring user at 59750.00.
        assertEquals("10200.00", PayServerData.find(server, "users", "userId", "10003").get("balance").getAsString());
        assertEquals("59750.00", PayTests.user(server).get("balance").getAsString());
        // This reuses the transfer object taken from transferApplies earlier instead of fetching
        // it again.
        assertEquals("DONE", transfer.get("status").getAsString());
        // Ownership of the order passes to the recipient once the transfer is done.
        assertEquals("10003", order5001().get("userId").getAsString());
        task.close();
    }

    /**
     * Looks the order up on the server at each call, so each check reads the record as it stands
     * then.
     */
    private JsonObject order5001() {
        return PayServerData.find(server, "orders", "orderId", "5001");
    }
}
