package com.sollelia.sollelia.mida;

import static com.sollelia.sollelia.mida.MidATests.awaitPage;
import static com.sollelia.sollelia.mida.MidATests.page;
import static com.sollelia.sollelia.module.pay.PayTests.latestToast;
import static com.sollelia.sollelia.module.pay.PayTests.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The buy page: buying from the home page through to the server's order, and a user who may not buy yet shown why. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = MidATests.startServer();
    }

    @After
    public void tearDown() throws Exception {
        MidATests.stop(server);
    }

    @Test
    public void userWithoutRealNameSeesTheNotice() throws Exception {
        MidATests.signIn("13800000002", MidATests.PASSWORD);
        SolleLiaActivity main = MidATests.start(SolleLiaActivity.class);
        UiManager.getUiManager().changeView(main, EnumTab.BUYVIEW, null);
        awaitPage(15);
        assertTrue(server.requests().toString(), runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "在购买前您需要完善一些信息".equals(String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 5000));
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitPage(34);
        assertEquals(View.VISIBLE, page().getView().findViewById(R.id.rl_allow).getVisibility());
    }

    @Test
    public void buyFromTheHomePage() throws Exception {
        MidATests.signIn("13900000003", MidATests.PASSWORD); // holds no plan yet: a first purchase
        SolleLiaActivity main = MidATests.start(SolleLiaActivity.class);
        awaitPage(100);
        View buy = main.findViewById(R.id.iv_buy);
        long t = android.os.SystemClock.uptimeMillis();
        buy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        buy.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        awaitPage(15);
        android.widget.ListView list = (android.widget.ListView) page().getView().findViewById(R.id.lv_user_appraise);
        View header = null; // the purchase form above the comments
        for (int i = 0; header == null || header.findViewById(R.id.tv_account_left) == null; i++) header = list.getAdapter().getView(i, null, list);
        TextView left = (TextView) header.findViewById(R.id.tv_account_left);
        assertTrue(server.requests().toString(), runUntil(() -> "账户余额：20000.00元".equals(left.getText().toString()), 5000));
        ((EditText) header.findViewById(R.id.et_input_amount)).setText("3000");
        header.findViewById(R.id.iv_checkbox).performClick();
        header.findViewById(R.id.tv_confirm_buy).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认购买3000元云帆计划？", String.valueOf(org.robolectric.Shadows.shadowOf(confirm).getMessage()));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(server.requests().toString(), runUntil(() -> PayServerData.coll(server, "xsOrders").toString().contains("\"planId\":\"1\""), 5000));
        assertTrue(runUntil(() -> "账户余额：17000.00元".equals(left.getText().toString()), 5000));
        assertEquals("理财计划购买成功", latestToast());
    }
}
