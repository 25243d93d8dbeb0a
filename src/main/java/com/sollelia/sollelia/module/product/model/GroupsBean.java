/*
 * One group of products for the entrusted-plan tab: its id, its name and the products it holds;
 * every getter returns null when the field is not set.
 */
package com.sollelia.sollelia.module.product.model;

import com.sollelia.sollelia.module.lib.core.model.ProductBean;
import java.util.List;

/**
 * One product group of the entrusted-plan tab.
 */
public class GroupsBean {
    private String groupId;
    private String groupName;
    /**
     * May be null; callers that iterate must check it first.
     */
    private List<ProductBean> product;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ProductBean> getProduct() {
        return product;
    }
}
