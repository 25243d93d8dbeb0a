package com.sollelia.sollelia.module.user.viewmodel;

import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.user.model.AddressBean;

/**
 * 类描述：地址集合
 */

public class AddressListModel extends BaseViewModel<AddressBean> {

}
