/*
 * Opens the product tab of MainActivity, switches its pager to a hall page and checks two things:
 * the status label that comes from the server, and the status filter dialog. openHall builds the
 * main screen, selects product tab 1, moves the ViewPager without animation, and returns the page
 * view the ListPagerAdapter reports as primary. main is kept in a field so that tests can touch
 * views on that screen.
 */
package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.pay.PayTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The product tab's active and transfer halls: the status the server names, and the status filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductHallFilterTest {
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

    /**
     * Set by openHall; the tests need this screen as the target of the simulated touches.
     */
    private MainActivity main;

    private View openHall(int page) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is the product tab; the 1.5 s runs let the tab's requests and then the
        // page's list requests finish.
        main.onTabChange(1);
        PayTests.run(1500);
        ViewPager pages = main.findViewById(R.id.vp_pages);
        // Page 1 is the active hall and page 2 is the transfer hall, the pages the two tests open.
        pages.setCurrentItem(page, false);
        PayTests.run(1500);
        return ((ListPagerAdapter) pages.getAdapter()).getPrimaryItem();
    }

    /** While a transfer can be taken the server names type 1: the hall shows 承接中 and lists that type. */
    @Test
    public void transferHallShowsTheTypeTheServerNames() throws Exception {
        View hall = openHall(2);
        assertEquals("承接中", PayTests.text(hall.findViewById(R.id.header_turn_search_tv)));
        String last = null;
        // Keeps the last transfer-list request, which is the one made for the page now shown.
        for (String request : server.requests()) if (request.startsWith("POST /app/homepage/transfer")) last = request;
        // The pattern accepts type, then quote or colon characters, then 1 followed by a word
        // boundary, so "type":1 matches and a type of 10 does not. The request line is used as the
        // failure message.
        assertTrue(last, last.matches(".*\\btype\\W+1\\b.*"));
    }

    /** Tapping the chosen status again keeps it chosen, and confirming the filter keeps its title. */
    @Test
    public void chosenStatusStaysChosenWhenTappedAgain() throws Exception {
        View hall = openHall(1);
        String title = PayTests.text(hall.findViewById(R.id.header_turn_search_tv));
        com.sollelia.sollelia.module.user.MineTabTest.touch(main, hall.findViewById(R.id.header_turn_search));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup status = dialog.findViewById(R.id.labels_product_status);
        View chosen = null;
        // Finds the selected child of the status group; if more than one is selected, the last one
        // wins.
        for (int i = 0; i < status.getChildCount(); i++) if (status.getChildAt(i).isSelected()) chosen = status.getChildAt(i);
        // The chosen label must read the same as the hall header, so the dialog opens on the
        // current filter.
        assertEquals(title, PayTests.text(chosen));
        // Tapping the chosen label a second time must not deselect it.
        chosen.performClick();
        dialog.findViewById(R.id.labels_sure).performClick();
        PayTests.run(500);
        assertTrue(chosen.isSelected());
        // After confirming, the header still shows the same status.
        assertEquals(title, PayTests.text(hall.findViewById(R.id.header_turn_search_tv)));
    }
}
