/*
 * Row model for a sectioned list: SectionEntity keeps the header flag and the ProductItemBean, and
 * this class adds a header's group fields and the row's display flags. Header rows come from the
 * boolean constructor and product rows from the bean constructor. followState is a plain int, and
 * nothing here checks it against the four values.
 */
package com.sollelia.sollelia.module.home.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the home feed: a group header, one product (in t) or, by followState, a synthetic
 * follow row (0 plain, 1 follow prompt, 2 follow edit, 3 followed product).
 */
public class HomeProductSectionBean extends SectionEntity<ProductItemBean> {
    private String groupName;
    private String desc;
    private String groupId;
    private boolean more;
    private String targetType;
    /**
     * Starts as true, so a row draws its bottom line unless a caller turns it off.
     */
    private boolean showBottomLine = true;
    private int followState;

    /**
     * A header built here carries a null item, so t is null on header rows.
     */
    public HomeProductSectionBean(boolean isHeader) {
        super(isHeader, null);
    }

    /**
     * A product row is never a header; its group fields stay null and its followState 0 unless
     * they are set.
     */
    public HomeProductSectionBean(ProductItemBean product) {
        super(product);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }
}
