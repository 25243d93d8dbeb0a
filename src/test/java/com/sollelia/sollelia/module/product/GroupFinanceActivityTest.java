/*
 * Tests the AI portfolio screen. Its load requests the recommended plans, and its button starts
 * the program screen for the plan on show. The second test adds a copy of the first plan on the
 * server and shows the second page. It then removes the copy and pauses and resumes the activity,
 * checking that the pager shrinks to one page and moves to the only one left.
 */
package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.product.activity.GroupFinanceActivity;
import com.sollelia.sollelia.module.product.activity.GroupFinanceProgramActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupFinanceActivityTest {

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

    /** The AI portfolio screen shows the served plans; its button opens the plan shown. */
    @Test
    public void buttonOpensThePlanShown() throws Exception {
        GroupFinanceActivity screen = ProductTests.open(GroupFinanceActivity.class, null, null, 1500);
        // The recommendation request must reach the server when the screen opens.
        assertTrue(ProductTests.requested(server, "autProduct/aiRecommend"));

        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, screen.findViewById(R.id.btn_ok));
        Intent next = PayTests.nextStarted(500);
        assertEquals(GroupFinanceProgramActivity.class.getName(), next.getComponent().getClassName());
        // The program screen is given a non-empty goodsId for the plan on show.
        assertTrue(((String) ProductTests.params(next).get("goodsId")).length() > 0);
    }

    /** A reload with fewer plans while a later plan is shown keeps the screen up, on the last plan left. */
    @Test
    public void reloadWithFewerPlansKeepsTheScreen() throws Exception {
        com.google.gson.JsonArray portfolios = com.sollelia.server.PayServerData.coll(server, "portfolios");
        // The copy is deep, so changing its goodsId leaves the first plan's record unchanged.
        com.google.gson.JsonObject second = portfolios.get(0).getAsJsonObject().deepCopy();
        // Appending "2" gives the copy its own goodsId, so the two pages stand for distinct plans.
        second.addProperty("goodsId", second.get("goodsId").getAsString() + "2");
        portfolios.add(second);
        // An ActivityController is used here, rather than the shared open helper, so that the same
        // activity can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<GroupFinanceActivity> controller = org.robolectric.Robolectric.buildActivity(
                GroupFinanceActivity.class, PayTests.intent(GroupFinanceActivity.class, null, null)).setup();
        PayTests.run(1500);
        androidx.viewpager.widget.ViewPager pager = controller.get().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // false skips the page animation, so the current item is 1 at once.
        pager.setCurrentItem(1, false);

        // The plan is removed on the server only, while page 1 is still showing.
        portfolios.remove(second);
        // Pausing and resuming makes the screen load its plans again, leaving one plan where page
        // 1 was shown.
        controller.pause().resume();
        PayTests.run(1500);
        assertEquals(1, pager.getAdapter().getCount());
        // With the count down from 2 to 1, index 0 is the only page left, and the screen stays up
        // on it.
        assertEquals(0, pager.getCurrentItem());
    }
}
