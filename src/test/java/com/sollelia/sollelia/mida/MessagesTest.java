/*
 * Signs in, waits for the home page (id 100) and checks that its message list fills with two rows
 * from the server. It then swipes the pager to bring the list into view and checks that each row
 * shows exactly two texts, with the status icon and without the personal-message mark. It taps the
 * row carrying the plan message's title. The page that opens (id 18) must show that title and pass
 * the body to its WebView through loadDataWithBaseURL. A fresh backend is started before each test
 * and stopped after it, so the message list always starts from the same records.
 */
package com.sollelia.sollelia.mida;

import com.sollelia.sollelia.module.pay.PayTests;
import static com.sollelia.sollelia.mida.MidATests.awaitPage;
import static com.sollelia.sollelia.mida.MidATests.page;
import static com.sollelia.sollelia.module.pay.PayTests.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home page's message list (announcements and the user's messages) and one message opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessagesTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = MidATests.startServer();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    @Test
    public void messageListOpensAMessage() throws Exception {
        SolleLiaActivity main = MidATests.signedInMain();
        awaitPage(100);
        ListView list = (ListView) main.findViewById(R.id.lv_msg_container);
        // the announcement and the user's own message
        assertTrue(server.requests().toString(), runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 5000));
        // the messages are the pager's page left of the buttons: swiped in, each row shows its title and time only
        View pager = main.findViewById(R.id.viewpager);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // The finger moves left to right across the middle half of the pager at its vertical
        // centre, in window coordinates, so the pager's top from getLocationInWindow is added to
        // half its height; for a pager 720 px wide the swipe runs from 180 to 540.
        MidATests.swipe(main, pager.getWidth() / 4f, pager.getWidth() * 3 / 4f, at[1] + pager.getHeight() / 2f);
        // Stays null unless a row checked below carries the plan message's title.
        View own = null;
        // Only rows attached as children of the ListView are checked, that is the rows laid out on
        // screen after the swipe.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Two shown texts means each row shows its title and time and no other visible text.
            assertEquals(2, PayTests.shownTexts(row).size());
            assertTrue(row.findViewById(R.id.iv_msg_status).isShown() && !row.findViewById(R.id.v_personnal_message).isShown());
            if ("您的计划已加入成功".equals(((TextView) row.findViewById(R.id.tv_msg_title)).getText().toString())) own = row;
        }
        com.sollelia.sollelia.module.user.MineTabTest.touch(main, own);
        // Touching the row must open the single-message page, id 18, within awaitPage's 5 s.
        awaitPage(18);
        assertEquals("您的计划已加入成功", ((TextView) page().getView().findViewById(R.id.tv_msg_title)).getText().toString());
        android.webkit.WebView text = (android.webkit.WebView) page().getView().findViewById(R.id.tv_msg_content);
        // The content is read back from Robolectric's WebView shadow, which records the data of
        // the last loadDataWithBaseURL call instead of rendering it.
        assertEquals("您加入的计划已开始计息。", org.robolectric.Shadows.shadowOf(text).getLastLoadDataWithBaseURL().data);
    }
}
