/*
 * Handles the server's reply to the card-change upload from AddFuelCardActivity. Code 200 shows a
 * toast and finishes the activity unless backToProcess takes over. Any other code offers a retry
 * labelled with the "number" value from the response data; retrying reruns checkNumber and with it
 * the whole check and liveness flow. A reply without that number gets a single acknowledgement
 * button. onComplete hides the activity's wait dialog.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.util.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

class ChangeFuelCardCallback extends ResponseCallback {
    final AddFuelCardActivity activity;

    ChangeFuelCardCallback(AddFuelCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(XsResponse response) {
        if (response.getCode() == 200) {
            EventTracker.showToast("油卡变更成功");
            // If backToProcess returns true, the activity is left open here.
            if (!activity.backToProcess()) {
                activity.finish();
            }
        } else {
            try {
                JSONObject jsonObject = response.getDataJSONObject();
                int number = jsonObject.getInt("number");
                new AlertDialog.Builder(activity).
                        setMessage(response.getMessage() + "")
                        .setCancelable(false)
                        .setPositiveButton("再试一次(" + number + ")", this::retryCheckNumber)
                        .setNegativeButton("退出", ChangeFuelCardCallback::onIgnoreDialog)
                        .setCancelable(false).show();
            } catch (JSONException e) {
                // Reached when the data has no integer "number"; no retry is offered.
                e.printStackTrace();
                new AlertDialog.Builder(activity).
                        setMessage(response.getMessage() + "")
                        .setCancelable(false)
                        .setPositiveButton("知道了", ChangeFuelCardCallback::onCancelDialog).setCancelable(false).show();
            }
        }
    }

    final void retryCheckNumber(DialogInterface dialog, int which) {
        activity.checkNumber();
    }

    /**
     * Empty on purpose: the AlertDialog dismisses itself when the button is clicked.
     */
    static void onIgnoreDialog(DialogInterface dialog, int which) {

    }

    static void onCancelDialog(DialogInterface dialog, int which) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.hideWaitDialog();
    }
}
