/*
 * Checks the order search flow end to end. Opening the search screen loads the query history; the
 * typed key, sent with the keyboard's search action, starts the result screen with that key. The
 * result list must hold only orders whose names contain the key, and exited order 5004 must show
 * its status in words.
 */
package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.product.activity.ProductOrderSearchActivity;
import com.sollelia.sollelia.module.product.activity.ProductOrderSearchResultActivity;
import com.sollelia.sollelia.module.product.model.ProjectOrderBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs with Robolectric's default screen size, unlike the sibling tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductOrderSearchActivityTest {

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

    /** A typed key searches my orders; the result screen lists the orders that match it. */
    @Test
    public void searchListsTheMatchingOrders() throws Exception {
        // Opening the screen alone must fetch the saved search records.
        ProductOrderSearchActivity search = ProductTests.open(ProductOrderSearchActivity.class, null, null, 1000);
        assertTrue(ProductTests.requested(server, "autorder/listQueryRecords"));
        EditText input = search.findViewById(R.id.search_edit_text);
        input.setText("安心");
        // The keyboard's search action, not a button, is what starts the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = PayTests.nextStarted(500);
        assertEquals(ProductOrderSearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("安心", ProductTests.params(next).get("key"));

        // The result screen is built from the very intent the search started, so it receives the
        // same key param.
        ProductOrderSearchResultActivity result = Robolectric.buildActivity(ProductOrderSearchResultActivity.class, next).setup().get();
        PayTests.run(1500);
        BaseQuickAdapter<?, ?> list = ProductTests.listOf(result.getWindow().getDecorView());
        assertTrue(list.getData().size() > 0);
        for (Object order : list.getData()) {
            assertTrue(((ProjectOrderBean) order).getName().contains("安心"));
        }
        // the exited order's row says so in words
        int exited = 0;
        while (!"5004".equals(((ProjectOrderBean) list.getData().get(exited)).getOrderId())) exited++;
        // The index is shifted by the header count to reach the row on screen, and that row's
        // shown texts must include "已退出".
        assertTrue(PayTests.shownTexts(com.sollelia.sollelia.module.home.HepTests.rowInSight(list.getRecyclerView(), exited + list.getHeaderLayoutCount())).contains("已退出"));
    }
}
