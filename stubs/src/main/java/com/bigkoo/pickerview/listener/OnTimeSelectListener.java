// Stand-in for PickerView 4.x listener.OnTimeSelectListener (not served): the chosen date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
