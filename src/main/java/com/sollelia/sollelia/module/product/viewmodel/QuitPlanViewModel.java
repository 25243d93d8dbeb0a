/*
 * Shows the exit information of a plan order and submits an exit request, both as GET calls.
 * loadExitInfo (code 1) publishes a QuitPlan through liveData. applyExit (code 2) opens a
 * one-button dialog titled from the reply's messages. Pressing its button dismisses the dialog and
 * closes the screen.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.bean.QuitPlan;
import com.sollelia.sollelia.module.product.model.QuitPlanSuccess;

public class QuitPlanViewModel extends BaseViewModel<QuitPlan> {

    /**
     * 加载退出计划信息
     */
    public void loadExitInfo(String supportOrderId){
        requestGet(1, ApiEndpoints.baseUrl + "plan/order/exitInfo/" + supportOrderId);
    }

    /**
     * 申请退出
     */
    public void applyExit(String supportOrderId){
        requestGet(2, ApiEndpoints.baseUrl + "plan/order/exitApply/" + supportOrderId);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // A failed reply stops here for every code, so no data update or dialog follows.
        if (!response.isOk()){
            return;
        }
        switch (requestCode){
            case 1:
                QuitPlan quitPlan =  GsonUtil.changeGsonToBean(response.getDataString(), QuitPlan.class);
                if (quitPlan != null){
                    liveData.setValue(quitPlan);
                }
                break;
            case 2:{
                QuitPlanSuccess result = GsonUtil.changeGsonToBean(response.getDataString(), QuitPlanSuccess.class);
                if (result != null){
                    RemindDialog dialog = new RemindDialog(listener.getBaseActivity());
                    // The title joins the success message and the waiting message with no
                    // separator, and the description area is hidden.
                    dialog.setDescVisibility(View.GONE)
                            .setTitle(result.getSuccessMsg() + result.getWaittingProcessMsg())
                            .setOneButtonMode(true)
                            .setOneClickListener(view -> dismissAndFinish(dialog, view))
                            .show();
                }
            }
                break;
            default:
        }
    }

    /**
     * The dialog is dismissed before the listener finishes the activity it was created with.
     */
    private void dismissAndFinish(RemindDialog dialog , View view) {
        dialog.dismiss();
        listener.finishActivity(false);
    }
}
