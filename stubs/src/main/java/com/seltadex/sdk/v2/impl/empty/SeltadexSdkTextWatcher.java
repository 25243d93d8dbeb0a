// Stand-in for the fund-account SDK's empty text watcher (com.seltadex.sdk.v2.impl.empty.SeltadexSdkTextWatcher).
package com.seltadex.sdk.v2.impl.empty;

import android.text.Editable;
import android.text.TextWatcher;

public class SeltadexSdkTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
