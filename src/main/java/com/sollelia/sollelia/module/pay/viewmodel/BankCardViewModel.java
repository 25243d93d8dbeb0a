/*
 * Issues the bank-card requests of the pay screens through the inherited requestGet, requestPost
 * and file-upload helpers, tagging each with a numeric request code from 0 to 7. Nothing is parsed
 * here. onComplete runs the base handling and then hands every response, successful or not, to the
 * listener, which tells the calls apart by their request code.
 */
package com.sollelia.sollelia.module.pay.viewmodel;

import android.view.View;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;

import java.io.File;
import java.util.HashMap;

public class BankCardViewModel extends BaseViewModel<Object> {
    
    public void loadBankCardList() {
        requestGet(0, ApiEndpoints.bankCardRechargeUrl);
    }
    
    public void loadBankCardTypes() {
        requestGet(1, ApiEndpoints.withdrawDefaultUrl);
    }
    
    public void loadBankCardLimits() {
        requestGet(2, ApiEndpoints.withdrawServiceFeeUrl);
    }
    
    public void requestWithDrawNext(View view) {
        setClickView(view);
        requestGet(3, ApiEndpoints.withdrawRetrieveUrl);
    }
    
    public void loadBankCardInfo(String cardno) {
        requestGet(4, ApiEndpoints.unBankValidateUrl + cardno);
    }
    
    /**
     * Both endpoints share code 6, so the listener cannot tell from the code which list was
     * fetched. canHfUrl is unboxed, so a null argument throws NullPointerException.
     */
    public void requestBindCardStatus(Boolean canHfUrl) {
        requestGet(6, canHfUrl ? ApiEndpoints.bankDepositoryCardListUrl : ApiEndpoints.bankCardsUrl);
    }
    
    //银行卡解绑
    public void submitBankCardPhoto(String cardno, File file, String paypwd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bankCardNo", cardno);
        // The pay password passes through StringUtils.MD5Encode before it is sent. The image goes
        // as the multipart part "picfile", with the card number and password fields beside it.
        params.put("payPassword", StringUtils.MD5Encode(paypwd));
        requestPostFileParams(5, ApiEndpoints.unbindCardUrl, "picfile", file, params);
    }
    
    public void submitBankCardInfo(HashMap params) {
        requestPost(7, ApiEndpoints.withdrawReqUrl, params);
    }
    
    public void openBankUrl(HashMap<String, Object> params, String title, View view) {
        setClickView(view);
        requestBankUrl(ApiEndpoints.rechargeReqUrl, params, title, true);
    }
    
    public void requestAddBankCard(View view) {
        setClickView(view);
        requestBankBindCard();
    }
    
    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        listener.onComplete(requestCode, response);
    }
}
