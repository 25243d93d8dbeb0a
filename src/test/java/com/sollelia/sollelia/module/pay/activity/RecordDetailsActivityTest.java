/*
 * Opens the fund records of the RECHARGE kind and waits for the summary line. The summary must
 * count the one recharge and total its amount, the row must show the amount with a plus sign, and
 * the request path must name the kind.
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

/** The fund records of one kind, with their summary, and the switch to the withdraw progress. */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailsActivityTest extends SignedIn {
    @Test
    public void listsTheRechargesWithTheirSummary() throws Exception {
        // The type argument RECHARGE picks the record kind and appears in the request path checked
        // below.
        RecordDetailsActivity screen = launch(RecordDetailsActivity.class, null, "RECHARGE");
        TextView summary = screen.findViewById(R.id.tv_summary);
        assertTrue(runUntil(() -> summary.isShown() && text(summary).length() > 0, 5000));
        // One recharge of 80000.00 gives the count 1 and the total 80000.00.
        assertEquals("共充值1笔，合计80000.00元", text(summary));
        View root = screen.getWindow().getDecorView();
        assertTrue(runUntil(() -> findText(root, "+80000.00") != null, 2000));
        // The path carries the kind followed by 1 and 10.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /app/my/record/fundRecord/RECHARGE/1/10")));
    }
}
