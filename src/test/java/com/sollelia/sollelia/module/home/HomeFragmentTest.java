package com.sollelia.sollelia.module.home;

import static com.sollelia.sollelia.module.home.HepTests.OLD_USER;
import static com.sollelia.sollelia.module.home.HepTests.NEW_USER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.home.adapter.HomeProductAdapter;
import com.sollelia.sollelia.module.home.fragment.HomeFragment;
import com.sollelia.sollelia.module.home.model.HomeProductSectionBean;
import com.sollelia.sollelia.module.user.MineTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The home tab of the main screen, its feed by user status and the gates of a product row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFragmentTest extends HepTests {
    /**
     * Picks the home tab by type among the attached fragments; when none is attached it returns
     * null, and homeList then fails on getView.
     */
    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        return null;
    }

    /** Opens the main screen and waits for the home tab to bind the feed; returns its list. */
    static RecyclerView homeList(MainActivity main) throws InterruptedException {
        // Needs the activity already set up, since the fragment's view must exist before the list
        // can be found in it.
        RecyclerView list = home(main).getView().findViewById(R.id.home_recycler_view);
        // Polls every 50 ms for up to 5000 ms until the list holds a HomeProductAdapter with at
        // least one section; if that never happens the test fails here.
        assertTrue(PayTests.runUntil(() -> list.getAdapter() instanceof HomeProductAdapter
                && ((HomeProductAdapter) list.getAdapter()).getData().size() > 0, 5000));
        // the tab's first show and its resume both load; the later answer binds a new adapter
        PayTests.run(1000);
        return list;
    }

    /**
     * Skips header sections and rows without a product, compares the id as a string, then adds the
     * header view count because adapter positions count header views first; data index 2 with one
     * header view gives position 3.
     */
    static int rowOf(HomeProductAdapter adapter, String goodsId) {
        List<HomeProductSectionBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isHeader && data.get(i).t != null && goodsId.equals(String.valueOf(data.get(i).t.getGoodsId()))) {
                return i + adapter.getHeaderLayoutCount();
            }
        }
        // Fails with the goods id rather than returning a position that would touch the wrong row.
        throw new AssertionError("no row for goods " + goodsId);
    }

    @Test
    public void oldUserSeesFeedAndRowOpensPayOrder() throws Exception {
        // Signing in comes first so the screen's first feed load already carries the signed-in
        // user.
        HepTests.signIn(server, OLD_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        HomeProductAdapter adapter = (HomeProductAdapter) list.getAdapter();

        assertTrue(server.requests().contains("POST /app/homepage/product"));
        assertEquals("委托出借", adapter.getData().get(0).getGroupName());
        assertTrue(adapter.getData().get(0).isHeader);
        // an old user gets the header with the news ticker, the novice register steps stay away
        View header = HepTests.rowInSight(list, 0);
        assertTrue(header.findViewById(R.id.home_puf_rolling_msg).getVisibility() == View.VISIBLE);
        // Null means the register container is not in the header's view tree at all, not merely
        // hidden.
        assertEquals(null, header.findViewById(R.id.home_footer_register_container));

        // Drains intents started earlier so the next started intent is the one the row tap
        // produced.
        PayTests.clearStarted();
        MineTabTest.scrollAndTouch(main, HepTests.rowInSight(list, rowOf(adapter, "101")));
        Intent next = PayTests.nextStarted(1000);
        assertEquals("com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity", next.getComponent().getClassName());
        assertEquals("101", PayTests.params(next).get("goodsId"));
        assertEquals("AUTHORIZE", next.getStringExtra("type"));
    }

    @Test
    public void userWithoutDepositAccountIsStoppedAtTheAccountGate() throws Exception {
        HepTests.signIn(server, NEW_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        HomeProductAdapter adapter = (HomeProductAdapter) list.getAdapter();
        // NOT_BANKACCOUNT: the novice header with the register steps on the "open account" step
        View header = HepTests.rowInSight(list, 0);
        androidx.viewpager.widget.ViewPager steps = header.findViewById(R.id.home_footer_view_pager);
        // The register steps pager must rest on index 1, the account step, for a user without a
        // deposit account.
        assertEquals(1, steps.getCurrentItem());

        PayTests.clearStarted();
        MineTabTest.scrollAndTouch(main, HepTests.rowInSight(list, rowOf(adapter, "101")));
        Intent next = PayTests.nextStarted(1000);
        assertEquals("com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity", next.getComponent().getClassName());
    }

    @Test
    public void soldOutProductStaysFullWhenItsCountdownEnds() throws Exception {
        com.google.gson.JsonObject product = com.sollelia.server.PayServerData.find(server, "products", "goodsId", "202");
        product.addProperty("surplusInvestAmount", "0");
        product.addProperty("leftTime", 4000L);
        HepTests.signIn(server, OLD_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);
        HomeProductAdapter adapter = (HomeProductAdapter) list.getAdapter();
        int row = rowOf(adapter, "202");
        android.widget.TextView button = HepTests.rowInSight(list, row).findViewById(R.id.home_product_button);
        assertEquals("已约满", PayTests.text(button));

        // 5000 ms outlasts the 4000 ms countdown, so the button is read again after it has ended.
        PayTests.run(5000);
        assertEquals("已约满", PayTests.text(button));
        // Subtracting the header view count turns the adapter position back into a data index.
        assertEquals(false, adapter.getData().get(row - adapter.getHeaderLayoutCount()).t.isCanJoin());
    }

    @Test
    public void productHeaderBindingHoldsEachHeadersOwnIcon() {
        com.sollelia.sollelia.module.home.databinding.HomeProductHeaderLayoutBinding header = com.sollelia.sollelia.module.home.databinding.HomeProductHeaderLayoutBinding
                .inflate(android.view.LayoutInflater.from(org.robolectric.RuntimeEnvironment.getApplication()));
        assertEquals(R.id.home_header_icon, header.headerIcon.getId());
        assertEquals(R.id.home_header_b_icon, header.headerBIcon.getId());
    }
}
