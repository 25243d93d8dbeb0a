/*
 * The same detail screen for a plain bid; only the path and the notification line differ.
 */
package com.sollelia.sollelia.ui.activity;

import com.sollelia.sollelia.model.bean.BiddingDetail;

/**
 * 散标详情: a bid (by the goodsId of params_map) shown as its transfer is, with its term, the
 * least amount to lend and its step, and how it repays; buying opens the pay order. Its views are
 * bound by BidTransferDetailActivity's _ViewBinding.
 */
public class BiddingDetailActivity extends BidTransferDetailActivity {

    @Override
    public void initView() {
        // super reads params_map first and sets the transfer title, which the next line replaces.
        super.initView();
        setActionBarTitle("散标详情");
    }

    @Override
    String detailPath() {
        return "bidding/info/details/" + params.get("goodsId");
    }

    @Override
    void show(BiddingDetail d) {
        super.show(d);
        // Overwrites the fee text that super set. For example, 30 days, a 100 yuan minimum and a
        // 100 step read "期限30天，100元起投，按100元递增，", followed by the repayment remark.
        tv_notification.setText("期限" + d.getBiddingDays() + "天，" + d.getMinJoinAmount() + "元起投，按" + d.getJoinMultiple()
                + "元递增，" + d.getPayInterestRemark());
    }
}
