/*
 * Binds a new card end to end. The card list opens the web bind page. The test fetches that page
 * and posts the bank's form over plain HTTP, sending back unchanged the hidden bizNo, sign and
 * returnurl fields that field scrapes from it. It then makes the web screen reach the return
 * address, hands that screen's result to the list by hand, and expects the new card as the list's
 * second row. The server must hold the card before the return address is reached, so the form is
 * posted first.
 */
package com.sollelia.sollelia.module.pay.activity;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.lib.core.base.H5Activity;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.BankCardBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** "添加银行卡" opens the bank's bind-card page; the card confirmed there shows in the list on return. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BankCardBindTest extends SignedIn {
    /**
     * The card number posted in the form and then looked up on the server and in the list.
     */
    private static final String CARD = "6214830000009876";

    @Test
    public void cardBoundOnTheBanksPageShowsInTheList() throws Exception {
        BankCardListActivity screen = launch(BankCardListActivity.class, null, null);
        RecyclerView list = screen.findViewById(R.id.bank_card_recycler);
        // Waits until the one card the signed-in user starts with has loaded.
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        // before the card list's answer sets its switch, a tap only shows a notice: tap until the page opens
        Intent open = null;
        // Taps at most 50 times, as t counts from 0 to 5000 in steps of 100, and stops at the
        // first activity started.
        for (int t = 0; t < 5000 && open == null; t += 100) {
            com.sollelia.sollelia.module.user.MineTabTest.touch(screen, screen.findViewById(R.id.bank_card_bottom_btn));
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(open != null);
        assertEquals(H5Activity.class.getName(), open.getComponent().getClassName());

        // the page as the web view shows it (no app session): the bank's form, filled in and confirmed
        OkHttpClient browser = new OkHttpClient();
        String page;
        // A fresh OkHttpClient carries no app cookies or headers, so the page is fetched without
        // the app's session, the way the comment above describes.
        try (Response r = browser.newCall(new Request.Builder().url((String) params(open).get("url")).build()).execute()) {
            page = r.body().string();
        }
        FormBody.Builder form = new FormBody.Builder().add("bankName", "建设银行").add("cardNumber", CARD);
        // The three hidden values come from the fetched page; a missing one fails the test inside
        // field.
        for (String name : new String[]{"bizNo", "sign", "returnurl"}) form.add(name, field(page, name));
        try (Response r = browser.newCall(new Request.Builder().url(server.baseUrl() + "bank/confirm").post(form.build()).build()).execute()) {
            assertTrue(r.body().string().contains("绑定银行卡成功"));
        }
        // The stored card record now carries the signed-in user's id.
        assertEquals(USER_ID, PayServerData.find(server, "cards", "cardNumber", CARD).get("userId").getAsString());

        // the web screen reaches the bank's return address, asks for the outcome and closes with it
        H5Activity h5 = launch(H5Activity.class, open);
        WebView web = HepTests.find(h5.getWindow().getDecorView(), WebView.class);
        // Calls the web view client's onPageStarted with the return address directly instead of
        // loading it in the web view.
        shadowOf(web).getWebViewClient().onPageStarted(web, field(page, "returnurl"), null);
        assertTrue(runUntil(h5::isFinishing, 5000));
        // Robolectric does not pass one activity's result to another, so the H5 screen's result
        // code and intent are delivered to the list by hand.
        shadowOf(screen).receiveResult(open, shadowOf(h5).getResultCode(), shadowOf(h5).getResultIntent());
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        // Row 1 follows the card the user already had at row 0.
        BankCardBean added = (BankCardBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1);
        assertEquals(CARD, added.getBankCardNo());
    }

    private static String field(String page, String name) {
        // Matches only name="…" followed by a single space and value="…", in that order; the value
        // may not contain a double quote.
        Matcher m = Pattern.compile("name=\"" + name + "\" value=\"([^\"]*)\"").matcher(page);
        assertTrue(name, m.find());
        // Turns &amp; from the HTML attribute back into &, so a value such as a return address
        // with several query parameters is posted as the server wrote it.
        return m.group(1).replace("&amp;", "&");
    }
}
