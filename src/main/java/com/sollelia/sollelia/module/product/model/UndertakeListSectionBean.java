/*
 * Models one row of a sectioned list built on the adapter library's SectionEntity: a header row,
 * made with the boolean constructor, or an item row that wraps a TransferOrdersItem. Header rows
 * carry the transfer mobile and user id and build their colored title through getHeader. Both
 * kinds carry a checked flag and a bottom-line flag that the view layer reads and writes.
 */
package com.sollelia.sollelia.module.product.model;

import android.text.SpannableStringBuilder;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.annotations.SerializedName;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.R;

public class UndertakeListSectionBean extends SectionEntity<TransferOrdersItem> {

    @SerializedName("transferMobile")
    private String transferMobile;
    @SerializedName("transferUserId")
    private String transferUserId;
    /**
     * 是否展示白色占位背景
     */
    private boolean isShowBottomLine = true;
    /**
     * 是否已选中
     */
    private boolean isChecked = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public SpannableStringBuilder getHeader() {
        // Puts the masked mobile into the trans_info format string, then colors regex group 1 in
        // blue. Because the leading .* is greedy, group 1 is the text inside the last bracket
        // pair.
        return StringUtils.getSpannableStringWithRegex(String.format(ViewUtils.getString(R.string.trans_info), StringUtils.getProtectedMobile(transferMobile)), ViewUtils.getColor(R.color.blue_3F71EA), ".*\\[(.*)\\].*", 1);
    }

    public UndertakeListSectionBean(boolean isHeader) {
        // Passes an empty header string, so the visible title comes from getHeader rather than
        // from the base header text.
        super(isHeader, "");
    }

    public UndertakeListSectionBean(TransferOrdersItem item) {
        super(item);
    }

    public boolean isShowBottomLine() {
        return isShowBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        isShowBottomLine = showBottomLine;
    }

    public String getTransferUserId() {
        return transferUserId;
    }

    public void setTransferUserId(String transferUserId) {
        this.transferUserId = transferUserId;
    }

    public String getTransferMobile() {
        return transferMobile;
    }

    public void setTransferMobile(String transferMobile) {
        this.transferMobile = transferMobile;
    }

    public TransferOrdersItem getItem(){
        // Returns the item given to the item constructor, kept in the base class field t.
        return t;
    }
}
