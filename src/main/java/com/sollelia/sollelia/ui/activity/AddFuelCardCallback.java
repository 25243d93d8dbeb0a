/*
 * Handles the server's reply to the add-card upload. Code 200 shows a success dialog that cannot
 * be cancelled; its button finishes the activity, returning the new card when the user came from
 * card selection. Any other code builds a retry dialog whose label shows the "number" value from
 * the response data. Retrying calls checkNumber, which repeats the server check and the liveness
 * flow from the start. If that value cannot be read, a single-button notice is shown instead.
 * onComplete hides the activity's wait dialog.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.FuelCardBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.util.JsonUtil;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

class AddFuelCardCallback extends ResponseCallback {
    final AddFuelCardActivity activity;

    AddFuelCardCallback(AddFuelCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(XsResponse response) {
        if (response.getCode() == 200) {
            ZhugeSDK.getInstance().track(activity, "油卡绑定流程-检测成功"); // 油卡绑定流程
            new AlertDialog.Builder(activity).
                    setMessage("刷脸成功，加油卡绑定成功")
                    .setCancelable(false)
                    .setPositiveButton("知道了", (dialog, which) -> finishWithResult(response, dialog, which)).show();
            MobclickAgent.onEvent(activity, "oil_card_add_success");
        } else {
            try {
                JSONObject jsonObject = response.getDataJSONObject();
                int number = jsonObject.getInt("number");
                new AlertDialog.Builder(activity).
                        setMessage(response.getMessage() + "")
                        .setCancelable(false)
                        .setPositiveButton("再试一次(" + number + ")", this::retryCheckNumber)
                        .setNegativeButton("退出", AddFuelCardCallback::onIgnoreDialog)
                        .setCancelable(false).show();
            } catch (JSONException e) {
                // Reached when the data has no integer "number"; the user only gets an
                // acknowledgement button.
                e.printStackTrace();
                new AlertDialog.Builder(activity).
                        setMessage(response.getMessage() + "")
                        .setCancelable(false)
                        .setPositiveButton("知道了", AddFuelCardCallback::onCancelDialog).setCancelable(false).show();
            }
        }
    }

    /**
     * Run by the success dialog's button. In selection mode, the new card parsed from the response
     * data becomes the activity result.
     */
    private void finishWithResult(XsResponse response, DialogInterface dialog, int which) {
        if (activity.chooseFuelCard) {
            FuelCardBean.CardListBean fuelCard = JsonUtil.fromJson(response.getData(), FuelCardBean.CardListBean.class);
            // Keeps the last four characters of the card number; for example, "1000113300012345"
            // yields "2345", and the line below builds "<cardType>(尾号2345)".
            String fuelCardNoDes = fuelCard.getCardNo().substring(fuelCard.getCardNo().length() - 4, fuelCard.getCardNo().length());
            fuelCardNoDes = fuelCard.getCardType() + "(尾号" + fuelCardNoDes + ")";
            Intent intent = new Intent();
            intent.putExtra("selectedNo", "" + fuelCard.getCardId());
            intent.putExtra("selectedNoDes", fuelCardNoDes);
            activity.setResult(AddFuelCardActivity.RESULT_OK, intent);
            activity.finish();
        } else if (!activity.backToProcess()) {
            activity.finish();
        }
    }

    final void retryCheckNumber(DialogInterface dialog, int which) {
        activity.checkNumber();
    }

    /**
     * Does nothing itself; the dialog is dismissed by the button click.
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
