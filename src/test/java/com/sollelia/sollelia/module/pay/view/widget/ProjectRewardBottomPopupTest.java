/*
 * Opens the authorize pay order page, touches its labels row, and checks that the popup lists the
 * product's labels with their explanations.
 */
package com.sollelia.sollelia.module.pay.view.widget;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The labels popup of the pay order page lists each label of the product with its explanation. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProjectRewardBottomPopupTest extends SignedIn {
    @Test
    public void listsTheProductLabels() throws Exception {
        AuthorizePayOrderActivity screen = openAuthorizePayOrder();
        TextView confirm = screen.findViewById(R.id.bb_confirm);
        View labels = screen.findViewById(R.id.ll_reward);
        // The labels row must be on screen for this order, or the touch below would miss it.
        assertTrue(labels.isShown());

        // scrollAndTouch brings the row into view before touching it, as a user would.
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, labels);
        View root = screen.getWindow().getDecorView();
        // The explanation appears only after the popup opens, so it is polled; the label name
        // beside it is then expected at once.
        assertTrue(runUntil(() -> findText(root, "可使用满减券") != null, 2000));
        assertNotNull(findText(root, "可用券"));
    }
}
