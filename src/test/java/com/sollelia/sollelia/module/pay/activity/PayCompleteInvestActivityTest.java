/*
 * Opens the completion screen that an authorize investment leads to, using that investment's own
 * intent. After the screen asks the server for the order's success data, the test checks the
 * product name, the three images with real drawables, the bought product's share and a recommended
 * product row. That row's button must open its pay page. A draw on the prize grid must show the
 * prize name stored on the server order, and the complete button must return to the main screen's
 * products page. Two more tests cover copying the customer service WeChat id from the QR code
 * dialog, and opening without a result.
 */
package com.sollelia.sollelia.module.pay.activity;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.sollelia.sollelia.module.lib.core.model.InvestResult;

/** The completion screen an investment opens loads its page and leads on to the products. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PayCompleteInvestActivityTest extends SignedIn {
    @Test
    public void showsTheInvestmentAndGoesOnToTheProducts() throws Exception {
        // The investment's started intent is reused whole as the launch intent, so the screen gets
        // exactly the extras the pay flow gives it.
        Intent intent = investInAuthorizeProduct();
        InvestResult result = (InvestResult) params(intent).get("investResult");
        PayCompleteInvestActivity screen = launch(PayCompleteInvestActivity.class, intent);
        // The page's data request carries the order's orderEncryption in its path; content checks
        // wait until it has been made.
        assertTrue(runUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /app/autProduct/buySuccessShow/"
                + result.getOrderEncryption())), 5000));
        run(300);
        assertNotNull(findText(screen.getWindow().getDecorView(), result.getName()));
        assertTrue(runUntil(() -> screen.findViewById(R.id.iv_share_red_packet).isShown(), 2000));
        // A drawable with a width greater than 0 means the image has been given real art with a
        // size, not just a placeholder view.
        for (int id : new int[] {R.id.iv_invest_status, R.id.iv_qr_code, R.id.iv_share_red_packet}) { // each shows its art
            android.widget.ImageView image = screen.findViewById(id);
            assertTrue(image.isShown() && image.getDrawable() != null && image.getDrawable().getBounds().width() > 0);
        }
        // the bought product's share of the order, and the recommended products
        assertNotNull(findText(screen.getWindow().getDecorView(), "100%"));
        assertNotNull(findText(screen.getWindow().getDecorView(), "安心委托 180天"));
        // Climbs from the text to the view whose parent is the RecyclerView, which is the whole
        // row.
        View row = findText(screen.getWindow().getDecorView(), "安心委托 180天");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        // The row's shown texts joined with spaces must read as rate, its label, term and its
        // label in this order.
        assertTrue(String.join(" ", shownTexts(row)).contains("9.6 % 预期年化利率 180 天 锁定期"));
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, row.findViewById(R.id.bt_button)); // 立即出借 opens its pay page
        // The row's button starts the authorize pay screen within two seconds.
        assertEquals(AuthorizePayOrderActivity.class.getName(), nextStarted(2000).getComponent().getClassName());
        // the prize grid: eight prizes around the draw control, whose touch draws the prize the stand-in gives the order
        com.sollelia.sollelia.module.lib.core.widget.lotterybox.LotteryBox box = screen.findViewById(R.id.lottery_box);
        assertNotNull(findText(box, "再接再厉"));
        // Adapter position 4 of the grid holds the draw control whose image is tapped.
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen,
                box.binding.boxRecyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_lottery_item_image));
        // Waits up to 15 seconds, because the detail layout shows only after the draw has run.
        assertTrue(runUntil(box.binding.detailLayout::isShown, 15000));
        // The prize id stored on the server order is looked up in the content's lottery list, and
        // the matching entry's name must be the one shown. If no id matches, nothing is asserted.
        String prize = com.sollelia.server.PayServerData.find(server, "orders", "orderEncryption", result.getOrderEncryption()).get("prize").getAsString();
        for (com.google.gson.JsonElement p : com.sollelia.server.PayServerData.obj(server, "content").getAsJsonArray("lottery"))
            if (prize.equals(p.getAsJsonObject().get("id").getAsString())) assertEquals(p.getAsJsonObject().get("name").getAsString(), text(box.binding.nameText));

        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, screen.findViewById(R.id.tv_complete));
        Intent next = nextStarted(2000);
        assertEquals("com.sollelia.sollelia.activity.MainActivity", next.getComponent().getClassName());
        // The page extra picks the products page on the main screen.
        assertEquals("PRODUCT", params(next).get("page"));
    }

    @Test
    public void showsTheServiceQrCodeAndCopiesTheWeChatId() throws Exception {
        Intent intent = investInAuthorizeProduct();
        PayCompleteInvestActivity screen = launch(PayCompleteInvestActivity.class, intent);
        View qrCode = screen.findViewById(R.id.rl_qr_code);
        // The listener is set only after the screen's data arrives, so the test waits for it
        // before tapping.
        assertTrue(runUntil(qrCode::hasOnClickListeners, 5000));

        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, qrCode);
        assertTrue(runUntil(() -> dialog() != null && dialog().findViewById(R.id.bt_copy) != null, 2000));
        assertTrue(runUntil(() -> findText(dialog().getWindow().getDecorView(), "专属客服") != null, 2000));
        dialog().findViewById(R.id.bt_copy).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the id shown in the dialog.
        assertEquals("专属客服", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号复制成功", latestToast());
    }

    @Test
    public void opensAnAuthorizeOrderWithoutAnInvestResult() throws Exception {
        // With the AUTHORIZE type and no result, the complete button must still show.
        PayCompleteInvestActivity screen = launch(PayCompleteInvestActivity.class, map(), "AUTHORIZE");
        run(300);
        assertTrue(screen.findViewById(R.id.tv_complete).isShown());
    }
}
