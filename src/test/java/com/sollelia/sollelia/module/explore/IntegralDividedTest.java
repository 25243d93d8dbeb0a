/*
 * Checks the points divide against the local server: joining spends points and counts a round, a
 * user without enough recharge is offered the recharge screen instead, and the rounds screen lists
 * the rounds joined. Every test signs in first and then calls open, which waits until the user's
 * points have loaded. The record screen is started by hand from the intent the rounds row
 * produces.
 */
package com.sollelia.sollelia.module.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.explore.activity.IntegralDividedActivity;
import com.sollelia.sollelia.module.explore.activity.IntegralRecordActivity;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.user.MineTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Joining the points divide, with its checks; the rounds taken part in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IntegralDividedTest extends HepTests {
    /**
     * Launches with no parameters and polls up to 3000 ms until the points text is non-empty, so
     * callers read loaded values.
     */
    private IntegralDividedActivity open() throws InterruptedException {
        IntegralDividedActivity divided = PayTests.launch(IntegralDividedActivity.class, null, null);
        assertTrue(PayTests.runUntil(() -> !PayTests.text(divided.findViewById(R.id.tv_my_point)).isEmpty(), 3000));
        return divided;
    }

    @Test
    public void joiningSpendsPointsAndCountsTheRound() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
        IntegralDividedActivity divided = open();
        // The old user starts this test with 500 points and one round taken part in.
        assertEquals("500", PayTests.text(divided.findViewById(R.id.tv_my_point)));
        assertEquals("1", PayTests.text(divided.findViewById(R.id.tv_my_period)));

        MineTabTest.scrollAndTouch(divided, divided.findViewById(R.id.rl_join));
        // Joining costs 50 points, so 500 becomes 450; the wait ends only when the text shows the
        // new total.
        assertTrue(PayTests.runUntil(() -> "450".equals(PayTests.text(divided.findViewById(R.id.tv_my_point))), 3000));
        assertTrue(server.requests().contains("GET /app/activecenter/participate"));
        assertEquals("参与成功，消耗50积分", HepTests.latestToast());
        // The round count goes from 1 to 2 with the join.
        assertEquals("2", PayTests.text(divided.findViewById(R.id.tv_my_period)));
    }

    @Test
    public void withoutEnoughRechargeItOffersToRecharge() throws Exception {
        // This user has not recharged enough, so the tap shows a dialog instead of joining.
        HepTests.signIn(server, "13900000003");
        IntegralDividedActivity divided = open();

        MineTabTest.scrollAndTouch(divided, divided.findViewById(R.id.rl_join));
        // Lets the tap run before the latest dialog is read.
        PayTests.run(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // contains() matches the participate path whatever its method or query, so no join request
        // of any kind was sent.
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("activecenter/participate")));
        PayTests.clearStarted();
        // The confirm button is what leads to the recharge screen.
        dialog.findViewById(R.id.common_dialog_sure).performClick();
        Intent next = PayTests.nextStarted(500);
        assertEquals("com.sollelia.sollelia.module.pay.activity.RechargeActivity", next.getComponent().getClassName());
    }

    /** The rounds row lists the rounds taken part in: the one just joined in progress, an ended one with its share. */
    @Test
    public void roundsRowListsTheRoundsTakenPartIn() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
        IntegralDividedActivity divided = open();
        // Joining first puts the round just joined into the records as the one in progress.
        MineTabTest.scrollAndTouch(divided, divided.findViewById(R.id.rl_join));
        assertTrue(PayTests.runUntil(() -> "450".equals(PayTests.text(divided.findViewById(R.id.tv_my_point))), 3000));
        PayTests.clearStarted();
        MineTabTest.scrollAndTouch(divided, divided.findViewById(R.id.rl_period));
        Intent next = PayTests.nextStarted(500);
        assertEquals(IntegralRecordActivity.class.getName(), next.getComponent().getClassName());

        // Started by hand with the captured intent, since the tap only records it.
        IntegralRecordActivity records = PayTests.launch(IntegralRecordActivity.class, next);
        RecyclerView list = HepTests.find(records.getWindow().getDecorView(), RecyclerView.class);
        // Exactly two rows: the ended round and the one just joined, from page 1 with ten per
        // page.
        assertTrue(PayTests.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 3000));
        assertTrue(server.requests().contains("GET /app/activecenter/pointDetails/1/10"));
        android.view.View row = HepTests.row(list, 0);
        // The ended round comes first and shows its share of 120; the one in progress shows "+?"
        // because its share is not known yet.
        assertEquals("已结束", PayTests.text(row.findViewById(R.id.item_integral_state)));
        assertEquals("+120", PayTests.text(row.findViewById(R.id.item_integral)));
        row = HepTests.row(list, 1);
        assertEquals("进行中", PayTests.text(row.findViewById(R.id.item_integral_state)));
        assertEquals("+?", PayTests.text(row.findViewById(R.id.item_integral)));
    }
}
