/*
 * Gates a user action on how far depository account setup has got, as read from the stored user in
 * SpUtil, and starts the next setup step when it is incomplete. A caller builds an instance with
 * create(), may switch checks on or off through the chained setters, then calls one of the four
 * check entry points. Each entry point records the activity and a target step before running
 * checkDepositoryStatus. That method returns true when the action may proceed, and false after it
 * has shown a dialog, a toast or a screen, or sent a view-model request. One forced-depository
 * dialog is shared by all instances through a static field.
 */
package com.sollelia.sollelia.module.lib.core.api;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.dialog.ForceDepositoryDialog;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

public class DepositOpenChecker {

    public static final String STATUS_OPEN = "OPEN";
    public static final String STATUS_TO_OPEN = "TO_OPEN";
    public static final String STATUS_TO_BANK_CARD = "TO_BANK_CARD";
    public static final String STATUS_TO_BANK_PASSWORD = "TO_BANK_PASSWORD";

    /**
     * Held statically so that a new forced dialog from any instance first dismisses the one still
     * showing, leaving at most one on screen through this path.
     */
    private static ForceDepositoryDialog activeDialog;

    private BaseActivity activity;
    private boolean chargeBackCheck = true;
    private boolean whitelistCheck = true;
    private boolean passwordDialogEnabled = true;
    private boolean bindCardDialogEnabled = false;
    /**
     * How far setup must be finished for the check to pass, set by each entry method: 0 opened, 1
     * bank password set, 2 bank card bound, 3 every step. A fresh instance starts at 0, and
     * activity stays null until an entry method runs.
     */
    private int targetStep = 0;

    public static DepositOpenChecker create() {
        return new DepositOpenChecker();
    }

    public boolean checkOpenAccount(BaseActivity act) {
        this.activity = act;
        this.targetStep = 0;
        return checkDepositoryStatus();
    }

    public boolean checkBankPassword(BaseActivity act) {
        this.activity = act;
        this.targetStep = 1;
        return checkDepositoryStatus();
    }

    public boolean checkBankCard(BaseActivity act) {
        this.activity = act;
        this.targetStep = 2;
        return checkDepositoryStatus();
    }

    public boolean checkFullStatus(BaseActivity act) {
        this.activity = act;
        this.targetStep = 3;
        return checkDepositoryStatus();
    }

    /**
     * Order matters. The login guard returns false with no prompt, the charge-back block then
     * applies whatever the target, and only after that is the setup status compared against
     * targetStep.
     */
    public boolean checkDepositoryStatus() {
        if (!SpUtil.isLogin() || SpUtil.getUser() == null) {
            return false;
        }

        // Runs before the OPEN check, so a flagged user is stopped even with a fully opened
        // account unless setChargeBackCheck(false) was called. The 8 passed to setTitleVisibility
        // is the View.GONE value, which hides the title.
        if (SpUtil.getUser().getTmpChargeBack() && chargeBackCheck) {
            new RemindDialog(activity)
                    .setDesc("\u6682\u65f6\u65e0\u6cd5\u8fdb\u884c\u8d26\u6237\u6fc0\u6d3b\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u5904\u7406")
                    .setTitleVisibility(8)
                    .setOneButtonText("\u77e5\u9053\u4e86")
                    .show();
            return false;
        }

        String status = SpUtil.getUser().getOpenDepositorystatus();
        if (STATUS_OPEN.equals(status)) {
            return true;
        }

        // Steps: 0 open account, 1 set bank password, 2 bind bank card
        int requiredStep = STATUS_TO_OPEN.equals(status)
                ? 0 : STATUS_TO_BANK_PASSWORD.equals(status) ? 1 : 2;
        // A status short of the target still passes. Example: status TO_BANK_PASSWORD gives
        // requiredStep 1, so checkOpenAccount (0) returns true because the account exists.
        // checkBankCard (2) falls through to the password handler and returns false.
        if (targetStep < requiredStep) {
            return true;
        }

        switch (status) {
            case STATUS_TO_OPEN:
                handleToOpenStatus();
                return false;
            case STATUS_TO_BANK_PASSWORD:
                handleToBankPasswordStatus();
                return false;
            case STATUS_TO_BANK_CARD:
                handleToBankCardStatus();
                return false;
            // An unrecognised status maps to requiredStep 2, so it passes every target, either in
            // the step comparison above or here.
            default:
                return true;
        }
    }

    private void handleToOpenStatus() {
        if (whitelistCheck && SpUtil.getUser().getOpenDepositAccountWhiteListStatus()) {
            // Any dialog still on screen from an earlier check is closed and released before the
            // replacement is created.
            if (activeDialog != null && activeDialog.isShowing()) {
                activeDialog.dismiss();
                activeDialog = null;
            }
            activeDialog = new ForceDepositoryDialog(activity, null,
                    SpUtil.getUser().getForceDepository());
            activeDialog.show();
        } else {
            // Unless the whitelist check is on and the user's whitelist flag is set, the
            // open-account screen is started by its class name instead of the dialog.
            activity.startActivity("com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity", null, true);
        }
    }

    private void handleToBankPasswordStatus() {
        // With the dialog enabled, the password request waits until the toast's callback fires;
        // otherwise it goes out at once.
        if (passwordDialogEnabled) {
            ToastHelper.showTextWithCallback("\u8bf7\u5148\u8bbe\u7f6e\u94f6\u884c\u4ea4\u6613\u5bc6\u7801", this::promptSetPassword);
        } else {
            activity.getBaseViewModel().requestBankSetPassword();
        }
    }

    private void handleToBankCardStatus() {
        // Bind-card prompting is off by default, so the bind-card request normally goes straight
        // to the view model.
        if (bindCardDialogEnabled) {
            RemindDialog remindDialog = new RemindDialog(activity);
            remindDialog.setDesc("\u672a\u7ed1\u5361\uff0c\u73b0\u5728\u53bb\u7ed1\u5361\uff1f")
                    .setTitleVisibility(8)
                    .setSureClickListener(v -> onBindCardConfirmed(remindDialog, v))
                    .show();
        } else {
            activity.getBaseViewModel().requestBankBindCard();
        }
    }

    private void promptSetPassword() {
        activity.getBaseViewModel().requestBankSetPassword();
    }

    /**
     * Runs from the prompt's confirm button: it closes the prompt itself, then asks the view model
     * to start binding.
     */
    private void onBindCardConfirmed(RemindDialog remindDialog, View v) {
        remindDialog.dismiss();
        activity.getBaseViewModel().requestBankBindCard();
    }

    /**
     * Each setter returns this so options chain after create() and before a check call; the
     * settings persist across later checks on the same instance.
     */
    public DepositOpenChecker setChargeBackCheck(boolean chargeBackCheck) {
        this.chargeBackCheck = chargeBackCheck;
        return this;
    }

    public DepositOpenChecker setWhitelistCheck(boolean whitelistCheck) {
        this.whitelistCheck = whitelistCheck;
        return this;
    }

    public DepositOpenChecker setPasswordDialogEnabled(boolean passwordDialogEnabled) {
        this.passwordDialogEnabled = passwordDialogEnabled;
        return this;
    }

    public DepositOpenChecker setBindCardDialogEnabled(boolean bindCardDialogEnabled) {
        this.bindCardDialogEnabled = bindCardDialogEnabled;
        return this;
    }
}
