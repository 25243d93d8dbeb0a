/*
 * Loads a product's detail and a transfer project's detail into their own live data fields, and
 * posts a status query. Code 1 feeds subjectProduct and code 2 feeds transferDetail; each needs
 * isOk and a non-null parse. The reply to code 3 is forwarded straight to the listener.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.pay.model.SubjectProduct;
import com.sollelia.sollelia.module.product.model.Product;
import com.sollelia.sollelia.module.product.model.TransferProductDetail;

/**
 * The inherited liveData typed as Product is not set here; product detail arrives as
 * SubjectProduct in subjectProduct.
 */
public class ProductViewModel extends BaseViewModel<Product> {

    public BaseLiveData<SubjectProduct> subjectProduct = new BaseLiveData<>();
    public BaseLiveData<TransferProductDetail> transferDetail = new BaseLiveData<>();

    public void loadProduct(String goodsId) {
        requestGet(1, ApiEndpoints.actInfoDetailsUrl + goodsId);
    }

    public void loadTransferDetail(String buyUserId, String reqPublishId) {
        // The path is buyUserId, a slash, then reqPublishId, appended after the transfer details
        // URL.
        requestGet(2, ApiEndpoints.actTransferDetailsUrl + buyUserId + "/" + reqPublishId);
    }

    public void submit(){
        // The post is sent with no parameters.
        requestPost(3, ApiEndpoints.queryStatusUrl);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        if (requestCode == 1) { // 请求理财详情数据
            if (response.isOk()){
                SubjectProduct product = GsonUtil.changeGsonToBean(response.getDataString(), SubjectProduct.class);
                if (product != null) {
                    subjectProduct.setValue(product);
                }
            }
        } else if (requestCode == 2) { // 请求转让项目详情数据
            if (response.isOk()){
                TransferProductDetail transferDetail = GsonUtil.changeGsonToBean(response.getDataString(), TransferProductDetail.class);
                if (transferDetail != null) {
                    this.transferDetail.setValue(transferDetail);
                }
            }
        } else if (requestCode == 3) {
            // It is forwarded with no isOk check, so the listener sees both successful and failed
            // replies.
            listener.onComplete(requestCode, response);
        }
    }
}
