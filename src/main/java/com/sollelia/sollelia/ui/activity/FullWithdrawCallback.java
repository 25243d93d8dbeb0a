/*
 * Handles the reply to the full-withdrawal request sent by WithdrawActivity.applyLess. An OK reply
 * is parsed into a questionnaire, and then either a reason dialog is shown or the activity's
 * confirmation dialog opens at once. Committing the dialog submits the withdrawal with the chosen
 * reason and remark, and closing it hands over to rejectSubmit. The wait dialog that the activity
 * showed before the request is hidden when the request finishes.
 */
package com.sollelia.sollelia.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.bean.WithdrawQuestionnaire;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;
import com.sollelia.sollelia.ui.widget.dialog.WithdrawQuestionnaireDialog;
import com.sollelia.sollelia.util.StringUtils;

class FullWithdrawCallback extends ResponseCallback {
    final WithdrawActivity withdrawActivity;
    final String amount;

    FullWithdrawCallback(WithdrawActivity withdrawActivity, Context context, String amount) {
        super(context);
        this.withdrawActivity = withdrawActivity;
        this.amount = amount;
    }

    @Override
    public void onResponse(XsResponse response) {
        if (response.isOk()) {
            WithdrawQuestionnaire questionnaire = new Gson().fromJson(response.getData(), WithdrawQuestionnaire.class);
            if (questionnaire.isShow()) {
                final WithdrawQuestionnaireDialog dialog = new WithdrawQuestionnaireDialog(withdrawActivity, questionnaire.getFullWithdrawReasonList());
                // Touching outside cannot dismiss it, so the user leaves only through commit or
                // close.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCommitListener(view -> confirmQuestionnaire(dialog, amount));
                dialog.setOnCloseListener(view -> rejectQuestionnaire(amount, dialog));
                dialog.show();
            } else {
                withdrawActivity.askForCommit(amount);
            }
        }
    }

    private void confirmQuestionnaire(WithdrawQuestionnaireDialog dialog, String amount) {
        // At least one of the chosen reason or the typed remark must be non-empty; otherwise the
        // dialog stays open and a prompt asks for a reason.
        if (StringUtils.isEmpty(dialog.getReason()) && StringUtils.isEmpty(dialog.getRemark())) {
            DialogUtils.showMessage("请选择提现原因");
        } else {
            MobclickAgent.onEvent(withdrawActivity, "full_withdraw_questionnaire_commit");
            withdrawActivity.submit(amount, withdrawActivity.subbranch, dialog.getReason(), dialog.getRemark());
            dialog.dismiss();
        }
    }

    private void rejectQuestionnaire(String amount, WithdrawQuestionnaireDialog dialog) {
        withdrawActivity.rejectSubmit(amount, dialog);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        withdrawActivity.hideWaitDialog();
    }
}
