/*
 * Combines one card, the count of usable cards and a first page of packages. It reuses
 * CardListBean for the card and FuelPackageBean.OrderListBean for the packages, so both match the
 * paged package list.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

/**
 * 加油卡详情 (jyb/oilCard/myCardDetail/{cardId}): the card, how many usable cards the user has, and the
 * first page of its recharge packages.
 */
public class FuelCardInfoBean {
    private MyOilCardBean myOilCard;
    private int usableCards;
    private List<FuelPackageBean.OrderListBean> orderList;

    public MyOilCardBean getMyOilCard() {
        return myOilCard;
    }

    public int getUsableCards() {
        return usableCards;
    }

    public List<FuelPackageBean.OrderListBean> getOrderList() {
        return orderList;
    }

    /** The card, and whether it may be unbound (no package still recharging onto it). */
    public static class MyOilCardBean extends FuelCardBean.CardListBean {
        /**
         * Defaults to false when the answer omits it, so a missing value reads as not unbindable.
         */
        private boolean unbindAble;

        public boolean isUnbindAble() {
            return unbindAble;
        }
    }
}
