package com.sollelia.activity;

import static com.sollelia.activity.TabShellTest.shown;
import static com.sollelia.activity.TabShellTest.tap;
import static com.sollelia.activity.TabShellTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.server.XsServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.ui.viewEnum.TabSubViewEnum;

import java.util.stream.StreamSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** X9 (the mine tab: account, its cards and security) and X10 (the more tab) of the tab shell. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabsTest {
    private AppServer server;
    private SolleliaTabAct tabs;

    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
        XsTests.signIn();
        tabs = XsTests.launchTabs();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void type(int id, String text) {
        ((EditText) view(tabs, id)).setText(text);
    }

    @Test
    public void mineTabShowsTheAccountAndChangesTheLoginPassword() throws Exception {
        tap(tabs.findViewById(R.id.menubar_mine));
        assertEquals(TabSubViewEnum.MYXSTABSUBVIEW, shown(tabs));
        TextView nick = (TextView) view(tabs, R.id.tv_nick);
        assertTrue(PayTests.runUntil(() -> "小林".equals(nick.getText().toString()), 5000));
        long cards = StreamSupport.stream(PayServerData.coll(server, "cards").spliterator(), false)
                .filter(c -> "10001".equals(c.getAsJsonObject().get("userId").getAsString())).count();
        assertEquals(cards + "张", ((TextView) view(tabs, R.id.tv_bank_card_num)).getText().toString());

        view(tabs, R.id.rl_password_manage).performClick();
        view(tabs, R.id.rl_change_login_password).performClick();
        assertEquals(TabSubViewEnum.MORETABCHANGEPASSWORDSUBVIEW, shown(tabs));
        type(R.id.et_input_old_password, XsTests.PASSWORD);
        type(R.id.et_input_new_password_1, "new12345");
        type(R.id.et_input_new_password_2, "new12346");
        view(tabs, R.id.tv_confirm_change).performClick();
        assertTrue(ShadowToast.showedToast("\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4"));
        type(R.id.et_input_new_password_2, "new12345");
        view(tabs, R.id.tv_confirm_change).performClick();
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("\u4fee\u6539\u5bc6\u7801\u6210\u529f"), 5000));
        assertEquals(TabSubViewEnum.MYXSTABPASSWORDMANAGEMENTSUBVIEW, shown(tabs));
        assertEquals(com.sollelia.server.XsServerData.md5("new12345"),
                PayServerData.find(server, "users", "mobile", XsTests.MOBILE).get("password").getAsString());
    }

    @Test
    public void cardPageListsTheDepositoryCards() throws Exception {
        tap(tabs.findViewById(R.id.menubar_mine));
        view(tabs, R.id.rl_bank_card).performClick();
        assertEquals(TabSubViewEnum.MYXSTABCARDSUBVIEW, shown(tabs));
        assertTrue(PayTests.runUntil(() -> {
            android.widget.ListView cards = (android.widget.ListView) view(tabs, R.id.lv_card_container);
            return cards != null && cards.getAdapter() != null && cards.getAdapter().getCount() == 1;
        }, 5000));
    }

    @Test
    public void moreTabChecksForUpdatesAndOpensItsPages() throws Exception {
        tap(tabs.findViewById(R.id.menubar_more));
        view(tabs, R.id.rl_check_new_version).performClick();
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("已是最新版本"), 5000));
        XsServerData.obj(server, "xsVersion").addProperty("versionCode", 2);
        view(tabs, R.id.rl_check_new_version).performClick();
        assertTrue(PayTests.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 5000));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        update.dismiss();

        view(tabs, R.id.rl_more_about).performClick();
        assertEquals(TabSubViewEnum.ABOUTVIEW, shown(tabs));
        tabs.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(TabSubViewEnum.MOREVIEW, shown(tabs));
        view(tabs, R.id.rl_more_help).performClick();
        assertEquals(AppHelpActivity.class.getName(), PayTests.nextStarted(0).getComponent().getClassName());
    }
}
