/*
 * Robolectric tests for the repayment calendar screen, run against a local AppServer that PayTests
 * starts fresh for each test and that ProductTests signs into with a fixed mobile. Each test opens
 * the activity and runs the looper so that server replies arrive. It then checks both the request
 * paths the server logged and what the views show. One test picks days on the CalendarView and
 * reads the day list and the day and month totals. The other recreates the activity and counts the
 * calendar fragments it holds.
 */
package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarView;
import com.sollelia.sollelia.module.product.activity.SolleLiaCalendarActivity;
import com.sollelia.sollelia.module.product.fragment.PaymentCalendarFragment;
import com.sollelia.sollelia.module.product.model.CalendarPaymentInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolleLiaCalendarActivityTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = PayTests.startServer();
        ProductTests.signIn(server, "13800000001");
    }

    @After
    public void stopServer() throws Exception {
        PayTests.stop(server);
    }

    /**
     * The calendar marks the repayment days of the five months it asks for; a chosen day lists that day's
     * repayments, with the day's and the month's totals.
     */
    @Test
    public void chosenDayListsItsRepayments() throws Exception {
        // The stored date fixes where the calendar starts: "2026-12-01" makes it ask for
        // 2026-12-01 to 2027-05-01, the five-month range the next assertion checks.
        SpUtil.saveDefaultString("currentDateString", "2026-12-01");
        SolleLiaCalendarActivity screen = ProductTests.open(SolleLiaCalendarActivity.class, null, null, 1500);
        assertTrue(ProductTests.requested(server, "repay/calendars/2026-12-01/2027-05-01"));
        // Relies on the calendar fragment being the first one the fragment manager holds.
        PaymentCalendarFragment calendar = (PaymentCalendarFragment) screen.getSupportFragmentManager().getFragments().get(0);
        View root = calendar.getView();
        CalendarView days = ProductTests.find(root, CalendarView.class);

        // the trial order (888.00 for 7 days at 12%) comes back on 2026-12-17
        days.scrollToCalendar(2026, 12, 17, false);
        // Choosing a day sends the detail request; running the looper for 1000 ms lets the reply
        // fill the list before it is read.
        PayTests.run(1000);
        assertEquals("回款日期", days.getSelectedCalendar().getScheme());
        assertTrue(ProductTests.requested(server, "repay/detail/2026-12-17/1/"));
        BaseQuickAdapter<?, ?> list = ProductTests.listOf(root);
        assertEquals(1, list.getData().size());
        assertEquals("新手体验标", ((CalendarPaymentInfo.CalendarsEntity) list.getData().get(0)).getName());
        // 890.04 is 888.00 plus 888.00 × 0.12 × 7 / 365 = 2.04 of interest, and it is the only
        // repayment in the month, so the day and month totals agree.
        assertEquals("890.04", PayTests.text(root.findViewById(R.id.checked_day_payment)));
        assertEquals("890.04", PayTests.text(root.findViewById(R.id.checked_month_payment)));

        days.scrollToCalendar(2026, 12, 20, false);
        PayTests.run(1000);
        // The adapter fetched for the 17th is checked again here, so the same adapter must be
        // refilled for the new day rather than replaced.
        assertEquals(0, list.getData().size());
        assertEquals("0.00", PayTests.text(root.findViewById(R.id.checked_day_payment)));
        assertEquals("890.04", PayTests.text(root.findViewById(R.id.checked_month_payment)));
    }

    @Test
    public void recreatedScreenKeepsOneCalendar() throws Exception {
        // Built through an ActivityController rather than ProductTests.open so that the test can
        // call recreate on it.
        org.robolectric.android.controller.ActivityController<SolleLiaCalendarActivity> screen = org.robolectric.Robolectric
                .buildActivity(SolleLiaCalendarActivity.class, ProductTests.intent(SolleLiaCalendarActivity.class, null, null)).setup();
        PayTests.run(1500);
        // Recreating restores the fragments the manager saved; a screen that adds its calendar
        // again on every create would then hold two, which the count below catches.
        screen.recreate();
        PayTests.run(1500);
        long calendars = screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PaymentCalendarFragment).count();
        assertEquals(1, calendars);
    }
}
