package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.user.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** U13: the mine tab of the main screen loads the signed-in user's assets and shows them on the eye. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineTabTest extends SignedIn {
    @Test
    public void mineTabLoadsAndShowsTheAssets() throws Exception {
        MainActivity main = launch(MainActivity.class, map("page", "MINE"), null);
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        assertNotNull(mine);
        View root = mine.getView();
        // The seeded user keeps the amounts masked; the eye asks the server to show them.
        assertTrue(runUntil(() -> server.requests().contains("GET /app/myup/index"), 5000));
        assertTrue(runUntil(() -> text(root.findViewById(R.id.mine_account_balance)).equals("* * * *"), 3000));

        root.findViewById(R.id.mine_eyes).performClick();
        assertTrue(runUntil(() -> server.requests().contains("GET /app/myup/hide/true"), 5000));
        assertTrue(runUntil(() -> text(root.findViewById(R.id.mine_account_balance)).equals("50,000.00"), 3000));
        assertTrue(user(server).get("hideStatus").getAsBoolean());
    }
}
