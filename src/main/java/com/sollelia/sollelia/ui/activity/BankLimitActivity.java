/*
 * The supported banks list under its own title, which the overridden title() supplies.
 */
package com.sollelia.sollelia.ui.activity;

/** 银行限额: the banks' limits for one payment and one day, as the supported banks list them. */
public class BankLimitActivity extends SupportedBanksActivity {

    @Override
    String title() {
        return "银行限额";
    }
}
