/*
 * Opens the calendar activity with storage permissions granted, waits for the lunar date to load
 * and checks the card's texts against the server data and today's day of the month. It then taps
 * the share button and checks that a picture was written under external storage.
 */
package com.sollelia.sollelia.module.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.explore.activity.ExploreCalendarActivity;
import com.sollelia.sollelia.module.home.HepTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Today's calendar card, shared as a picture. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreCalendarTest extends HepTests {
    @Test
    public void cardShowsTodayAndSharingSavesItsPicture() throws Exception {
        // Granted before the activity starts, so the share step can write its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExploreCalendarActivity calendar = PayTests.launch(ExploreCalendarActivity.class, null, null);
        // The lunar line fills only after loading; polling until it is non-empty, up to 3000 ms,
        // keeps it from being read too early.
        assertTrue(PayTests.runUntil(() -> !PayTests.text(calendar.findViewById(R.id.tv_lunar_calendar)).isEmpty(), 3000));
        assertEquals("农历冬月十五", PayTests.text(calendar.findViewById(R.id.tv_lunar_calendar)));
        assertEquals("出借 储蓄", PayTests.text(calendar.findViewById(R.id.tv_appropriate)));
        // Compared with today's day as two digits, e.g. "05" on the fifth, so the test follows the
        // clock rather than a fixed date.
        assertEquals(new java.text.SimpleDateFormat("dd").format(new java.util.Date()), PayTests.text(calendar.findViewById(R.id.tv_day)));

        File picture = new File(Environment.getExternalStorageDirectory(), "share/calenderShare.jpg");
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(calendar, calendar.findViewById(R.id.iv_wechat));
        PayTests.run(200);
        // length() is 0 for a missing file, so this one check fails both when no file was written
        // and when it is empty.
        assertTrue(picture.length() > 0);
    }
}
