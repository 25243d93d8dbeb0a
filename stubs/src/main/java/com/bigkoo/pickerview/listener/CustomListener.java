// Stand-in for PickerView 4.x listener.CustomListener (com.bigkoo.pickerview), not served by any
// registry: gets the picker's custom layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
