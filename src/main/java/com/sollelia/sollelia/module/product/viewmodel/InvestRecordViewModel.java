package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;

/**
 * Description: 投资记录的ViewModel
 */
public class InvestRecordViewModel extends BaseListViewModel<String> {

}
