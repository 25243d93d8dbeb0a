/*
 * Shows the same transfer detail as its parent, fetched from the act/mytransfer path instead of
 * the bidding one.
 */
package com.sollelia.sollelia.ui.activity;

/** 承接详情 of a bought transfer of a compliance bid (ACTIVE_TRANSFER), under the compliance paths. */
public class MyUndertakeActInfoActivity extends MyUndertakeInfoActivity {

    @Override
    String detailPath() {
        return "act/mytransfer/transferTo/";
    }
}
