package com.sollelia.sollelia.module.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.home.widget.homesectionswitch.HomeSectionSwitchView;
import com.sollelia.sollelia.module.pay.PayTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H3: the home header's function entries open the screen of the server's code; "更多" opens the shortcut editor. */
@RunWith(RobolectricTestRunner.class)
public class HomeFunctionEntriesTest extends HepTests {
    @Test
    public void entriesOpenTheScreenTheirCodeNames() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeSectionSwitchView section = HepTests.row(HomeFragmentTest.homeList(main), 0).findViewById(R.id.view_section_switch);
        section.findViewById(R.id.rl_switch).performClick();
        PayTests.run(100);
        RecyclerView grid = section.viewPager.functionGrid;
        String[] screens = {"com.sollelia.sollelia.module.pay.activity.RechargeActivity",
                "com.sollelia.sollelia.module.pay.activity.WithdrawActivity",
                "com.sollelia.sollelia.module.user.activity.InCommonUseActivity"};
        for (int i = 0; i < screens.length; i++) {
            PayTests.clearStarted();
            HepTests.clickRow(grid, i);
            assertEquals(screens[i], PayTests.nextStarted(1000).getComponent().getClassName());
        }
    }
}
