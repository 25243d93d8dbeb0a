/*
 * Tests MessageCenterActivity, launched through PayTests with OLD_USER signed in. An outer pager,
 * vp_content, holds an announcements tab and a user-messages tab, and each tab's fragment has an
 * inner pager, vp_pages, with one page per type. shownList finds the RecyclerView of the inner
 * page now shown, which the tests read after touching a type tag or picking a month. Requests are
 * checked by path in the server's log. The message-range paths end in a type, then 1 and 10, then
 * a yyyyMM month.
 */
package com.sollelia.sollelia.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.home.activity.MessageCenterActivity;
import com.sollelia.sollelia.module.home.databinding.HomeItemAfficeBinding;
import com.sollelia.sollelia.module.home.databinding.HomeItemMessageBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Announcements by type; the user's messages by type and month. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageCenterTest extends HepTests {
    @Before
    public void setUp() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
    }

    /** The list of the page shown in the tab's inner pager. */
    private static RecyclerView shownList(MessageCenterActivity center) {
        // Takes the fragment for the current outer tab from the FragmentPagerAdapter; that
        // fragment must already have its view.
        ViewPager tabs = center.findViewById(R.id.vp_content);
        View tab = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView();
        ViewPager pages = tab.findViewById(R.id.vp_pages);
        // A ViewPager keeps neighbouring pages laid out side by side, and the shown page is the
        // child whose left edge equals the pager's scroll. With 1080 px pages and a scroll of
        // 1080, that is the page at left 1080.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.getLeft() == pages.getScrollX()) return HepTests.find(page, RecyclerView.class);
        }
        // When no child lines up, for example before the first layout, the first list found
        // anywhere in the pager is taken.
        return HepTests.find(pages, RecyclerView.class);
    }

    @Test
    public void announcementsOpenOnTheirTabAndRowOpensTheNotice() throws Exception {
        MessageCenterActivity center = PayTests.launch(MessageCenterActivity.class, null, null);
        // Opening with no extras starts on the announcements tab and requests the NOTICE type.
        assertTrue(PayTests.runUntil(() -> server.requests().contains("GET /app/message/show/NOTICE/1/10"), 3000));
        assertTrue(server.requests().contains("GET /app/message/systemMsgTypelist"));
        ViewPager tabs = center.findViewById(R.id.vp_content);
        assertEquals(0, tabs.getCurrentItem());
        RecyclerView list = shownList(center);
        assertTrue(PayTests.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 3000));
        // row lays the list out itself, so the binding exists even before the window draws.
        // DataBindingUtil finds the binding attached to the row's view.
        HomeItemAfficeBinding row = DataBindingUtil.getBinding(HepTests.row(list, 0));
        assertEquals("系统升级公告", PayTests.text(row.titleText));

        PayTests.clearStarted();
        com.sollelia.sollelia.module.user.MineTabTest.touch(center, HepTests.rowInSight(list, 0));
        Intent next = PayTests.nextStarted(500);
        assertEquals("com.sollelia.sollelia.module.lib.core.base.H5Activity", next.getComponent().getClassName());
        // The notice row must open the H5 screen with that notice's page as its url.
        assertEquals("https://m.platform.example/html/newwap/notice/1.html", PayTests.params(next).get("url"));
    }

    @Test
    public void centreOpensWithoutNoticeTypes() throws Exception {
        // Removes noticeMenus from the server's message types before launch, so the centre has to
        // build its tabs without any announcement types.
        PayServerData.obj(server, "content").getAsJsonObject("messageTypes").remove("noticeMenus");
        MessageCenterActivity center = PayTests.launch(MessageCenterActivity.class, null, null);
        ViewPager tabs = center.findViewById(R.id.vp_content);
        assertTrue(PayTests.runUntil(() -> tabs.getAdapter() != null, 3000));
        PayTests.run(300);
        // Both outer tabs must still exist, while the announcements tab's inner pager has no
        // pages.
        assertEquals(2, tabs.getAdapter().getCount());
        View affiche = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView();
        assertEquals(0, ((ViewPager) affiche.findViewById(R.id.vp_pages)).getAdapter().getCount());
    }

    @Test
    public void centerShowsItsBackIcon() throws Exception {
        MessageCenterActivity center = PayTests.launch(MessageCenterActivity.class, null, null);
        assertTrue(center.findViewById(R.id.titleBarBackImage).isShown());
    }

    @Test
    public void userMessagesByTypeAndMonth() throws Exception {
        // The message is dated today, so it falls in the month the centre opens on.
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        PayServerData.coll(server, "messages").add(JsonParser.parseString("{contentId:'M90',userId:'10001',type:'TRADE',"
                + "title:'本月回款',content:'回款已到账',createTime:'" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                + " 09:00:00',titleImage:'',url:'',read:false}"));
        // as the push of a user message opens it
        MessageCenterActivity center = PayTests.launch(MessageCenterActivity.class, PayTests.map("go", "USER"), null);
        ViewPager tabs = center.findViewById(R.id.vp_content);
        // The go=USER extra selects outer tab 1. Opening that tab requests ALL messages for the
        // current month and marks MESSAGE_SYSMSG as read.
        assertTrue(PayTests.runUntil(() -> tabs.getAdapter() != null && tabs.getCurrentItem() == 1, 3000));
        assertTrue(PayTests.runUntil(() -> server.requests().contains("GET /app/messagerange/show/ALL/1/10/" + month), 3000));
        assertTrue(server.requests().contains("GET /app/message/setMsgReaded/MESSAGE_SYSMSG"));
        TextView monthLabel = center.findViewById(R.id.title_right_time);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), PayTests.text(monthLabel));

        // by type: the drop-down's "交易" tag turns to that type's page
        View tab = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView();
        // magic_right_tip opens the type drop-down. The tag at position 2 leads to inner page 1
        // and the TRADE type.
        com.sollelia.sollelia.module.user.MineTabTest.touch(center, tab.findViewById(R.id.magic_right_tip));
        RecyclerView tags = tab.findViewById(R.id.recyclerView);
        com.sollelia.sollelia.module.user.MineTabTest.touch(center, HepTests.rowInSight(tags, 2));
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.vp_pages)).getCurrentItem());
        assertTrue(PayTests.runUntil(() -> server.requests().contains("GET /app/messagerange/show/TRADE/1/10/" + month), 3000));
        RecyclerView list = shownList(center);
        assertTrue(PayTests.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 3000));
        HomeItemMessageBinding row = DataBindingUtil.getBinding(HepTests.row(list, 0));
        assertEquals("本月回款", PayTests.text(row.title));

        // by month: the month label opens the picker; the earliest month offered is picked
        com.sollelia.sollelia.module.user.MineTabTest.touch(center, monthLabel);
        View decor = center.getWindow().getDecorView();
        assertTrue(PayTests.runUntil(() -> HepTests.find(decor, NumberPicker.class) != null, 3000));
        ViewGroup wheelRow = (ViewGroup) HepTests.find(decor, NumberPicker.class).getParent();
        List<NumberPicker> wheels = new ArrayList<>();
        for (int i = 0; i < wheelRow.getChildCount(); i++) wheels.add((NumberPicker) wheelRow.getChildAt(i));
        // Only the month wheel, wheel 1, is moved; wheel 0 keeps its current year.
        wheels.get(1).setValue(0);
        // The expected yyyyMM is built from the wheels' displayed labels by keeping only their
        // digits. A month label "3月" gives 3, which %02d pads to 03 and appends to the year's
        // digits.
        String picked = wheels.get(0).getDisplayedValues()[wheels.get(0).getValue()].replaceAll("\\D", "")
                + String.format("%02d", Integer.parseInt(wheels.get(1).getDisplayedValues()[0].replaceAll("\\D", "")));
        decor.findViewById(R.id.tv_finish).performClick(); // the picker's own button
        assertTrue(PayTests.runUntil(() -> server.requests().contains("GET /app/messagerange/show/TRADE/1/10/" + picked), 3000));
        // The month label must then read the picked year, "年", the two-digit month and "月".
        assertEquals(picked.substring(0, 4) + "年" + picked.substring(4) + "月", PayTests.text(monthLabel));
    }
}
