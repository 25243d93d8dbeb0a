/*
 * Robolectric tests, signed in through SignedIn, for the coupon market, the user's own coupon
 * listings and the coupon picker on the pay order page. The coupons helper finds the screen's
 * CouponBean list by polling its decor view. rowOf maps a coupon id or goods id to an adapter
 * index. tapInRow adds the header count to reach the row's child view. Tests edit the server's
 * coupons collection where needed, drive the screens, and then check server state: red packet
 * balance, coupon count, coupon status and account balance.
 */
package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.lib.core.model.CouponBean;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.MenuItem;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity;
import com.sollelia.sollelia.module.product.ProductTests;
import com.sollelia.sollelia.module.user.activity.CouponActivity;
import com.sollelia.sollelia.module.user.activity.CouponMarketActivity;
import com.sollelia.sollelia.module.user.activity.CouponSellActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coupon market (buy with red packet points, list and reprice one's own), picking coupons at checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CouponJobsTest extends SignedIn {
    /** The list of coupons under the screen (popups included) once it holds one, else null. */
    private static BaseQuickAdapter<?, ?> coupons(Activity screen) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        // The poll's result is ignored. If no list appears within 5000 ms, the second lookup
        // returns null and the caller fails on it.
        runUntil(() -> ProductTests.listOf(root, CouponBean.class) != null, 5000);
        return ProductTests.listOf(root, CouponBean.class);
    }

    /** Taps a child view of a row, as its user does. */
    private static void tapInRow(Activity screen, BaseQuickAdapter<?, ?> list, int row, int id) throws InterruptedException {
        // Adapter positions include header views, so the header count is added. rowInSight scrolls
        // that position into view before its child is found.
        MineTabTest.scrollAndTouch(screen, HepTests.rowInSight(list.getRecyclerView(), row + list.getHeaderLayoutCount()).findViewById(id));
    }

    private static int rowOf(BaseQuickAdapter<?, ?> list, String id) {
        for (int i = 0; i < list.getData().size(); i++) {
            CouponBean c = (CouponBean) list.getData().get(i);
            // Matches either the coupon id or the goods id, since a row may carry either. The
            // first match wins.
            if (id.equals(c.getId()) || id.equals(c.getGoodsId())) return i;
        }
        throw new AssertionError("no coupon " + id);
    }

    /** From the wallet to the market, filter by type, buy a coupon with red packet points. */
    @Test
    public void buysACouponOnTheMarket() throws Exception {
        CouponActivity wallet = launch(CouponActivity.class, map("type", "COUPON"), null);
        assertTrue(runUntil(() -> wallet.findViewById(R.id.tv_market) != null, 3000));
        MineTabTest.touch(wallet, wallet.findViewById(R.id.tv_market));
        Intent next = nextStarted(1000);
        // Checks the wallet's market tap started the market screen before an activity is built
        // from that intent.
        assertEquals(CouponMarketActivity.class.getName(), next.getComponent().getClassName());
        CouponMarketActivity market = launch(CouponMarketActivity.class, next);

        View root = market.getWindow().getDecorView();
        // Tapping the 全部类型 label opens the type dropdown, whose MenuItem list is looked up next.
        MineTabTest.touch(market, findText(root, "全部类型"));
        BaseQuickAdapter<?, ?> types = ProductTests.listOf(root, MenuItem.class);
        int row = 0;
        while (!"抵扣券".equals(((MenuItem) types.getData().get(row)).getItemName())) row++;
        MineTabTest.touch(market, HepTests.rowInSight(types.getRecyclerView(), row + types.getHeaderLayoutCount()));
        // Choosing 抵扣券 reloads the market with a POST whose request carries COUPONS_DISCOUNT.
        assertTrue(runUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /app/redPacket/list") && r.contains("COUPONS_DISCOUNT")), 5000));
        // Gives the filtered response time to bind before the list is read.
        run(300);
        BaseQuickAdapter<?, ?> list = coupons(market);
        assertEquals(1, list.getData().size());
        CouponBean good = (CouponBean) list.getData().get(0);
        assertEquals("抵扣券", good.getCouponType());

        int owned = PayServerData.coll(server, "coupons").size();
        // The row's btn_look starts the purchase, and the payment password is typed next.
        tapInRow(market, list, 0, R.id.btn_look);
        typePassword("123456");
        assertTrue(runUntil(market::isFinishing, 5000));
        // The buyer's red packet points drop to 25.00, read from the server's user record as a
        // string.
        assertEquals("25.00", user(server).get("redbagBalance").getAsString());
        assertEquals(owned + 1, PayServerData.coll(server, "coupons").size());
    }

    /** From the launcher, 发现's 优惠券中心; the market's 积分明细 shows the stand-in's page of the user's points. */
    @Test
    public void marketShowsThePointsLog() throws Exception {
        // Marks the guide as seen so that launching the app goes straight to the main screen.
        com.sollelia.sollelia.module.lib.core.util.SpUtil.saveDefaultBoolean("is_first_in", true); // the guide was seen at an earlier launch
        com.sollelia.sollelia.AppTask task = com.sollelia.sollelia.AppTask.launch();
        tapText(task.top().getWindow().getDecorView(), "发现");
        task.settle();
        tapText(task.top().getWindow().getDecorView(), "优惠券中心");
        // settle returns the screen now on top, which is the market opened by the 优惠券中心 tap.
        CouponMarketActivity market = (CouponMarketActivity) task.settle();
        assertTrue(coupons(market).getData().size() > 0);
        clearStarted();
        MineTabTest.touch(market, findText(market.getWindow().getDecorView(), "积分明细"));
        // The points log opens as a page through an intent, and its text must contain the expected
        // points entry.
        assertTrue(com.sollelia.sollelia.module.product.OrderListTest.page(nextStarted(1000)).contains("当前积分500。2026-11-30 10:00:00 第11期瓜分积分+120"));
        task.close();
    }

    /** A normal coupon bound in a row that showed a delay coupon gets the plain white card back. */
    @Test
    public void aNormalCouponInADelayCouponsRowIsDrawnPlain() throws Exception {
        // Flags coupon 905 on the server so its row is drawn in the delay-coupon style, whose
        // background is not a ColorDrawable.
        PayServerData.find(server, "coupons", "id", "905").addProperty("issue", true);
        CouponMarketActivity market = launch(CouponMarketActivity.class, null, null);
        BaseQuickAdapter<?, ?> list = coupons(market);
        assertTrue(runUntil(() -> list.getData().size() > 1, 5000));
        RecyclerView.ViewHolder row = list.getRecyclerView().getChildViewHolder(
                HepTests.rowInSight(list.getRecyclerView(), rowOf(list, "905") + list.getHeaderLayoutCount()));
        View card = row.itemView.findViewById(R.id.rl_coupon);
        assertFalse(card.getBackground() instanceof ColorDrawable);
        ((RecyclerView.Adapter) list).onBindViewHolder(row, rowOf(list, "MG1") + list.getHeaderLayoutCount());
        assertTrue(card.getBackground() instanceof ColorDrawable);
        // 0xFFFFFFFF is opaque white.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) card.getBackground()).getColor());
    }

    /** One's own listing is repriced up to the suggested price times the multiple, no higher. */
    @Test
    public void repricesAListingWithinTheSuggestedPrice() throws Exception {
        // Puts coupon 902 up for sale at 20 through the server API, so it appears among the user's
        // listings.
        getData(server.baseUrl() + "usercoupon/sellMyCoupon/902/20");
        CouponSellActivity mine = launch(CouponSellActivity.class, null, null);
        BaseQuickAdapter<?, ?> list = coupons(mine);
        tapInRow(mine, list, rowOf(list, "902"), R.id.tv_edit);
        TextView price = mine.findViewById(R.id.edit_text);
        price.setText("31");
        MineTabTest.touch(mine, mine.findViewById(R.id.btn_ok));
        // 31 is above the cap of 30 points, so the toast refuses it. 30 itself is accepted below.
        assertEquals("出售价格不能高于30积分", latestToast());
        price.setText("30");
        MineTabTest.touch(mine, mine.findViewById(R.id.btn_ok));
        // the listing is repriced and the list shows the new price
        assertTrue(runUntil(() -> "30".equals(((CouponBean) list.getData().get(rowOf(list, "902"))).getPoint()), 5000));
    }

    private AuthorizePayOrderActivity orderPage(String amount) throws Exception {
        AuthorizePayOrderActivity screen = openAuthorizePayOrder();
        TextView confirm = screen.findViewById(com.sollelia.sollelia.module.pay.R.id.bb_confirm);
        ((com.sollelia.sollelia.module.pay.view.widget.NumControllerView) screen.findViewById(com.sollelia.sollelia.module.pay.R.id.ncv_num_controller))
                .getEditText().setText(amount);
        // The quantity drives the total, e.g. 1000 gives 确认支付1000.00元. The current text is the
        // failure message.
        assertTrue(text(confirm), runUntil(() -> text(confirm).equals("确认支付" + amount + ".00元"), 5000));
        // Opens the coupon picker, which the calling tests read with coupons.
        MineTabTest.scrollAndTouch(screen, screen.findViewById(com.sollelia.sollelia.module.pay.R.id.lrl_coupon));
        return screen;
    }

    /** The coupon picker of the order page; the coupon chosen lowers the payment. */
    @Test
    public void aChosenCouponLowersThePayment() throws Exception {
        AuthorizePayOrderActivity screen = orderPage("1000");
        BaseQuickAdapter<?, ?> list = coupons(screen);
        tapInRow(screen, list, rowOf(list, "901"), R.id.sv_check_status);
        // Closes the picker, and the order page then recomputes the payment.
        MineTabTest.touch(screen, screen.findViewById(R.id.btn_confirm));
        run(300);
        TextView confirm = screen.findViewById(com.sollelia.sollelia.module.pay.R.id.bb_confirm);
        // Coupon 901 takes 10 off the 1000 order, so 990.00 is due.
        assertEquals("确认支付990.00元", text(confirm));
        assertNotNull(findText(screen.getWindow().getDecorView(), "已选择1张"));

        // paid with the coupon: 990 from the balance, the coupon used
        double before = user(server).get("balance").getAsDouble();
        ((com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection) screen.findViewById(com.sollelia.sollelia.module.pay.R.id.as_agreement)).setChecked(true);
        MineTabTest.touch(screen, confirm);
        typePassword("123456");
        // A started intent marks the end of payment. Up to 8000 ms is allowed for it.
        assertNotNull(nextStarted(8000));
        // The balance falls by exactly 990, within 0.001 for double rounding.
        assertEquals(before - 990, user(server).get("balance").getAsDouble(), 0.001);
        assertEquals("USED", PayServerData.find(server, "coupons", "id", "901").get("status").getAsString());
    }

    /** A coupon whose minimum the order does not reach is not offered. */
    @Test
    public void anOrderBelowTheMinimumCannotTakeTheCoupon() throws Exception {
        AuthorizePayOrderActivity screen = orderPage("500");
        BaseQuickAdapter<?, ?> list = coupons(screen);
        // At 500, only coupon 908 is offered. Coupon 901, usable on the 1000 order, is left out.
        assertEquals(1, list.getData().size());
        assertEquals("908", ((CouponBean) list.getData().get(0)).getId());
    }

    /** A discount coupon (折扣券) and a deduction coupon (抵扣券) can't go on one order. */
    @Test
    public void aDiscountAndADeductionCouponDoNotMix() throws Exception {
        // Copies coupon 901 so its other fields match, then changes only the id and type. deepCopy
        // keeps 901 itself unchanged.
        JsonObject reduced = PayServerData.find(server, "coupons", "id", "901").deepCopy();
        reduced.addProperty("id", "911");
        reduced.addProperty("couponType", "COUPONS_REDUCED");
        PayServerData.coll(server, "coupons").add(reduced);
        AuthorizePayOrderActivity screen = orderPage("1000");
        BaseQuickAdapter<?, ?> list = coupons(screen);
        tapInRow(screen, list, rowOf(list, "901"), R.id.sv_check_status);
        tapInRow(screen, list, rowOf(list, "911"), R.id.sv_check_status);
        assertEquals("折扣券不能和抵扣券同时使用", latestToast());
        // The refused coupon stays unchecked, so only 901 remains selected.
        assertFalse(((CouponBean) list.getData().get(rowOf(list, "911"))).isChecked());
    }
}
