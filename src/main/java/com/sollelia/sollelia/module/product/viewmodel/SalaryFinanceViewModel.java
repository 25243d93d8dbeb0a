/*
 * Loads a wage agreement's detail and the detail of one deduction item within it. Code 1 fills the
 * inherited liveData with SalaryFinanceDetail and code 2 fills investDetail with
 * SalaryInvestDetail. Each needs isOk and a non-null parse result before observers are updated.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.SalaryFinanceDetail;
import com.sollelia.sollelia.module.product.model.SalaryInvestDetail;

public class SalaryFinanceViewModel extends BaseViewModel<SalaryFinanceDetail> {

    /**
     * A separate holder is needed because the inherited liveData is typed to the agreement detail.
     */
    public BaseLiveData<SalaryInvestDetail> investDetail = new BaseLiveData<>();

    /**
     * 加载工资协议详情
     * @param agreeNo 工资协议编号
     */
    public void loadFinanceDetail(String agreeNo){
        // agreeNo is appended directly to the URL path.
        requestGet(1, ApiEndpoints.wageAgreementDetailsUrl + agreeNo);
    }

    /**
     * 加载工资协议对应扣款项的详情
     * @param repaymentNo 工资协议扣款项编号
     */
    public void loadInvestDetail(String repaymentNo){
        // repaymentNo is appended the same way, and the result reaches investDetail rather than
        // liveData.
        requestGet(2, ApiEndpoints.wageDeductDetailsUrl + repaymentNo);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        if (requestCode == 1 && response.isOk()){
            SalaryFinanceDetail finance =  GsonUtil.changeGsonToBean(response.getDataString(), SalaryFinanceDetail.class);
            if (finance != null){
                liveData.setValue(finance);
            }
        }else if (requestCode == 2 && response.isOk()){
            SalaryInvestDetail invest =  GsonUtil.changeGsonToBean(response.getDataString(), SalaryInvestDetail.class);
            if (invest != null){
                investDetail.setValue(invest);
            }
        }
    }
}
