/*
 * Holds one coupon's data as plain fields with getters and setters, mixing stored values with UI
 * flags such as isChecked and isSelect. Two getters derive a value instead of returning a field.
 * getQualifyCouponId picks id based on couponType. getDisCouponValueForShow styles disCouponValue
 * through StringUtils according to its leading or trailing marker. The nested CouponShare groups
 * four share strings.
 */
package com.sollelia.sollelia.module.lib.core.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;

public class CouponBean {


    private boolean canActive;
    private boolean mySellCoupon;//是否是我的转让券
    private String couponTypeTag;
    private String activeDesc;
    /**
     * isChecked and isSelect are two independent flags with their own accessors; setting one never
     * changes the other.
     */
    private boolean isChecked; //UI显示，是否选中
    private boolean issue; // 是否已发放
    private boolean sell; //是否可转让
    private boolean isSelect; // 是否已选择
    private String targetType;

    /**
     * Also returned by getQualifyCouponId, but only while couponType is COUPONS_QUALIFICATIONS.
     */
    private String id;
    private String status;
    private String point;
    private String desc;
    private String remark;
    private String goodsId;
    private String nickName;
    private String name;
    private String img;
    //优惠券新参数
    private String couponStoreId;  //优惠券的唯一Id
    private String couponName;  //优惠券的名称
    private String couponValue;  //优惠券面值
    /**
     * Compared case-sensitively against COUPONS_QUALIFICATIONS in getQualifyCouponId, so its exact
     * text decides whether that getter returns id.
     */
    private String couponType;  //优惠券类型
    /**
     * Raw display text; getDisCouponValueForShow chooses its styling from a leading ¥, ￥ or + or a
     * trailing 折.
     */
    private String disCouponValue;  //优惠券面值
    private String disCouponType;  //优惠券类型
    private String couponStatus;  //优惠券状态
    /**
     * Kept as a string; no date parsing or expiry check happens in this class.
     */
    private String validTimeEnd; //优惠券结束时间
    private CouponShare couponShare;//优惠券分享内容
    private String goodsType; //产品类型
    private String couponTypeName;  //优惠券类型名称
    private String delayCouponId;  //息费券Id
    private String delayCouponName;  //息费券名称
    private String delayCouponDescription;  //息费券描述
    private String delayCouponValidTime;  // 息费券有效日期
    private boolean givenFlag; //赠送标志(true:代表是赠与的优惠券)
    /**
     * Kept as text like the other amounts; no getter here parses it.
     */
    private String sellPrice; //转让价格
    private String sellMultiple; //转让券的翻倍数
    /**
     * sell, sellFlag and mySellCoupon are three distinct booleans with their own accessors; none
     * is derived from another.
     */
    private boolean sellFlag; //转让标志
    private String useTime;//使用时间

    private String qualifyCouponId;  //资质兑换码id

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSellMultiple() {
        return sellMultiple;
    }

    public void setSellMultiple(String sellMultiple) {
        this.sellMultiple = sellMultiple;
    }

    /**
     * Backed by mySellCoupon; the setter's parameter has a different name but writes the same
     * field.
     */
    public boolean isMySellCoupon() {
        return mySellCoupon;
    }

    public void setMySellCoupon(boolean mySellSell) {
        this.mySellCoupon = mySellSell;
    }

    public String getCouponTypeTag() {
        return couponTypeTag;
    }

    public void setCouponTypeTag(String couponTypeTag) {
        this.couponTypeTag = couponTypeTag;
    }

    public boolean isCanActive() {
        return canActive;
    }

    public void setCanActive(boolean canActive) {
        this.canActive = canActive;
    }

    public String getActiveDesc() {
        return activeDesc;
    }

    public void setActiveDesc(String activeDesc) {
        this.activeDesc = activeDesc;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isIssue() {
        return issue;
    }

    public void setIssue(boolean issue) {
        this.issue = issue;
    }

    public boolean isSell() {
        return sell;
    }

    public void setSell(boolean sell) {
        this.sell = sell;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns id only when couponType equals COUPONS_QUALIFICATIONS; calling equals on the literal
     * lets a null couponType yield the empty string instead of throwing, so the result is never
     * null unless id itself is null.
     */
    public String getQualifyCouponId() {
        return "COUPONS_QUALIFICATIONS".equals(couponType) ? id : "";
    }

    public String getCouponStoreId() {
        return couponStoreId;
    }

    public void setCouponStoreId(String couponStoreId) {
        this.couponStoreId = couponStoreId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDisCouponValue() {
        return disCouponValue;
    }

    /**
     * Builds the styled form of disCouponValue by testing its markers in a fixed order, each case
     * passing the marker and a size factor to a StringUtils helper; the first match wins, so a
     * value like "+5折" takes the + branch, not the 折 one.
     */
    public SpannableStringBuilder getDisCouponValueForShow() {
        // Null or empty text gives an empty builder rather than null, so the result is never null.
        if (TextUtils.isEmpty(getDisCouponValue()))
            return new SpannableStringBuilder();
        // Both the half-width ¥ and the full-width ￥ yen signs are checked, each with factor 0.6f.
        if (getDisCouponValue().startsWith("¥"))
            return StringUtils.getSpannableSplitBeforeStringBuilder(getDisCouponValue(), "¥", 0.6f);
        if (getDisCouponValue().startsWith("￥"))
            return StringUtils.getSpannableSplitBeforeStringBuilder(getDisCouponValue(), "￥", 0.6f);
        // A leading + is handled together with % through the two-marker split helper, for text
        // such as "+1.5%".
        if (getDisCouponValue().startsWith("+"))
            return StringUtils.getSpannableSplitStringBuilder(getDisCouponValue(), "+", "%", 0.6f);
        // Only this suffix case uses 0.8f; every other styled case uses 0.6f.
        if (getDisCouponValue().endsWith("折"))
            return StringUtils.getSpannableSplitAfterStringBuilder(getDisCouponValue(), "折", 0.8f);

        // Text with none of these markers is wrapped unchanged, with no spans.
        return new SpannableStringBuilder(getDisCouponValue());
    }


    public void setDisCouponValue(String disCouponValue) {
        this.disCouponValue = disCouponValue;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getDisCouponType() {
        return disCouponType;
    }

    public void setDisCouponType(String disCouponType) {
        this.disCouponType = disCouponType;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getValidTimeEnd() {
        return validTimeEnd;
    }

    public void setValidTimeEnd(String validTimeEnd) {
        this.validTimeEnd = validTimeEnd;
    }

    /**
     * May be null when no share data was set, so check it before reading its fields.
     */
    public CouponShare getCouponShare() {
        return couponShare;
    }

    public void setCouponShare(CouponShare couponShare) {
        this.couponShare = couponShare;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getDelayCouponId() {
        return delayCouponId;
    }

    public void setDelayCouponId(String delayCouponId) {
        this.delayCouponId = delayCouponId;
    }

    public String getDelayCouponName() {
        return delayCouponName;
    }

    public void setDelayCouponName(String delayCouponName) {
        this.delayCouponName = delayCouponName;
    }

    public String getDelayCouponDescription() {
        return delayCouponDescription;
    }

    public void setDelayCouponDescription(String delayCouponDescription) {
        this.delayCouponDescription = delayCouponDescription;
    }

    public String getDelayCouponValidTime() {
        return delayCouponValidTime;
    }

    public void setDelayCouponValidTime(String delayCouponValidTime) {
        this.delayCouponValidTime = delayCouponValidTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public boolean isGivenFlag() {
        return givenFlag;
    }

    public void setGivenFlag(boolean givenFlag) {
        this.givenFlag = givenFlag;
    }

    public boolean isSellFlag() {
        return sellFlag;
    }

    public void setSellFlag(boolean sellFlag) {
        this.sellFlag = sellFlag;
    }

    /**
     * Share content for a coupon: title, content, url and icon as plain strings, each null until
     * set, with no validation or derived values.
     */
    public static class CouponShare {
        private String title;
        private String content;
        private String url;
        private String icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
