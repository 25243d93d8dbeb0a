/*
 * Lists the operation records of one business order. They are fetched in one request from
 * autOrderOperateListUrl with the order number appended, and shown with the operation-record item
 * layout.
 */
package com.sollelia.sollelia.module.product.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseDatabindingAdapter;
import com.sollelia.sollelia.module.lib.core.base.BaseListActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.OperationRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProjectOperationRecordActivity extends BaseListActivity<OperationRecordBean, BaseListViewModel<OperationRecordBean>> {

    private String busOrderNo;

    @Override
    protected void initView() {
        super.initView();
        // Read before load() so that getUrl can build the endpoint from it.
        busOrderNo = (String) getParamMap().get("busOrderNo");
        mTitleBar.setTitleBar("操作记录");
        mViewModel.load();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.autOrderOperateListUrl + busOrderNo;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public int parseTotalPage(XsBaseResponse response) {
        // Returns 0; the page count is never read from the response.
        return 0;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseDatabindingAdapter<>(R.layout.product_activity_project_operation_record_item, BindingVariables.operationRecord);
    }

    @Override
    public HashMap<String, String> getParams(int pageNumber, int pageSize) {
        // No parameters are sent; the order number is part of the URL.
        return null;
    }

    @Override
    public List parseList(XsBaseResponse response) {
        // The whole data string is parsed as an array of OperationRecordBean.
        return (List<OperationRecordBean>) GsonUtil.changeGsonToList(response.getDataString(), new TypeToken<ArrayList<OperationRecordBean>>() {
        }.getType());
    }
}
