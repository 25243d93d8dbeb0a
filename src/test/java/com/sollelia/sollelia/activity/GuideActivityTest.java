/*
 * Checks that the guide marks itself as seen when created, shows four pages without a title bar,
 * and leaves only from the last page. A tap on the first page's image starts nothing; after
 * jumping to index 3, the same tap starts MainActivity and finishes the guide. The fixed 360x640
 * dp xhdpi qualifiers give the window a known size, so touches land where views are drawn.
 */
package com.sollelia.sollelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.base.ListPagerAdapter;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuideActivityTest {

    @Test
    public void guidePagesEndInMain() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The flag is already set by creating the guide, before any page is tapped.
        assertTrue(SpUtil.getDefaultBoolean("is_first_in", false));
        // a screen that sets no title shows no title bar above its own content
        assertEquals(View.GONE, guide.getTitleBar().getVisibility());
        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        assertEquals(4, pager.getAdapter().getCount());

        clickGuideImage(guide, pager);
        assertNull(PayTests.nextStarted(0));

        // The jump is made without smooth scrolling; the 100 ms run lets the pager make page 3 its
        // primary item before the tap reads it.
        pager.setCurrentItem(3, false);
        PayTests.run(100);
        clickGuideImage(guide, pager);
        // Up to 1000 ms is allowed for the start after the last page's tap.
        Intent next = PayTests.nextStarted(1000);
        assertEquals("com.sollelia.sollelia.activity.MainActivity", next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** Taps the image of the page the ViewPager shows. */
    private static void clickGuideImage(GuideActivity guide, ViewPager pager) throws InterruptedException {
        // The primary item is the page the adapter last marked current, so the image tapped
        // belongs to the page that is shown.
        View page = ((ListPagerAdapter) pager.getAdapter()).getPrimaryItem();
        com.sollelia.sollelia.module.user.MineTabTest.touch(guide, page.findViewById(R.id.guide_image));
    }
}
