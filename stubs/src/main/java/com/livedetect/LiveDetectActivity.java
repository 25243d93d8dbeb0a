// Stand-in for the livedetect face engine's screen (com.livedetect.LiveDetectActivity), not served
// by any registry. The engine (camera and native code) is not rebuilt and its licence check always
// refuses: the screen says so and closes at once with RESULT_CANCELED and no result.
package com.livedetect;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class LiveDetectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "sdk授权已到期", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
