/*
 * Robolectric tests, as a signed-in user through the SignedIn base, for the third-party account
 * binding screen reached from the drawer and the monthly bill reached from the mine tab. The
 * binding test seeds a QQ account on the server, unbinds it and binds it again once the QQ package
 * is installed, checking the row labels and the server's thirdAccounts collection. The bill test
 * fixes the stored server date so that the bill opens on December 2026. It then reads that month's
 * figures and rows and steps back to November. The helper opened filters the intents the main
 * screen starts by itself.
 */
package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.user.activity.BindThirdAccountActivity;
import com.sollelia.sollelia.module.user.activity.MonthlyBillsActivity;
import com.sollelia.sollelia.module.user.fragment.MineCenterFragment;
import com.sollelia.sollelia.module.user.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Linked third-party accounts (from the drawer), the monthly bill (from the mine tab). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountsAndBillTest extends SignedIn {
    @Test
    public void linkedQqIsUnboundAndBoundAgainWhileWechatIsMissing() throws Exception {
        // Seeds one bound QQ account for the signed-in user, so the binding screen opens with QQ
        // bound and WeChat unbound.
        PayServerData.coll(server, "thirdAccounts").add(JsonParser.parseString(
                "{\"userId\": \"" + USER_ID + "\", \"id\": 7, \"thirdPartyType\": \"QQ\", \"isStatus\": true, \"nickName\": \"小星\"}"));
        MainActivity main = launch(MainActivity.class, map("page", "MINE"), null);
        run(500);
        MineTabTest.touch(main, main.findViewById(R.id.mine_iv_portrait));
        MineTabTest.frames(main, 1000);
        // The binding row is taken from the drawer's MineCenterFragment view, so the touch hits
        // the drawer's row rather than any same-id view elsewhere.
        MineTabTest.scrollAndTouch(main, fragment(main, MineCenterFragment.class).getView().findViewById(R.id.center_ly_account_binding));
        BindThirdAccountActivity screen = launch(BindThirdAccountActivity.class, opened(BindThirdAccountActivity.class));
        TextView qq = screen.findViewById(R.id.tvQqBind);
        assertTrue(runUntil(() -> text(qq).equals("解除绑定"), 5000));
        assertEquals("小星", text(screen.findViewById(R.id.tvQqStatus)));
        assertEquals("未绑定", text(screen.findViewById(R.id.tvWeixinStatus)));
        // The WeChat sign-in stand-in has no client installed: the screen says so and binds nothing.
        MineTabTest.touch(screen, screen.findViewById(R.id.tvWeixinBind));
        // The toast is checked with no polling, so the missing-client message must come straight
        // from the tap.
        assertEquals("未安装微信客户端", latestToast());

        MineTabTest.touch(screen, qq);
        // Unbinding asks for confirmation; the sure button sends the request.
        dialog().findViewById(R.id.common_dialog_sure).performClick();
        assertTrue(runUntil(() -> text(qq).equals("添加绑定"), 5000));
        assertEquals("未绑定", text(screen.findViewById(R.id.tvQqStatus)));
        // The seeded row was the only one, so the unbind must have removed it on the server.
        assertEquals(0, PayServerData.coll(server, "thirdAccounts").size());
        // with the QQ app on the device its account is bound again
        PackageInfo app = new PackageInfo();
        app.packageName = "com.tencent.mobileqq";
        // With the QQ package registered, the next tap can bind; the server gives the new record
        // the usid qq-0001.
        shadowOf(screen.getPackageManager()).installPackage(app);
        MineTabTest.touch(screen, qq);
        assertTrue(runUntil(() -> text(qq).equals("解除绑定"), 5000));
        assertEquals("qq-0001", PayServerData.find(server, "thirdAccounts", "userId", USER_ID).get("usid").getAsString());
    }

    @Test
    public void billShowsTheMonthsInterestAndGoesBackAMonth() throws Exception {
        MainActivity main = launch(MainActivity.class, map("page", "MINE"), null);
        RecyclerView menu = fragment(main, MineFragment.class).getView().findViewById(R.id.mine_recycler);
        // Waits until the menu has rows and the server's date is stored, because that date is
        // overwritten below and must not be written again afterwards.
        assertTrue(runUntil(() -> menu.getAdapter().getItemCount() > 1 && !SpUtil.getDefaultString("currentDateString", "").isEmpty(), 5000));
        run(200);
        MineTabTest.touchRow(main, menu, "月账单");
        Intent next = opened(MonthlyBillsActivity.class);
        // The server's date, fixed: the bill opens on the month before it (the seeded orders are of late 2026).
        SpUtil.saveDefaultString("currentDateString", "2027-01-14");
        MonthlyBillsActivity bill = launch(MonthlyBillsActivity.class, next);
        TextView month = bill.findViewById(R.id.tv_content_month), interest = bill.findViewById(R.id.tv_curr_interest);
        assertEquals("2026年12月", text(month));
        assertTrue(runUntil(() -> text(interest).equals("141.51"), 5000));
        assertEquals("69000.00", text(bill.findViewById(R.id.tv_total)));
        assertEquals("-20010.00", text(bill.findViewById(R.id.tv_month)));
        assertEquals("本月利息跑赢100.00%的小伙伴", text(bill.findViewById(R.id.round_btn)));
        RecyclerView list = bill.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        // The taste order's 888 is 4.47% of what earns this month; its bar is drawn at 10 so it shows.
        View taste = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("4.47%", text(taste.findViewById(R.id.tv_num)));
        assertEquals(10, ((ProgressBar) taste.findViewById(R.id.scale_bar)).getProgress());

        // On the latest month the forward arrow is hidden; after going back one month it must
        // show.
        assertEquals(View.GONE, bill.findViewById(R.id.iv_right).getVisibility());
        MineTabTest.touch(bill, bill.findViewById(R.id.iv_left));
        assertEquals("2026年11月", text(month));
        assertTrue(runUntil(() -> text(interest).equals("69.60"), 5000));
        assertEquals("80010.00", text(bill.findViewById(R.id.tv_total)));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.iv_right).getVisibility());
    }

    /**
     * Returns the first fragment of the given type held by the main screen's fragment manager,
     * failing the test if there is none.
     */
    private static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The intent of the screen opened next, past those the main screen opened by itself (the gesture check). */
    private static Intent opened(Class<?> screen) throws InterruptedException {
        // Like the wait in AccountJobsTest, but the first wait is 2 s; each later intent gets 300
        // ms, and null ends the search with an AssertionError.
        for (Intent next = nextStarted(2000); next != null; next = nextStarted(300))
            if (next.getComponent().getClassName().equals(screen.getName())) return next;
        throw new AssertionError(screen.getSimpleName() + " not opened");
    }
}
