/*
 * Checks that the product tab lists the loan subjects the server returns and that tapping a row
 * starts the subject detail screen for that subject. It opens MainActivity on product tab 1, moves
 * its pager to page 1, finds the list that holds ProductItemBean items, and compares the started
 * intent with the first item.
 */
package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.product.activity.SubjectDetailActivity;
import com.sollelia.sollelia.module.product.model.ProductItemBean;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.user.MineTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductTabTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = PayTests.startServer();
        ProductTests.signIn(server, "13800000001");
    }

    @After
    public void stopServer() throws Exception {
        PayTests.stop(server);
    }

    /** The product tab lists the loan subjects the server sells; a row opens that subject. */
    @Test
    public void loanSubjectTabOpensTheSubjectTapped() throws Exception {
        // The 1.5 s run after the tab change lets the groups request finish before it is asserted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabChange(1);
        PayTests.run(1500);
        assertTrue(ProductTests.requested(server, "homepage/groups"));

        ViewPager pages = main.findViewById(R.id.vp_pages);
        pages.setCurrentItem(1, false);
        PayTests.run(1500);
        // The page can contain several lists, so the list is picked by the type of its items
        // rather than taking the first RecyclerView found.
        BaseQuickAdapter<?, ?> list = ProductTests.listOf(((ListPagerAdapter) pages.getAdapter()).getPrimaryItem(), ProductItemBean.class);
        ProductItemBean first = (ProductItemBean) list.getData().get(0);
        // The server's first subject on this page has goods type ACTIVE.
        assertEquals("ACTIVE", first.getGoodsType());

        // Cleared so that nextStarted returns only the intent started by this row tap.
        PayTests.clearStarted();
        MineTabTest.scrollAndTouch(main, HepTests.rowInSight(list.getRecyclerView(), list.getHeaderLayoutCount()));
        Intent next = PayTests.nextStarted(500);
        assertEquals(SubjectDetailActivity.class.getName(), next.getComponent().getClassName());
        // The goodsId carried by the intent must match the tapped row's item, so the screen opens
        // the subject that was tapped.
        assertEquals(first.getGoodsId(), ProductTests.params(next).get("goodsId"));
    }
}
