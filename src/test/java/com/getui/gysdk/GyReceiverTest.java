/*
 * Checks the path from the GY SDK's callbacks to the app's GYReceiver. A registration answer must
 * end with the gy uid saved in the app's preferences. Broadcasts reach onError only when they
 * carry GY_ACTION: an unknown code passes through as sent, and a malformed extra becomes the parse
 * error.
 */
package com.getui.gysdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.getui.gysdk.callback.RegisterCallback;
import com.sollelia.sollelia.module.lib.core.receiver.GYReceiver;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The Getui verification SDK's results reach the app's GYReceiver through the SDK's broadcast and dispatch. */
@RunWith(RobolectricTestRunner.class)
public class GyReceiverTest {

    @Test
    public void registeredGyUidIsSavedByTheAppReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        // init runs before the callback, so the manager is set up when the answer is dispatched.
        GYManager.getInstance().init(app);
        // the Getui server's answer to the device registration
        new RegisterCallback().onSuccess("{\"result\":29001,\"data\":\"{\\\"gyuid\\\":\\\"gy-42\\\",\\\"cid\\\":\\\"c-1\\\"}\"}");
        // Idling the main looper runs the work the callback queued there, so the saved value is in
        // place before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("gy-42", SpUtil.getDefaultString("gy_uid", ""));
        // init left the SDK polling the Getui server every 25 seconds
        com.getui.gysdk.verify.VerifyManager.getInstance().cancelTimer();
    }

    @Test
    public void errorsReachOnErrorAndOtherBroadcastsAreIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> errors = new ArrayList<>();
        // The subclass keeps the receiver's own onError and only records the code and the message,
        // in the order they arrive.
        GYReceiver receiver = new GYReceiver() {
            @Override
            public void onError(Context context, GYResponse response) {
                super.onError(context, response);
                errors.add(response.getCode() + ":" + response.getMsg());
            }
        };
        // A matching action with an unrecognised code must reach onError with its code and message
        // as sent.
        Intent unknownCode = new Intent(GYReceiver.GY_ACTION).setPackage(app.getPackageName())
                .putExtra("response", GYResponse.obtain(true, 30001, "unknown"));
        receiver.onReceive(app, unknownCode);
        // A string where a GYResponse is expected yields the receiver's parse-error code and
        // message instead.
        Intent badExtra = new Intent(GYReceiver.GY_ACTION).setPackage(app.getPackageName()).putExtra("response", "x");
        receiver.onReceive(app, badExtra);
        // A different action adds nothing, so the list must hold exactly the two errors.
        Intent otherApp = new Intent("com.getui.gy.action.OTHER").setPackage(app.getPackageName())
                .putExtra("response", GYResponse.obtain(false, 30002, "other"));
        receiver.onReceive(app, otherApp);
        assertEquals(List.of("30001:unknown", GYManager.MSG.RECEIVER_PARSE_ERROR + ":" + GYManager.MSG.RECEIVER_PARSE_ERROR_MSG), errors);
    }
}
