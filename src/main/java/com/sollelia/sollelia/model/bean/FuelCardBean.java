/*
 * Holds the user's bound fuel cards as a list of CardListBean. CardListBean is reused:
 * FuelCardInfoBean extends it and FuelRechargeBean uses it for its default card, so changing its
 * fields changes those answers too.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的加油卡列表 (jyb/oilCard/myCardList): the user's bound fuel cards.
 */
public class FuelCardBean {
    private List<CardListBean> cardList;

    public List<CardListBean> getCardList() {
        return cardList;
    }

    /** One bound fuel card. */
    public static class CardListBean implements Serializable {
        /**
         * cardId is the int used in the card's detail and package paths; the card number is kept
         * as a string.
         */
        private int cardId;
        private String cardType;
        private String cardNo;
        private String cardStatus;
        private String icon;

        public int getCardId() {
            return cardId;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public String getIcon() {
            return icon;
        }
    }
}
