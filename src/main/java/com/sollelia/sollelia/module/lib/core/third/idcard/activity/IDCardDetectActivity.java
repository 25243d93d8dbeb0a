/*
 * Shows no layout: onCreate sets the result to RESULT_CANCELED with no data and finishes at once,
 * so a caller that starts it for a result always receives a cancellation.
 */
package com.sollelia.sollelia.module.lib.core.third.idcard.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ID-card scan screen of the card-recognition engine (a native camera engine that is not
 * part of this build): it scans nothing and closes without a result, so the caller keeps manual input.
 */
public class IDCardDetectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
