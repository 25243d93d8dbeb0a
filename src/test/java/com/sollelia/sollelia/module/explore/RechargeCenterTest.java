/*
 * Exchanges points for phone credit, QQ coins and video cards against the local server, with the
 * old user signed in before each test. The recharge centre is launched with a "type" parameter
 * that picks its page: FARE, QCOIN as page 2, CARD as page 3. The first test checks the
 * phone-number rules, converts through the password pad, reads the points left from the server's
 * stored data and opens the FARE records. The second checks the QQ and card account rules and the
 * points check; the third feeds the page a reply with no data and checks the goods still open the
 * pad.
 */
package com.sollelia.sollelia.module.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.explore.activity.RechargeCenterActivity;
import com.sollelia.sollelia.module.explore.activity.RechargeCenterRecordActivity;
import com.sollelia.sollelia.module.home.HepTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Phone credit, QQ coins and video cards for points, with the account and points checks; the records of the recharges. */
@RunWith(RobolectricTestRunner.class)
public class RechargeCenterTest extends HepTests {
    @Before
    public void setUp() throws Exception {
        // JUnit runs HepTests' own setup first, so server already exists here.
        HepTests.signIn(server, HepTests.OLD_USER);
    }

    @Test
    public void creditForPointsChecksTheNumberThenConverts() throws Exception {
        RechargeCenterActivity center = PayTests.launch(RechargeCenterActivity.class, PayTests.map("type", "FARE"), null);
        EditText account = center.findViewById(R.id.edit_text);
        RecyclerView goods = center.findViewById(R.id.recycle_view);
        assertTrue(PayTests.runUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2, 3000));
        // The account field starts filled with the signed-in user's mobile.
        assertEquals(HepTests.OLD_USER, account.getText().toString());

        // An empty field gives one toast and an eleven-digit number that is not valid gives
        // another; neither opens the pad, as the check below shows.
        account.setText("");
        HepTests.tapRow(goods, 0);
        assertEquals("请输入手机号码", HepTests.latestToast());
        account.setText("12345678901");
        HepTests.tapRow(goods, 0);
        assertEquals("请输入正确的手机号码", HepTests.latestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        account.setText("13900000003");
        HepTests.tapRow(goods, 0);
        // A valid number reaches the password pad; six digits are typed into it.
        HepTests.typePassword("123456");
        assertTrue(PayTests.runUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /app/life/convert")), 3000));
        // Lets the convert reply be handled and the result dialog shown.
        PayTests.run(300);
        // Read from the server's stored user rather than the screen: the old user's points are 400
        // after the convert.
        assertEquals("400", PayServerData.find(server, "users", "mobile", HepTests.OLD_USER).get("points").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        PayTests.clearStarted();
        // The dialog's single button opens the records for the same type.
        done.findViewById(R.id.common_dialog_one).performClick();
        Intent next = PayTests.nextStarted(500);
        assertEquals(RechargeCenterRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FARE", PayTests.params(next).get("type"));

        RechargeCenterRecordActivity records = PayTests.launch(RechargeCenterRecordActivity.class, next);
        // The records list sits inside the view pager, so it is found there by type.
        RecyclerView list = HepTests.find(records.findViewById(R.id.viewPager), RecyclerView.class);
        assertTrue(PayTests.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 3000));
        // The path carries the type, page 1 and a page size of 10.
        assertTrue(server.requests().contains("GET /app/lifeOrder/rechargeRecord/FARE/1/10"));
        List<String> row = HepTests.texts(HepTests.row(list, 0));
        // The row's texts are the failure message, so a miss shows what the row held.
        assertTrue(row.toString(), row.contains("10元话费") && row.contains("13900000003"));
    }

    @Test
    public void qqAndCardAccountsAreAskedForAndPointsMustSuffice() throws Exception {
        // Set to 200 before any page loads, so the card exchange below fails the points check.
        PayServerData.find(server, "users", "mobile", HepTests.OLD_USER).addProperty("points", "200");
        View qq = openTab("QCOIN", 2);
        EditText qqNumber = qq.findViewById(R.id.edit_text);
        RecyclerView qcoins = qq.findViewById(R.id.recycle_view);
        assertTrue(PayTests.runUntil(() -> qcoins.getAdapter().getItemCount() == 1, 3000));
        // The field drops a leading 0: setting "0" leaves it empty.
        qqNumber.setText("0");
        assertEquals("", qqNumber.getText().toString());
        HepTests.tapRow(qcoins, 0);
        assertEquals("请输入充值的QQ号码", HepTests.latestToast());
        qqNumber.setText("10001");
        HepTests.tapRow(qcoins, 0);
        // With a QQ number the tap goes straight to the pad, recognised by its btn_0 key.
        Dialog pad = ShadowDialog.getLatestDialog();
        assertTrue(pad.isShowing() && pad.findViewById(R.id.btn_0) != null);

        View card = openTab("CARD", 3);
        EditText cardAccount = card.findViewById(R.id.edit_text);
        RecyclerView cards = card.findViewById(R.id.recycle_view);
        assertTrue(PayTests.runUntil(() -> cards.getAdapter().getItemCount() == 1, 3000));
        assertEquals("请输入爱奇艺账号（手机号或邮箱）", cardAccount.getHint().toString());
        HepTests.tapRow(cards, 0);
        assertEquals("请输入爱奇艺月卡账号", HepTests.latestToast());
        cardAccount.setText("user@example.com");
        HepTests.tapRow(cards, 0);
        // With an account given and only 200 points, the card exchange stops at the points check.
        assertEquals("积分不足,无法兑换", HepTests.latestToast());
    }

    @Test
    public void reloadWithoutDataKeepsTheGoodsUsable() throws Exception {
        RechargeCenterActivity center = PayTests.launch(RechargeCenterActivity.class, PayTests.map("type", "FARE"), null);
        RecyclerView goods = center.findViewById(R.id.recycle_view);
        assertTrue(PayTests.runUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2, 3000));
        ViewPager pager = center.findViewById(R.id.viewPager);
        com.sollelia.sollelia.module.lib.core.base.BaseFragment<?, ?> page = (com.sollelia.sollelia.module.lib.core.base.BaseFragment<?, ?>)
                ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // Code 200 with null data is what the page gets on a reload with no data; the goods loaded
        // before must still respond to a tap.
        page.onComplete(1, new com.sollelia.sollelia.module.lib.core.model.XsBaseResponse("{\"code\":200,\"message\":\"\",\"data\":null}"));

        HepTests.tapRow(goods, 0);
        Dialog pad = ShadowDialog.getLatestDialog();
        // pad != null comes first so a missing dialog fails the assertion instead of throwing.
        assertTrue(pad != null && pad.isShowing() && pad.findViewById(R.id.btn_0) != null);
    }

    /** Opens the recharge centre for the type and returns the page it shows. */
    private static View openTab(String type, int page) {
        ViewPager pager = PayTests.launch(RechargeCenterActivity.class, PayTests.map("type", type), null).findViewById(R.id.viewPager);
        assertEquals(page, pager.getCurrentItem());
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }
}
