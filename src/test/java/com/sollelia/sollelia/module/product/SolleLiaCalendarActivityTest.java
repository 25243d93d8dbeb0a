package com.sollelia.sollelia.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.calendarview.Calendar;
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
    public void stopServer() {
        server.stop();
    }

    /** P10: the calendar asks for five months of repayment days; a chosen day lists that day's repayments. */
    @Test
    public void chosenDayListsItsRepayments() throws Exception {
        SpUtil.saveDefaultString("currentDateString", "2026-12-01");
        SolleLiaCalendarActivity screen = ProductTests.open(SolleLiaCalendarActivity.class, null, null, 1500);
        assertTrue(ProductTests.requested(server, "repay/calendars/2026-12-01/2027-05-01"));

        PaymentCalendarFragment calendar = (PaymentCalendarFragment) screen.getSupportFragmentManager().getFragments().get(0);
        Calendar day = new Calendar();
        day.setYear(2026);
        day.setMonth(12);
        day.setDay(17);
        calendar.onDateSelected(day, true);
        PayTests.run(1000);
        assertTrue(ProductTests.requested(server, "repay/detail/2026-12-17/1/"));
        BaseQuickAdapter<?, ?> list = ProductTests.listOf(calendar.getView());
        assertEquals(1, list.getData().size());
        assertEquals("新手体验标", ((CalendarPaymentInfo.CalendarsEntity) list.getData().get(0)).getName());
    }
}
