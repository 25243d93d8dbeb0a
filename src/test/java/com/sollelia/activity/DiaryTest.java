/*
 * Checks the oldest version's tab shell on the diary screens against a local AppServer after
 * signing in. One test follows the write-diary prompt into the write-diary sub-view, tries to
 * publish with no text and then with text, and counts the server's diary records before and after.
 * The other empties that record list and checks that the timeline's first page leaves no data rows
 * behind.
 */
package com.sollelia.activity;

import static com.sollelia.activity.TabShellTest.shown;
import static com.sollelia.activity.TabShellTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.google.gson.JsonArray;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.ui.TabSubViews.DiaryTabTimeLineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.PromptManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The write-diary sub-view (its tab is not routed) opens in the shell from the dialog offered after joining a plan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiaryTest {
    private AppServer server;
    private SolleliaTabAct tabs;

    @Before
    public void setUp() throws Exception {
        // The server starts before signing in, so the sign-in goes to it, and the tab shell
        // launches last, already signed in.
        server = XsTests.startServer();
        XsTests.signIn();
        tabs = XsTests.launchTabs();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    @Test
    public void diaryAfterJoiningIsWrittenAndPublished() throws Exception {
        // The controller of the tab showing at launch carries the attribute and hosts the dialog.
        AbsTabViewController home = tabs.getTabViewFromEnum(tabs.currentTabEnum);
        home.setAtribute("AtributeFromView2BuyView", "301"); // the plan just joined, as the plan list leaves it
        // The count is taken before publishing, so the end check asks for exactly one new record,
        // not for a fixed total.
        int before = PayServerData.coll(server, "xsDiaries").size();
        PromptManager.showWriteDiaryDialog(home);
        // Accepting the prompt switches the shell to the write-diary sub-view once the main thread
        // has run for a while.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PayTests.run(100);
        assertEquals(TabSubViewEnum.DIARYTABWRITEDIARYSUBVIEW, shown(tabs));

        // The title bar's right button publishes, and it asks for confirmation first.
        XsTests.touch(tabs, tabs.findViewById(R.id.title_bar_right_button));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PayTests.run(100);
        // Two runs let the confirmation's work and then the check of the empty content take their
        // turns on the main thread before the toast is checked.
        PayTests.run(100);
        // With no text the publish is refused with a toast, and nothing is sent.
        assertTrue(ShadowToast.showedToast("请先输入评论内容"));
        ((EditText) view(tabs, R.id.tv_input_content)).setText("加入了向上计划A001期，期待收益。");
        XsTests.touch(tabs, tabs.findViewById(R.id.title_bar_right_button));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PayTests.run(100);
        assertTrue(PayTests.runUntil(() -> ShadowToast.showedToast("评论发布成功"), 5000));
        // A successful publish adds one record to the server's diary list.
        assertEquals(before + 1, PayServerData.coll(server, "xsDiaries").size());
    }

    @Test
    public void timelineWithNoDiariesStopsShowingTheLoadingRow() throws Exception {
        JsonArray diaries = PayServerData.coll(server, "xsDiaries");
        while (diaries.size() > 0) diaries.remove(0);
        AbsTabViewController home = tabs.getTabViewFromEnum(tabs.currentTabEnum);
        // The timeline is built straight on the home controller, and its onResume asks for the
        // first page.
        DiaryTabTimeLineSubView timeline = new DiaryTabTimeLineSubView(home, TabSubViewEnum.DIARYTABWRITEDIARYSUBVIEW);
        timeline.onResume();
        // the first page's reply ends with this note
        assertTrue(PayTests.runUntil(() -> "数据已刷新".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The sub-view's list sits in the flipper child at the enum's ordinal.
        ListView list = (ListView) ((ViewFlipper) tabs.findViewById(R.id.viewfliper_master))
                .getChildAt(TabSubViewEnum.DIARYTABWRITEDIARYSUBVIEW.ordinal()).findViewById(R.id.xListView);
        // the reply was an empty list: no rows, so no spinning loading row either
        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }
}
