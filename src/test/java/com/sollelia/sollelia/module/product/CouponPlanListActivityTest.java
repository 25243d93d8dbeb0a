/*
 * Opens the list of products that a coupon can be used on, passing a store id and a coupon type,
 * and checks that the request path carries the store id. It scans the adapter's data for the first
 * authorize product and checks that its row offers to invest, while product 103's row shows it as
 * full. It then touches the open row and checks that the pay order screen is started for that
 * product's goodsId.
 */
package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity;
import com.sollelia.sollelia.module.product.activity.CouponPlanListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponPlanListActivityTest {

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

    /** A coupon lists the products it can be used on, open or full; an entrusted plan opens its order page. */
    @Test
    public void couponProductOpensItsOrderPage() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", "1");
        params.put("typeName", "加息券");
        // The store id given here is what appears at the end of the request path checked next.
        CouponPlanListActivity screen = ProductTests.open(CouponPlanListActivity.class, params, null, 1500);
        assertTrue(ProductTests.requested(server, "usercoupon/plan/list/1"));

        BaseQuickAdapter<?, ?> list = ProductTests.listOf(screen.getWindow().getDecorView());
        int row = 0;
        while (!"AUTHORIZE".equals(((ProductBean) list.getData().get(row)).getGoodsType())) row++;
        ProductBean product = (ProductBean) list.getData().get(row);
        // an open product offers to invest; a sold-out one (103) is full
        android.widget.TextView button = OrderListTest.row(list, row).findViewById(R.id.bt_button);
        assertEquals("立即投标", button.getText().toString());
        assertTrue(button.isEnabled());
        int full = 0;
        while (!"103".equals(((ProductBean) list.getData().get(full)).getGoodsId())) full++;
        assertEquals("已约满", ((android.widget.TextView) OrderListTest.row(list, full).findViewById(R.id.bt_button)).getText().toString());
        // Adding the header count turns the data index into the recycler position before touching.
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, com.sollelia.sollelia.module.home.HepTests.rowInSight(list.getRecyclerView(), row + list.getHeaderLayoutCount()));
        // Only the started intent is checked; the pay order screen itself is not built here.
        Intent next = PayTests.nextStarted(500);
        assertEquals(AuthorizePayOrderActivity.class.getName(), next.getComponent().getClassName());
        // The goodsId passed on must be the one from the touched row's product.
        assertEquals(product.getGoodsId(), ProductTests.params(next).get("goodsId"));
    }
}
