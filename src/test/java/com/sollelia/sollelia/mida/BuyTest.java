package com.sollelia.sollelia.mida;

import static com.sollelia.sollelia.mida.MidATests.awaitPage;
import static com.sollelia.sollelia.mida.MidATests.page;
import static com.sollelia.sollelia.module.pay.PayTests.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.sollelia.server.AppServer;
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

/** The buy page: a user who may not buy yet is shown why on the notice page. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = MidATests.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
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
}
