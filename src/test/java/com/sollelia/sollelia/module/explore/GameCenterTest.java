/*
 * Signs in an old user, opens the game centre and waits for at least two game rows to load from
 * the server. Row 0 is the lottery wheel, whose bubble must be visible and show the user's draws
 * left; row 1 is a data-bound game row whose title is checked. Tapping row 1 must start the H5
 * activity with the game's page as its "url" parameter.
 */
package com.sollelia.sollelia.module.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.explore.activity.GameCenterActivity;
import com.sollelia.sollelia.module.explore.databinding.ExploreActivityGameCenterItemBinding;
import com.sollelia.sollelia.module.home.HepTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game centre lists the games, the wheel with the user's draws left on it, and opens the one picked. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameCenterTest extends HepTests {
    @Test
    public void listsGamesAndOpensOne() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
        GameCenterActivity games = PayTests.launch(GameCenterActivity.class, null, null);
        // The list has no id lookup here; it is found by its type among the window's views.
        RecyclerView list = HepTests.find(games.getWindow().getDecorView(), RecyclerView.class);
        // At least two rows, because rows 0 and 1 are both read below.
        assertTrue(PayTests.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 3000));
        assertTrue(server.requests().contains("GET /app/activecenter/gameCenter"));
        // one draw on the lottery wheel for each order the user has not drawn for yet: five
        android.view.View wheel = HepTests.row(list, 0);
        assertEquals(android.view.View.VISIBLE, wheel.findViewById(R.id.tv_bubble).getVisibility());
        assertEquals("5", PayTests.text(wheel.findViewById(R.id.tv_bubble)));
        // Row 1 is built with data binding, so its fields are read from the binding rather than by
        // id.
        ExploreActivityGameCenterItemBinding row = DataBindingUtil.getBinding(HepTests.row(list, 1));
        assertEquals("答题赢积分", PayTests.text(row.tvPrice));

        // Cleared so the intent checked next can only come from the tap on row 1.
        PayTests.clearStarted();
        com.sollelia.sollelia.module.user.MineTabTest.touch(games, HepTests.rowInSight(list, 1));
        Intent next = PayTests.nextStarted(1000);
        assertEquals("com.sollelia.sollelia.module.lib.core.base.H5Activity", next.getComponent().getClassName());
        // The page to load is passed to the H5 activity under the "url" key.
        assertEquals("https://m.platform.example/html/newwap/game/quiz.html", PayTests.params(next).get("url"));
    }
}
