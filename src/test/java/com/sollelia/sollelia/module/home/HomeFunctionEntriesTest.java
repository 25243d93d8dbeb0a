package com.sollelia.sollelia.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.home.widget.homesectionswitch.HomeSectionSwitchView;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.pay.activity.WithdrawActivity;
import com.sollelia.sollelia.module.user.activity.InCommonUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * H3: the home header's function entries open the screen of the server's code; "更多" opens the shortcut editor;
 * shortcuts saved there open their pages, and 提现 hands the withdraw page the balance.
 */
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

    @Test
    public void savedShortcutsOpenTheirPages() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
        InCommonUseActivity editor = Robolectric.buildActivity(InCommonUseActivity.class).setup().get();
        RecyclerView all = editor.findViewById(com.sollelia.sollelia.module.user.R.id.in_common_use_recycler_all);
        assertTrue(PayTests.runUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 6, 5000));
        for (int i : new int[]{4, 5}) { // 回款日历, 月账单
            HepTests.row(all, i).findViewById(com.sollelia.sollelia.module.user.R.id.in_item_choose).performClick();
        }
        editor.findViewById(com.sollelia.sollelia.module.user.R.id.in_common_use_sure).performClick();
        assertTrue(PayTests.runUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /app/homepage/saveCustomModule")), 5000));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeSectionSwitchView section = HepTests.row(HomeFragmentTest.homeList(main), 0).findViewById(R.id.view_section_switch);
        section.findViewById(R.id.rl_switch).performClick();
        PayTests.run(100);
        RecyclerView grid = section.viewPager.functionGrid;
        String[] screens = {"com.sollelia.sollelia.module.product.activity.SolleLiaCalendarActivity",
                "com.sollelia.sollelia.module.user.activity.MonthlyBillsActivity"};
        for (int i = 0; i < screens.length; i++) {
            PayTests.clearStarted();
            HepTests.clickRow(grid, 2 + i);
            assertEquals(screens[i], PayTests.nextStarted(1000).getComponent().getClassName());
        }

        PayTests.clearStarted();
        HepTests.clickRow(grid, 1);
        Intent withdraw = PayTests.nextStarted(1000);
        WithdrawActivity page = Robolectric.buildActivity(WithdrawActivity.class, withdraw).setup().get();
        int balance = com.sollelia.sollelia.module.pay.R.id.withdraw_tv_balance;
        assertTrue(PayTests.runUntil(() -> PayTests.text(page.findViewById(balance)).contains("可全部提现到卡"), 5000));
        assertEquals(" 当前可用余额50,000.00元,可全部提现到卡", PayTests.text(page.findViewById(balance)));
    }
}
