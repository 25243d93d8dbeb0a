/*
 * Tests the two pop-ups the home page raises over MainActivity: the screen ad published in the
 * server's home content, and the daily red bag. Every test signs in OLD_USER in setUp. Dialogs are
 * found in Robolectric's record of shown dialogs by their type and by still being on screen. The
 * ad tests check where the ad's image leads, that the ad shows once per launch, and that it does
 * not show at all after being put away for good. The red bag test checks the amount shown and that
 * taking the bag moves the main tab bar.
 */
package com.sollelia.sollelia.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.PayServerData;
import com.sollelia.server.ServerContent;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.home.adapter.CashRewardDialog;
import com.sollelia.sollelia.module.lib.core.dialog.ScreenAdDialog;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.tablayout.XSTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Base64;

/** The screen ad and the daily random red bag that the home page pops up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePopupsTest extends HepTests {
    /**
     * The ad's target page. The H5 screen the ad opens must receive exactly this value as its url
     * param.
     */
    private static final String AD_URL = "https://m.platform.example/activity/autumn.html";

    @Before
    public void setUp() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
    }

    /** Publishes a screen ad, lets the home ad show as the splash does at each launch, and opens the main screen. */
    private MainActivity mainWithAd() throws Exception {
        // These bytes are stored on the test server as a file, and the file's reference becomes
        // the ad's pic, so the ad has an image to load.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4o6QEAALOARFa6phZAAAAAElFTkSuQmCC");
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 7);
        ad.addProperty("pic", ServerContent.file(server, "autumn.png", png));
        ad.addProperty("url", AD_URL);
        // The ad object is put into the server's home content under screenAdv before MainActivity
        // is built, so the first home load already sees it.
        ServerContent.of(server, "home").add("screenAdv", ad);
        SpUtil.saveDefaultBoolean("is_show_home_ad", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 5000 ms for the ad to be showing, then another 1000 ms before returning the
        // screen.
        assertTrue(PayTests.runUntil(() -> onScreen(ScreenAdDialog.class) != null, 5000));
        PayTests.run(1000);
        return main;
    }

    private static Dialog onScreen(Class<? extends Dialog> type) {
        // getShownDialogs keeps dialogs after they are dismissed, so isShowing is checked as well.
        // The first dialog that matches is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    private static void tab(MainActivity main, int index) throws InterruptedException {
        // Touches the tab layout's child at the given index, then waits 300 ms.
        com.sollelia.sollelia.module.user.MineTabTest.touch(main, ((ViewGroup) main.findViewById(R.id.mainTabLayout)).getChildAt(index));
        PayTests.run(300);
    }

    @Test
    public void screenAdOpensItsPageAndShowsOnceALaunch() throws Exception {
        MainActivity main = mainWithAd();
        Dialog ad = onScreen(ScreenAdDialog.class);
        PayTests.clearStarted();
        // One click on the image must both start the H5 screen and close the ad.
        ad.findViewById(R.id.screen_ad_image).performClick();
        Intent next = PayTests.nextStarted(1000);
        assertEquals("com.sollelia.sollelia.module.lib.core.base.H5Activity", next.getComponent().getClassName());
        assertEquals(AD_URL, PayTests.params(next).get("url"));
        assertFalse(ad.isShowing());

        // back on the home tab the page loads again; the ad waits for the next launch
        int loads = server.requests().size();
        tab(main, 1);
        tab(main, 0);
        assertTrue(PayTests.runUntil(() -> server.requests().subList(loads, server.requests().size()).contains("POST /app/homepage/product"), 3000));
        PayTests.run(1000);
        // Even after the reload and a further 1000 ms, no ScreenAdDialog may be showing.
        assertNull(onScreen(ScreenAdDialog.class));
    }

    @Test
    public void adPutAwayForGoodStaysAwayAtTheNextLaunch() throws Exception {
        mainWithAd();
        Dialog ad = onScreen(ScreenAdDialog.class);
        // The launch flag is set again below, so only what this click saved can keep the second
        // launch from showing the ad.
        ad.findViewById(R.id.screen_ad_never).performClick();
        assertFalse(ad.isShowing());

        SpUtil.saveDefaultBoolean("is_show_home_ad", true);
        // homeList waits for the new screen's feed, giving the ad the same chance to appear as it
        // had in mainWithAd.
        HomeFragmentTest.homeList(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertNull(onScreen(ScreenAdDialog.class));
    }

    @Test
    public void dailyRedBagIsCreditedAndTakingItGoesToTheProducts() throws Exception {
        // Switching on dailyRedBag in the server content before launch makes the home page raise a
        // CashRewardDialog.
        ServerContent.of(server, "dailyRedBag").addProperty("open", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(PayTests.runUntil(() -> onScreen(CashRewardDialog.class) != null, 5000));
        PayTests.run(1000);
        Dialog bag = onScreen(CashRewardDialog.class);
        // The balance is read from the server's user record. The dialog must show it less 30.00 as
        // plain decimal text: a stored 130.00 would show as 100.00.
        BigDecimal balance = new BigDecimal(PayServerData.find(server, "users", "mobile", HepTests.OLD_USER).get("redbagBalance").getAsString());
        assertEquals(balance.subtract(new BigDecimal("30.00")).toPlainString(), PayTests.text(bag.findViewById(R.id.tv_cash_reward)));

        bag.findViewById(R.id.bt_get_reward).performClick();
        PayTests.run(300);
        assertFalse(bag.isShowing());
        // Taking the reward must close the dialog and move the main tab layout to position 1.
        assertEquals(1, ((XSTabLayout) main.findViewById(R.id.mainTabLayout)).getCurrentPosition());
    }
}
