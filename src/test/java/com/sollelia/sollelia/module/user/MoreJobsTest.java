/*
 * Changes the registered mobile in two SMS steps and the bank-side mobile up to the bank page, and
 * checks the earnings, drawer, more page and home shortcut screens against the test server. Each
 * step's Intent is read with nextStarted and launched by the test. SMS codes are read back from
 * the server with smsCode once a screen asks for one. MOBILE is the signed-in user's number from
 * the shared test helpers, and NEW_MOBILE is the number the tests move to.
 */
package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.*;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout;
import com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.user.activity.FeedBackActivity;
import com.sollelia.sollelia.module.user.activity.InCommonUseActivity;
import com.sollelia.sollelia.module.user.activity.MoreActivity;
import com.sollelia.sollelia.module.user.activity.ModifyPhoneDepositoryOneStep;
import com.sollelia.sollelia.module.user.activity.ModifyPhoneDepositoryTwoStep;
import com.sollelia.sollelia.module.user.activity.ModifyPhoneRegisterOneStep;
import com.sollelia.sollelia.module.user.activity.ModifyPhoneRegisterTwoStep;
import com.sollelia.sollelia.module.user.activity.TotalEarnInterestActivity;
import com.sollelia.sollelia.module.user.activity.PasswordManagementActivity;
import com.sollelia.sollelia.module.user.activity.TotalEarnActivity;
import com.sollelia.sollelia.module.user.fragment.MineCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Registered mobile, bank mobile, personal-centre drawer, earnings, home shortcuts, the more page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class MoreJobsTest extends SignedIn {
    /**
     * A number other than MOBILE; both the registered and the bank change use it.
     */
    private static final String NEW_MOBILE = "13700000009";
    @Test
    public void registeredMobileIsChangedWithBothCodes() throws Exception {
        ModifyPhoneRegisterOneStep one = launch(ModifyPhoneRegisterOneStep.class, null, null);
        MineTabTest.touch(one, one.findViewById(R.id.layout_time_button));
        // Waits until the server has issued a code to the current mobile, then types that code, so
        // the step passes only with the server's own code.
        assertTrue(runUntil(() -> server.smsCode(MOBILE) != null, 5000));
        ((LeftAndEditLayout) one.findViewById(R.id.modify_le_code_time)).getEditText().setText(server.smsCode(MOBILE));
        MineTabTest.touch(one, one.findViewById(R.id.common_button));
        Intent next = nextStarted(5000);
        assertEquals(ModifyPhoneRegisterTwoStep.class.getName(), next.getComponent().getClassName());

        ModifyPhoneRegisterTwoStep two = launch(ModifyPhoneRegisterTwoStep.class, next);
        ((LeftAndEditLayout) two.findViewById(R.id.modify_le_new_phone)).getEditText().setText(NEW_MOBILE);
        MineTabTest.touch(two, two.findViewById(R.id.layout_time_button));
        // The second code goes to the new number, so both numbers must receive a code before the
        // change is made.
        assertTrue(runUntil(() -> server.smsCode(NEW_MOBILE) != null, 5000));
        ((LeftAndEditLayout) two.findViewById(R.id.modify_le_code_time)).getEditText().setText(server.smsCode(NEW_MOBILE));
        MineTabTest.touch(two, two.findViewById(R.id.common_button));
        assertTrue(runUntil(() -> NEW_MOBILE.equals(user(server).get("mobile").getAsString()), 5000));
        // After the change, the app signs the user out; isLogin must turn false within 2000 ms.
        assertTrue(runUntil(() -> !SpUtil.isLogin(), 2000));
    }

    @Test
    public void bankMobileChangeOpensTheBankPage() throws Exception {
        ModifyPhoneDepositoryOneStep one = launch(ModifyPhoneDepositoryOneStep.class, null, null);
        ((LeftAndEditLayout) one.findViewById(R.id.modify_account_new_phone)).getEditText().setText(NEW_MOBILE);
        MineTabTest.touch(one, one.findViewById(R.id.common_button));
        Intent next = nextStarted(2000);
        // The first step passes the new number on as the newPhone extra.
        assertEquals(NEW_MOBILE, params(next).get("newPhone"));
        ModifyPhoneDepositoryTwoStep two = launch(ModifyPhoneDepositoryTwoStep.class, next);
        MineTabTest.touch(two, two.findViewById(R.id.modify_depository_phone_sms_yes));
        // The change request carries the old number and then the new one in its path.
        assertTrue(runUntil(() -> server.requests().contains("GET /app/userMobileChange/changeData/" + MOBILE + "/" + NEW_MOBILE), 5000));
        Intent bank = nextStarted(5000);
        // The message lists the server's requests and the last toast, to show what happened when
        // no page started.
        assertNotNull("the bank page opens " + server.requests() + " " + latestToast(), bank);
    }

    @Test
    public void earningsShowTheRedBagAmount() throws Exception {
        TotalEarnActivity screen = launch(TotalEarnActivity.class, null, null);
        assertTrue(runUntil(() -> server.requests().contains("GET /app/myup/assetStatistics"), 5000));
        LeftAndRightLayout redBag = screen.findViewById(R.id.earn_ly_cash_reward);
        // The 30.00元 figure comes from the assetStatistics reply for the seeded user.
        assertTrue(runUntil(() -> findText(redBag, "30.00元") != null, 3000));
        // 累计利息 opens its breakdown
        MineTabTest.touch(screen, screen.findViewById(R.id.earn_ly_interest));
        assertEquals(TotalEarnInterestActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void drawerOpensPasswordManagement() throws Exception {
        MainActivity main = launch(MainActivity.class, map("page", "MINE"), null);
        MineCenterFragment center = null;
        // Keeps the last MineCenterFragment, which the main screen holds even while the drawer is
        // closed.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCenterFragment) center = (MineCenterFragment) f;
        }
        assertNotNull(center);
        // Drains the intents the main screen started by itself, so the nextStarted below returns
        // the one from the drawer.
        shadowNext();
        MineTabTest.touch(main, main.findViewById(R.id.mine_iv_portrait));
        MineTabTest.frames(main, 1000);
        MineTabTest.touch(main, center.getView().findViewById(R.id.center_ly_pwd_manager));
        Intent next = nextStarted(2000);
        assertEquals(PasswordManagementActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Drops the screens the main screen opened by itself (the gesture check and such). */
    private static void shadowNext() throws InterruptedException {
        // Reads started intents until none comes within 300 ms; each call waits up to that long.
        while (nextStarted(300) != null) {
        }
    }

    @Test
    public void moreFetchesTheInviteShare() throws Exception {
        MoreActivity screen = launch(MoreActivity.class, null, null);
        // The invite row only asks the server for its share link; no screen is checked for it.
        MineTabTest.touch(screen, screen.findViewById(R.id.more_ly_invite));
        assertTrue(runUntil(() -> server.requests().contains("GET /app/daily/recommendregisturl"), 5000));
        MineTabTest.touch(screen, screen.findViewById(R.id.more_ly_feedback));
        Intent next = nextStarted(2000);
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shortcutsAreSaved() throws Exception {
        InCommonUseActivity screen = launch(InCommonUseActivity.class, null, null);
        RecyclerView mine = screen.findViewById(R.id.in_common_use_recycler_mine);
        assertTrue(runUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0, 5000));
        // Confirming saves the shortcuts as they stand, and the server's user record gains
        // customModules.
        MineTabTest.touch(screen, screen.findViewById(R.id.in_common_use_sure));
        assertTrue(runUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /app/homepage/saveCustomModule")), 5000));
        assertTrue(PayServerData.find(server, "users", "mobile", MOBILE).has("customModules"));
    }
}
