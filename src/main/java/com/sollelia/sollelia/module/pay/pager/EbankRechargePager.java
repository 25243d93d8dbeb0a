/*
 * Shows an H5 page for online-bank recharge and reloads it on a recharge_change_card event. It
 * subscribes to the shared ServiceObservable on construction and then loads the internet-banking
 * URL of the static TransferPager.selectedCard. onDestroy unsubscribes, so the singleton stops
 * holding and notifying this pager.
 */
package com.sollelia.sollelia.module.pay.pager;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.H5Pager;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;

import java.util.Observable;
import java.util.Observer;

public class EbankRechargePager extends H5Pager implements Observer {

    public EbankRechargePager(BaseActivity activity) {
        super(activity);
        ServiceObservable.getInstance().addObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other event types and arguments that are not ObserverObject are ignored. The URL is read
        // when the event arrives, so selectedCard must already hold the new card.
        if (arg instanceof ObserverObject && "recharge_change_card".equals(((ObserverObject) arg).getType())) {
            loadUrl(TransferPager.selectedCard.getInternetBankingUrl());
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        ServiceObservable.getInstance().deleteObserver(this);
    }
}
