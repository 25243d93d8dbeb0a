/*
 * Checks the pre-sale reminder on the home list against an in-memory calendar provider registered
 * under the system calendar authority. Calendars keeps rows per table in a static map that
 * onCreate empties, so the registration in setUp gives each test fresh tables, and the test reads
 * what the app wrote straight from TABLES. The test taps one product's button twice. The first tap
 * adds an event and the second removes it, and after each tap it checks the button label, the
 * stored rows and, at the end, the toast.
 */
package com.sollelia.sollelia.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.activity.MainActivity;
import com.sollelia.sollelia.module.home.adapter.HomeProductAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A product on pre-sale gets a calendar reminder, and the reminder is cancelled again. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PreSaleReminderTest extends HepTests {
    /** The device's calendar, in memory: tables of rows by the path's first segment. */
    public static class Calendars extends ContentProvider {
        /**
         * Keyed by the URI's first path segment, so a table URI and its id-suffixed form share one
         * list. The map is static so the test can inspect the app's writes without going through a
         * resolver.
         */
        static final Map<String, List<ContentValues>> TABLES = new HashMap<>();

        @Override
        public boolean onCreate() {
            TABLES.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns are the union of every row's keys, with _id first, and a row that lacks a
            // column gets null in that cell. An unknown table is created empty, so a query before
            // any insert yields a cursor with only the _id column and no rows.
            List<ContentValues> rows = TABLES.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
            Set<String> columns = new LinkedHashSet<>();
            columns.add("_id");
            for (ContentValues row : rows) columns.addAll(row.keySet());
            MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
            for (ContentValues row : rows) {
                Object[] values = new Object[columns.size()];
                int i = 0;
                for (String c : columns) values[i++] = row.get(c);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = TABLES.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
            ContentValues row = new ContentValues(values);
            // Ids count up from the list size before adding: the first insert gets _id 1. The
            // returned URI ends in that same number, because the size is 1 once the row is added,
            // and clearing the query drops any parameters the caller appended.
            row.put("_id", (long) rows.size() + 1);
            rows.add(row);
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Removes the row whose _id equals the URI's trailing id, so the table empties only if
            // the app deletes by the id it got back from insert; parseId needs a numeric last
            // segment.
            long id = ContentUris.parseId(uri);
            return TABLES.getOrDefault(uri.getPathSegments().get(0), new ArrayList<>())
                    .removeIf(row -> row.getAsLong("_id") == id) ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and always report zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Registering the provider runs onCreate, which clears TABLES before each test.
        Robolectric.setupContentProvider(Calendars.class, "com.android.calendar");
        // The grant lets the app's calendar permission check pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @Test
    public void remindThenCancel() throws Exception {
        HepTests.signIn(server, HepTests.OLD_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = HomeFragmentTest.homeList(main);
        HomeProductAdapter adapter = (HomeProductAdapter) list.getAdapter();
        // Finds the row for product "202" and takes the button from a holder that was scrolled
        // into view and bound.
        int row = HomeFragmentTest.rowOf(adapter, "202");
        TextView button = HepTests.rowInSight(list, row).findViewById(R.id.home_product_button);
        assertEquals("提醒我", PayTests.text(button));

        // The first tap must write exactly one event, whose title starts with the product name and
        // ends with the sale suffix, and must switch the button to its cancel label.
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(main, button);
        List<ContentValues> events = Calendars.TABLES.get("events");
        assertEquals(1, events.size());
        assertTrue(events.get(0).getAsString("title").startsWith("经营借款 2026-1202"));
        assertTrue(events.get(0).getAsString("title").endsWith("开售"));
        assertEquals("取消提醒", PayTests.text(button));

        // The second tap removes that event, restores the first label and shows the cancellation
        // toast.
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(main, button);
        assertEquals(0, Calendars.TABLES.get("events").size());
        assertEquals("提醒我", PayTests.text(button));
        assertEquals("取消成功", HepTests.latestToast());
    }
}
