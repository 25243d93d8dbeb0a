/*
 * Exercises the tab shell: switching the four tabs, pushing sub-views and popping them with the
 * title bar's back button and the back key, and the pay-password keypad with its dots. The static
 * helpers view and shown read the ViewFlipper that holds every sub-view, mapping the displayed
 * child's index onto TabSubViewEnum. keypad finds the keypad inside KeyboardManager's static
 * pop-up. The other tab tests reuse these helpers.
 */
package com.sollelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ViewFlipper;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.widget.KeyboardManager;
import com.sollelia.widget.KeyboardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tab shell (four tabs, sub-views pushed and popped, back) and its pay-password keypad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TabShellTest {
    private AppServer server;
    private SolleliaTabAct tabs;

    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
        XsTests.signIn();
        tabs = XsTests.launchTabs();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    /** The view of that id in the sub-view shown now (sub-views kept in the flipper may share ids). */
    static View view(SolleliaTabAct tabs, int id) {
        // Searches only the displayed child, so it never returns a view with a repeated id from
        // another kept sub-view.
        return ((ViewFlipper) tabs.findViewById(R.id.viewfliper_master)).getCurrentView().findViewById(id);
    }

    static TabSubViewEnum shown(SolleliaTabAct tabs) {
        // Relies on the flipper's children being in TabSubViewEnum order, so that child n is
        // values()[n].
        return TabSubViewEnum.values()[((ViewFlipper) tabs.findViewById(R.id.viewfliper_master)).getDisplayedChild()];
    }

    private TabSubViewEnum shown() {
        return shown(tabs);
    }

    /** The keypad KeyboardManager shows now (its pop-up is shared by every screen). */
    static KeyboardView keypad() throws Exception {
        // pop is a private static field, hence the reflection and get(null).
        java.lang.reflect.Field pop = KeyboardManager.class.getDeclaredField("pop");
        pop.setAccessible(true);
        // The keypad may sit below other views in the pop-up, so the content view is searched.
        return keypad(((PopupWindow) pop.get(null)).getContentView());
    }

    /**
     * Depth-first: checks the view itself before its children and returns the first KeyboardView
     * found, or null if there is none.
     */
    private static KeyboardView keypad(View v) {
        if (v instanceof KeyboardView) return (KeyboardView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                KeyboardView k = keypad(((ViewGroup) v).getChildAt(i));
                if (k != null) return k;
            }
        return null;
    }

    /**
     * Clicks every child whose text equals the key, and a key not on the pad clicks nothing; each
     * child is cast to Button, so the pad must hold only buttons.
     */
    static void press(KeyboardView pad, String key) {
        for (int i = 0; i < pad.getChildCount(); i++)
            if (key.equals(((Button) pad.getChildAt(i)).getText().toString())) pad.getChildAt(i).performClick();
    }

    @Test
    public void tabsPushPopAndBack() throws Exception {
        // Home is the sub-view shown on launch.
        assertEquals(TabSubViewEnum.HOMETABSUBVIEW, shown());
        StringBuilder bar = new StringBuilder(); // the tab bar names its tabs
        for (int id : new int[]{R.id.menubar_home, R.id.menubar_diary, R.id.menubar_mine, R.id.menubar_more})
            bar.append(((Button) tabs.findViewById(id)).getText()).append(' ');
        assertEquals("首页 资产 我的 更多 ", bar.toString());
        // The first and last tabs share a y position, and the last one ends at the bottom of the
        // decor view.
        int[] home = new int[2], more = new int[2]; // in one row along the bottom of the window
        tabs.findViewById(R.id.menubar_home).getLocationInWindow(home);
        tabs.findViewById(R.id.menubar_more).getLocationInWindow(more);
        assertEquals(home[1], more[1]);
        assertEquals(tabs.getWindow().getDecorView().getHeight(), more[1] + tabs.findViewById(R.id.menubar_more).getHeight());
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_more));
        assertEquals(TabSubViewEnum.MOREVIEW, shown());
        XsTests.touch(tabs, view(tabs, R.id.rl_more_recommend));
        assertEquals(TabSubViewEnum.MORETABRECOMMENDSUBVIEW, shown());
        XsTests.touch(tabs, view(tabs, R.id.rl_qr_code));
        assertEquals(TabSubViewEnum.MORETABQRCODESUBVIEW, shown());
        assertEquals("返回", ((Button) tabs.findViewById(R.id.title_bar_left_button)).getHint().toString()); // the bar's back says so
        // The title bar's back pops one sub-view.
        XsTests.touch(tabs, tabs.findViewById(R.id.title_bar_left_button));
        assertEquals(TabSubViewEnum.MORETABRECOMMENDSUBVIEW, shown());
        // onKeyDown is called directly, the way a back key press would arrive.
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(TabSubViewEnum.MOREVIEW, shown()); // the tab bar, hidden on the pages above, is back
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_mine));
        assertEquals(TabSubViewEnum.MYXSTABSUBVIEW, shown());
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_more));
        assertEquals(TabSubViewEnum.MOREVIEW, shown());
        // Each tab touch shows that tab's root sub-view.
        XsTests.touch(tabs, tabs.findViewById(R.id.menubar_home));
        assertEquals(TabSubViewEnum.HOMETABSUBVIEW, shown());
    }

    /**
     * Eight keys go in but only six digits count: "." adds nothing, and "7" is the seventh digit,
     * which is ignored.
     */
    @Test
    public void payPasswordKeypadFillsTheDots() throws Exception {
        tabs.showInputPayPassword(null);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.rl_input_pay_password).getVisibility());
        KeyboardView pad = keypad();
        assertNotNull(pad);
        for (String key : new String[]{"1", ".", "2", "3", "4", "5", "6", "7"}) press(pad, key);
        LinearLayout dots = (LinearLayout) tabs.findViewById(R.id.ll_dots_container);
        assertEquals(6, dots.getChildCount());
        assertEquals("123456", tabs.keyboardManager.getInputText());
        // Delete drops the last digit and its dot.
        press(pad, "删除");
        assertEquals(5, dots.getChildCount());
        assertEquals("12345", tabs.keyboardManager.getInputText());
        // Confirm hides the input panel.
        press(pad, "确定");
        assertEquals(View.GONE, tabs.findViewById(R.id.rl_input_pay_password).getVisibility());
        // 忘记支付密码 belongs to the pay password it is asked with: not shown without it, and it opens its recovery
        assertEquals(false, tabs.findViewById(R.id.tv_forget_pay_password).isShown());
        // Shown again, this time to touch its forgotten-password link.
        tabs.showInputPayPassword(null);
        XsTests.touch(tabs, tabs.findViewById(R.id.tv_forget_pay_password));
        assertEquals(TabSubViewEnum.MORETABRETREIVEPAYPASSWORDSUBVIEW, shown());
    }
}
