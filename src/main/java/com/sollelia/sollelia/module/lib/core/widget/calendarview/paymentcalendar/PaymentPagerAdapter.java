/*
 * Supplies month-name pages to a ViewPager as bold TextViews. getCount reports Integer.MAX_VALUE,
 * so paging runs on practically without end. Each page's month is months[(startMonthOffset +
 * position) % 12], and the last view built for each of twelve slots is kept so getPageView can
 * hand it back.
 */
package com.sollelia.sollelia.module.lib.core.widget.calendarview.paymentcalendar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.sollelia.sollelia.module.lib.core.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentPagerAdapter extends PagerAdapter {
    /**
     * Twelve slots prefilled with null, indexed by position mod 12; a slot stays null until a page
     * for it is instantiated.
     */
    private List<TextView> pageViews = new ArrayList<>(12);
    private Context context;
    private int[] months = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    ViewGroup.LayoutParams itemLayoutParams;
    //开始的月份
    private int startMonthOffset;

    //选中的月份
    private int selectedIndex;

    public PaymentPagerAdapter(Context context,int startMonthOffset, int selectedIndex) {
        this.context = context;

        this.startMonthOffset = startMonthOffset;
        this.selectedIndex = selectedIndex;

        for (int i = 0; i < months.length; i++) {
            pageViews.add(null);
        }

        itemLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public TextView getPageView(int position) {
        // For non-negative positions this returns the cached view, which may still be null;
        // negative positions get a fresh TextView that is not attached to any container.
        if (position >= 0) {
            return pageViews.get(position % 12);
        }

        return new TextView(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(context);
        textView.getPaint().setFakeBoldText(true);                  //字体加粗
        // For example, startMonthOffset 10 and position 3 give 13 % 12 = 1, so the label uses
        // months[1] = 2 plus the month suffix character.
        textView.setText(months[(startMonthOffset+position) %12] + "月");
        textView.setTextSize(16);

        // Only position 0 gets the white color; later pages get the other color even when they
        // show the same month.
        if (position == 0) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.black_666E7B));
        }
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(itemLayoutParams);
        container.addView(textView);
        // Positions twelve apart share a slot, so the newest view replaces the older one.
        pageViews.set(position % 12, textView);

        return textView;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
