/*
 * Tests the function-entries grid in the home header. Touching each entry must start the screen
 * named for it. The shortcut editor reached through "更多" saves choices that then appear in the
 * grid and open their own pages. grid() finds the header's HomeSectionSwitchView through homeList,
 * and when the grid is not on screen it touches the switch to bring the grid in. The second test
 * runs on an AppTask so it can follow one screen stack into the editor and back; it closes the
 * task in finally.
 */
package com.sollelia.sollelia.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.AppTask;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.home.widget.homesectionswitch.HomeSectionSwitchView;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.pay.activity.WithdrawActivity;
import com.sollelia.sollelia.module.user.MineTabTest;
import com.sollelia.sollelia.module.user.activity.InCommonUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The home header's function entries open the screen of the server's code; "更多" opens the shortcut editor;
 * shortcuts saved there open their pages, and 提现 hands the withdraw page the balance.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFunctionEntriesTest extends HepTests {
    @Test
    public void entriesOpenTheScreenTheirCodeNames() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = grid(main);
        // Entry order in the grid for OLD_USER: positions 0, 1 and 2 must start these classes, and
        // position 2 is the "更多" entry.
        String[] screens = {"com.sollelia.sollelia.module.pay.activity.RechargeActivity",
                "com.sollelia.sollelia.module.pay.activity.WithdrawActivity",
                "com.sollelia.sollelia.module.user.activity.InCommonUseActivity"};
        for (int i = 0; i < screens.length; i++) {
            // Cleared on each round, so nextStarted sees only the intent from this entry's touch.
            PayTests.clearStarted();
            MineTabTest.touch(main, HepTests.rowInSight(grid, i));
            assertEquals(screens[i], PayTests.nextStarted(1000).getComponent().getClassName());
        }
    }

    @Test
    public void savedShortcutsOpenTheirPages() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
        com.sollelia.sollelia.module.lib.core.util.SpUtil.saveDefaultBoolean("is_first_in", true); // the guide was seen at an earlier launch
        AppTask task = AppTask.launch();
        try {
            // task.top() is cast to MainActivity, so the launch must settle on the main screen.
            MainActivity main = (MainActivity) task.top();
            PayTests.clearStarted();
            MineTabTest.touch(main, HepTests.rowInSight(grid(main), 2)); // 更多
            // task.settle returns the screen now on top, which here is the editor that "更多"
            // opened.
            InCommonUseActivity editor = (InCommonUseActivity) task.settle();
            RecyclerView all = editor.findViewById(com.sollelia.sollelia.module.user.R.id.in_common_use_recycler_all);
            // The editor's full list must hold 6 items before positions 4 and 5 can be touched.
            // The 500 ms pause then lets those rows be laid out, because
            // findViewHolderForAdapterPosition gives null for rows that are not laid out.
            assertTrue(PayTests.runUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 6, 5000));
            PayTests.run(500);
            for (int i : new int[]{4, 5}) { // 回款日历, 月账单
                MineTabTest.touch(editor, all.findViewHolderForAdapterPosition(i).itemView.findViewById(com.sollelia.sollelia.module.user.R.id.in_item_choose));
            }
            // Confirming saves the choice. settle lets the return to the main screen finish before
            // the screen stack is read.
            MineTabTest.touch(editor, editor.findViewById(com.sollelia.sollelia.module.user.R.id.in_common_use_sure));
            task.settle();

            // one main screen, its home showing the saved shortcuts
            assertEquals(Arrays.asList("MainActivity"), task.screens());
            // The saved shortcuts follow the two fixed entries, so they sit at grid positions 2
            // and 3, and "更多" moves behind them.
            RecyclerView grid = grid(main);
            String[] screens = {"com.sollelia.sollelia.module.product.activity.SolleLiaCalendarActivity",
                    "com.sollelia.sollelia.module.user.activity.MonthlyBillsActivity"};
            for (int i = 0; i < screens.length; i++) {
                PayTests.clearStarted();
                MineTabTest.touch(main, HepTests.rowInSight(grid, 2 + i));
                assertEquals(screens[i], PayTests.nextStarted(1000).getComponent().getClassName());
            }

            PayTests.clearStarted();
            // Position 1 is the withdraw entry. Its page must show the balance the server holds
            // for OLD_USER, with grouping and two decimals.
            MineTabTest.touch(main, HepTests.rowInSight(grid, 1));
            WithdrawActivity page = (WithdrawActivity) task.settle();
            int balance = com.sollelia.sollelia.module.pay.R.id.withdraw_tv_balance;
            // Polls until the balance line has its full text, then compares that text exactly.
            assertTrue(PayTests.runUntil(() -> PayTests.text(page.findViewById(balance)).contains("可全部提现到卡"), 5000));
            assertEquals(" 当前可用余额50,000.00元,可全部提现到卡", PayTests.text(page.findViewById(balance)));
        } finally {
            // Closing in finally ends the task's screens even when an assertion above fails.
            task.close();
        }
    }

    /** The home's function entries, shown with the section switch if out of sight (its pager moves while the screen is drawn). */
    private static RecyclerView grid(MainActivity main) throws InterruptedException {
        HomeSectionSwitchView section = HepTests.rowInSight(HomeFragmentTest.homeList(main), 0).findViewById(R.id.view_section_switch);
        // getGlobalVisibleRect is false when no part of the grid is on screen, for example while
        // the switch shows the assets page. Touching rl_switch then turns the pager to the grid,
        // and frames lets that move be drawn.
        if (!section.viewPager.functionGrid.getGlobalVisibleRect(new android.graphics.Rect())) {
            MineTabTest.scrollAndTouch(main, section.findViewById(R.id.rl_switch));
            MineTabTest.frames(main, 1000);
        }
        return section.viewPager.functionGrid;
    }
}
