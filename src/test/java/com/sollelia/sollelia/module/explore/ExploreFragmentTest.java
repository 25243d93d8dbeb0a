/*
 * Signs in an old user, builds the main activity and moves to its third tab, then finds the
 * ExploreFragment among the fragment manager's fragments. It waits for the activity icons, the
 * news request and the goods list to load from the server, then taps the fourth icon and checks
 * that the game centre is the next activity started.
 */
package com.sollelia.sollelia.module.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.explore.fragment.ExploreFragment;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.user.MineTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The explore tab of the main screen and where its entries lead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreFragmentTest extends HepTests {
    @Test
    public void exploreTabShowsEntriesAndOpensTheGameCentre() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PayTests.run(500);
        // Child 2 of the tab layout is the third tab.
        MineTabTest.touch(main, ((ViewGroup) main.findViewById(com.sollelia.sollelia.R.id.mainTabLayout)).getChildAt(2));
        PayTests.run(300);
        ExploreFragment explore = null;
        // Keeps the last ExploreFragment found; if there is none, explore stays null and the next
        // lookup throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExploreFragment) explore = (ExploreFragment) f;
        }
        RecyclerView icons = explore.getView().findViewById(R.id.recycler_view_activity);
        // Waits up to 5000 ms for exactly four icons; the findpage request is checked only once
        // they are shown.
        assertTrue(PayTests.runUntil(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() == 4, 5000));
        assertTrue(server.requests().contains("GET /app/activecenter/findpage"));
        // The news request can come after the icons, so it is polled on its own.
        assertTrue(PayTests.runUntil(() -> server.requests().contains("GET /app/news/show/MESSAGE_FORUM/1/10"), 3000));
        RecyclerView goods = explore.getView().findViewById(R.id.recycler_view_mjgoods);
        assertTrue(goods.getAdapter().getItemCount() > 0);

        // Cleared so that an activity started earlier cannot be taken for the one this tap opens.
        PayTests.clearStarted();
        // Row 3 is the fourth icon, scrolled into view before it is touched.
        MineTabTest.scrollAndTouch(main, HepTests.rowInSight(icons, 3));
        Intent next = PayTests.nextStarted(1000);
        assertEquals("com.sollelia.sollelia.module.explore.activity.GameCenterActivity", next.getComponent().getClassName());
    }
}
