/*
 * Holds a paged list of financing orders with summary totals (counts, coupon amount, yesterday's
 * and total income, a remark) and lets it cross Android component boundaries as a Parcelable. Both
 * the outer class and the nested OrdersBean write their fields in writeToParcel and read them back
 * in a Parcel constructor that CREATOR calls, and the read order must match the write order field
 * for field. The outer bean writes its orders with writeTypedList and reads them through
 * OrdersBean.CREATOR, so each order goes through the nested type's own write/read pair.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FinancingRecodingBean implements Parcelable {

    /**
     * total and totalPage are ints carried with writeInt; the other summary values are strings, so
     * amounts such as couponAmount travel as text.
     */
    private int total;
    private String couponAmount;
    private String sumYesterdayIncome;
    private String couponCount;
    private String sumTotalIncome;
    private int totalPage;
    private String remark;
    private List<OrdersBean> orders;

    public String getRemark() {
        return remark;
    }

    public void setRemarkUrl(String remark) {
        this.remark = remark;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getSumYesterdayIncome() {
        return sumYesterdayIncome;
    }

    public void setSumYesterdayIncome(String sumYesterdayIncome) {
        this.sumYesterdayIncome = sumYesterdayIncome;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getSumTotalIncome() {
        return sumTotalIncome;
    }

    public void setSumTotalIncome(String sumTotalIncome) {
        this.sumTotalIncome = sumTotalIncome;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * Static nested Parcelable, so each order is flattened on its own and rebuilt without an
     * enclosing FinancingRecodingBean.
     */
    public static class OrdersBean implements Parcelable {

        private String finalAmount;
        private String id;
        /**
         * This boolean becomes a single byte in the parcel.
         */
        private boolean status;
        private String currentIncome;
        private String name;
        private String endTime;

        public String getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(String finalAmount) {
            this.finalAmount = finalAmount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getCurrentIncome() {
            return currentIncome;
        }

        public void setCurrentIncome(String currentIncome) {
            this.currentIncome = currentIncome;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * Declared after the accessors but written and read last in the parcel, so a new field
         * must be added at the same position in both writeToParcel and the Parcel constructor.
         */
        private String goodsType;

        /**
         * Public no-argument constructor for building orders in code, alongside the protected
         * Parcel constructor used by CREATOR.
         */
        public OrdersBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.finalAmount);
            dest.writeString(this.id);
            // true becomes byte 1 and false byte 0; the constructor reads any non-zero byte back
            // as true, so 1 gives true and 0 gives false.
            dest.writeByte(this.status ? (byte) 1 : (byte) 0);
            dest.writeString(this.currentIncome);
            dest.writeString(this.name);
            dest.writeString(this.endTime);
            dest.writeString(this.goodsType);
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them; since most are strings,
         * swapping two readString calls would put, for example, id into finalAmount without any
         * error.
         */
        protected OrdersBean(Parcel in) {
            this.finalAmount = in.readString();
            this.id = in.readString();
            this.status = in.readByte() != 0;
            this.currentIncome = in.readString();
            this.name = in.readString();
            this.endTime = in.readString();
            this.goodsType = in.readString();
        }

        /**
         * Android finds this public static CREATOR field by name to rebuild orders; newArray sizes
         * arrays for typed-array reads.
         */
        public static final Parcelable.Creator<OrdersBean> CREATOR = new Parcelable.Creator<OrdersBean>() {
            @Override
            public OrdersBean createFromParcel(Parcel source) {
                return new OrdersBean(source);
            }

            @Override
            public OrdersBean[] newArray(int size) {
                return new OrdersBean[size];
            }
        };
    }

    /**
     * Empty constructor for building the bean in code; strings and the list start null and the
     * ints at 0.
     */
    public FinancingRecodingBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here (total, couponAmount, sumYesterdayIncome, couponCount, sumTotalIncome,
        // totalPage, remark, orders) is the one the Parcel constructor below relies on.
        dest.writeInt(this.total);
        dest.writeString(this.couponAmount);
        dest.writeString(this.sumYesterdayIncome);
        dest.writeString(this.couponCount);
        dest.writeString(this.sumTotalIncome);
        dest.writeInt(this.totalPage);
        dest.writeString(this.remark);
        // writeTypedList writes a count followed by each order via OrdersBean.writeToParcel; a
        // null list is written as a negative count and comes back null, while an empty list comes
        // back empty.
        dest.writeTypedList(this.orders);
    }

    protected FinancingRecodingBean(Parcel in) {
        this.total = in.readInt();
        this.couponAmount = in.readString();
        this.sumYesterdayIncome = in.readString();
        this.couponCount = in.readString();
        this.sumTotalIncome = in.readString();
        this.totalPage = in.readInt();
        this.remark = in.readString();
        // createTypedArrayList reads the count written above and builds each order with
        // OrdersBean.CREATOR, returning a new ArrayList rather than the original list object.
        this.orders = in.createTypedArrayList(OrdersBean.CREATOR);
    }

    /**
     * Lets Android rebuild the whole record, orders included, from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<FinancingRecodingBean> CREATOR = new Parcelable.Creator<FinancingRecodingBean>() {
        @Override
        public FinancingRecodingBean createFromParcel(Parcel source) {
            return new FinancingRecodingBean(source);
        }

        @Override
        public FinancingRecodingBean[] newArray(int size) {
            return new FinancingRecodingBean[size];
        }
    };
}
