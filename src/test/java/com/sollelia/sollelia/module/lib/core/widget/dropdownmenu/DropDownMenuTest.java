/*
 * Checks the drop-down menu with two tabs, each owning a plain view as its menu, on a fixed screen
 * size. The tabs are the menu's first child. Taps go through MineTabTest.touch, so each visibility
 * check follows a real touch.
 */
package com.sollelia.sollelia.module.lib.core.widget.dropdownmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A tab opens its own menu only, a second tap or a choice closes it, and the tabs show the choice. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DropDownMenuTest {

    @Test
    public void tabsOpenTheirMenusOneAtATime() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DropDownMenu menu = new DropDownMenu(activity);
        View typeMenu = new View(activity);
        View sortMenu = new View(activity);
        // Only two tabs are made although three names are given; the child count below expects the
        // extra name to be dropped.
        menu.setTabCount(2);
        menu.setDropDownMenu(Arrays.asList("类型", "排序", "多余"), Arrays.asList(typeMenu, sortMenu), new View(activity));
        activity.setContentView(menu);
        // A short run lets the layout settle before the tabs are touched.
        com.sollelia.sollelia.module.pay.PayTests.run(100);
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        assertEquals(2, tabs.getChildCount());

        com.sollelia.sollelia.module.user.MineTabTest.touch(activity, tabs.getChildAt(0));
        assertEquals(View.VISIBLE, typeMenu.getVisibility());
        assertEquals(View.GONE, sortMenu.getVisibility());

        // Tapping another tab while a menu is open swaps the visible menu instead of closing it.
        com.sollelia.sollelia.module.user.MineTabTest.touch(activity, tabs.getChildAt(1));
        assertEquals(View.GONE, typeMenu.getVisibility());
        assertEquals(View.VISIBLE, sortMenu.getVisibility());

        // Tapping the open tab again closes the whole menu.
        com.sollelia.sollelia.module.user.MineTabTest.touch(activity, tabs.getChildAt(1));
        assertFalse(menu.isShowing());
        assertEquals(View.GONE, sortMenu.getVisibility());

        com.sollelia.sollelia.module.user.MineTabTest.touch(activity, tabs.getChildAt(0));
        assertTrue(menu.isShowing());
        // setTabText labels the tabs in order; closeMenu then hides the open menu, and the new
        // labels stay.
        menu.setTabText("红包", "最新");
        menu.closeMenu();
        assertFalse(menu.isShowing());
        assertEquals(View.GONE, typeMenu.getVisibility());
        assertEquals("红包", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("最新", ((TextView) tabs.getChildAt(1)).getText().toString());
    }
}
