/*
 * One row of a grouped list built on SectionEntity. A header row carries no product and keeps its
 * label and id in groupName and groupId. A product row wraps its ProductBean as the entity's item.
 */
package com.sollelia.sollelia.module.product.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.sollelia.sollelia.module.lib.core.model.ProductBean;

/**
 * A row of the grouped entrusted-plan list: a group header or one product (in t).
 */
public class AuthorizeProductSectionBean extends SectionEntity<ProductBean> {
    /**
     * Set by the caller only on header rows; product rows leave it null.
     */
    private String groupName;
    private String groupId;

    public AuthorizeProductSectionBean(boolean isHeader) {
        // Passes null as SectionEntity's header text, so the header label lives in groupName
        // instead.
        super(isHeader, null);
    }

    public AuthorizeProductSectionBean(ProductBean product) {
        super(product);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
