/*
 * Adapts one day's repayment entries to a ListView, copying each entry's name, repaid and unrepaid
 * amounts into a recycled row. The adapter owns its list: setList and addList copy the given items
 * into it and skip a null list.
 */
package com.sollelia.sollelia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.model.bean.CalendarPaymentInfo;

import java.util.ArrayList;
import java.util.List;

/** The repayments of the chosen day on the payment calendar: project, amount repaid, amount still to come. */
public class CalendarInfoAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never replaced, only cleared and refilled, so the caller's list is not shared.
     */
    private final List<CalendarPaymentInfo.CalendarsEntity> list = new ArrayList<>();

    public CalendarInfoAdapter(Context context, List<CalendarPaymentInfo.CalendarsEntity> list) {
        this.context = context;
        setList(list);
    }

    /**
     * Neither setList nor addList notifies the list view; callers call notifyDataSetChanged
     * afterwards, unlike with clear.
     */
    public void setList(List<CalendarPaymentInfo.CalendarsEntity> items) {
        list.clear();
        addList(items);
    }

    public void addList(List<CalendarPaymentInfo.CalendarsEntity> items) {
        if (items != null) list.addAll(items);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and recycled; all three texts are set on each bind so a recycled
        // row never keeps another entry's values.
        if (convertView == null) convertView = View.inflate(context, R.layout.item_calendar_payment_info, null);
        CalendarPaymentInfo.CalendarsEntity item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_calendar_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_calendar_repay)).setText(item.getRepayAmount());
        ((TextView) convertView.findViewById(R.id.tv_calendar_unrepay)).setText(item.getUnrepayAmount());
        return convertView;
    }
}
