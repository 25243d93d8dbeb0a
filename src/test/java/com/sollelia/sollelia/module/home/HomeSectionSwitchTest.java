/*
 * Tests the switch in the home header between the assets page and the function entries. With
 * OLD_USER signed in, the header opens on the assets page with the amounts masked as "****". Each
 * touch on the eye flips the masking and sends a GET to a hide path that ends in true or false.
 * Touching rl_switch turns the pager to the function-entries grid.
 */
package com.sollelia.sollelia.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.home.databinding.HomeViewAssetsBinding;
import com.sollelia.sollelia.module.home.widget.homesectionswitch.HomeSectionSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home header's function entries / assets switch and the eye that hides and shows the amounts. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeSectionSwitchTest extends HepTests {
    @Test
    public void eyeShowsAmountsAndSwitchTurnsToFunctionEntries() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = HomeFragmentTest.homeList(main);
        HomeSectionSwitchView section = HepTests.rowInSight(list, 0).findViewById(R.id.view_section_switch);
        // The assets binding and the function grid are read straight off the pager, so the test
        // watches the very views the header draws.
        HomeViewAssetsBinding assets = section.viewPager.assetsBinding;

        // option type 2 opens on the assets page, the amounts masked until the eye is opened
        assertEquals(1, section.viewPager.getCurrentItem());
        assertEquals("****", PayTests.text(assets.balance));

        com.sollelia.sollelia.module.user.MineTabTest.touch(main, assets.eyeStatus);
        // Waits up to 3000 ms for the text to change, and only then checks the request and the
        // amount.
        assertTrue(PayTests.runUntil(() -> !"****".equals(PayTests.text(assets.balance)), 3000));
        assertTrue(server.requests().contains("GET /app/myup/hide/true"));
        assertEquals("50000.00", PayTests.text(assets.balance));
        // The eye's selected state follows the amounts: it is selected while they are shown.
        assertTrue(assets.eyeStatus.isSelected());

        com.sollelia.sollelia.module.user.MineTabTest.touch(main, assets.eyeStatus);
        assertTrue(PayTests.runUntil(() -> "****".equals(PayTests.text(assets.balance)), 3000));
        assertTrue(server.requests().contains("GET /app/myup/hide/false"));

        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(main, section.findViewById(R.id.rl_switch));
        PayTests.run(100);
        // Page 0 of the pager is the function entries and page 1 the assets.
        assertEquals(0, section.viewPager.getCurrentItem());
        // the user's two entries and "更多" to add more
        assertEquals(3, section.viewPager.functionGrid.getAdapter().getItemCount());
    }
}
