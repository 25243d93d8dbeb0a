/*
 * Shows a FreeGoodsOrderDetail: the product icon, name, spec, amount and send status, the express
 * name and number, and the receiver's contact and address. setOrderDetail stores the order, sets a
 * dirty bit and schedules a rebind. executeBindings then reads the order once, builds two combined
 * strings, decides whether the express block is visible and writes every view. The dirty-flag word
 * is shared by the setter, invalidateAll and executeBindings and is only changed under the
 * object's lock. Price and delivery labels found by id alone go to the base class but get no data
 * here.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.util.BindingUtil;
import com.sollelia.sollelia.module.product.BindingVariables;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.FreeGoodsOrderDetail;

public class ProductActivityFreeGoodsDetailBindingImpl extends ProductActivityFreeGoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views occupy slots 12 to 14, after the tagged views in slots 0 to 11, so the
        // bindings array has 15 entries.
        sViewsWithIds.put(R.id.tv_price_str, 12);
        sViewsWithIds.put(R.id.tv_actual_price, 13);
        sViewsWithIds.put(R.id.tv_deliver_to, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ProductActivityFreeGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProductActivityFreeGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects in that position; for
        // example, slot 2 is the icon, slot 9 the express block and slot 5 the send status text.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // Only views that receive data have their tags reset; the labels in slots 12 to 14 are
        // left as they are.
        this.iconImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.expressLayout.setTag(null);
        this.addressText.setTag(null);
        this.expressNumberText.setTag(null);
        this.expressNameText.setTag(null);
        this.specDescText.setTag(null);
        this.viewAmountText.setTag(null);
        this.nameText.setTag(null);
        this.receiverText.setTag(null);
        this.sendStatusText.setTag(null);
        setRootTag(root);
        // Sets the rebind-everything flag, so the first rebind runs even before an order is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BindingVariables.orderDetail is accepted; any other id returns false and leaves the
        // binding unchanged, and an object of the wrong type fails at the cast.
        if (BindingVariables.orderDetail == variableId) {
            setOrderDetail((FreeGoodsOrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetail(@Nullable FreeGoodsOrderDetail OrderDetail) {
        this.orderDetail = OrderDetail;
        synchronized(this) {
            // Marks the order as changed; views update only when the scheduled rebind runs
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.orderDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter running during the
            // rebind leaves its flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderDetailReceiverName = null;
        String addressWithCity = null;
        FreeGoodsOrderDetail orderDetail = this.orderDetail;
        String orderDetailSpecDesc = null;
        String orderDetailViewAmount = null;
        String OrderDetailSendStatus = null;
        String receiverWithMobile = null;
        String OrderDetailIcon = null;
        String orderDetailExpressNumber = null;
        int expressLayoutVisibility = 0;
        String orderDetailReceiverCity = null;
        String orderDetailReceiverMobile = null;
        String orderDetailReceiverAddress = null;
        String orderDetailName = null;
        String orderDetailExpressName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Every field is read on each rebind, whichever one changed, and all stay null
                // when the order is null.
                if (orderDetail != null) {
                    // read orderDetail.receiverName
                    orderDetailReceiverName = orderDetail.getReceiverName();
                    // read orderDetail.name
                    orderDetailName = orderDetail.getName();
                    // read orderDetail.icon
                    OrderDetailIcon = orderDetail.getIcon();
                    // read orderDetail.specDesc
                    orderDetailSpecDesc = orderDetail.getSpecDesc();
                    // read orderDetail.expressNumber
                    orderDetailExpressNumber = orderDetail.getExpressNumber();
                    // read orderDetail.receiverAddress
                    orderDetailReceiverAddress = orderDetail.getReceiverAddress();
                    // read orderDetail.sendStatus
                    OrderDetailSendStatus = orderDetail.getSendStatus();
                    // read orderDetail.receiverCity
                    orderDetailReceiverCity = orderDetail.getReceiverCity();
                    // read orderDetail.receiverMobile
                    orderDetailReceiverMobile = orderDetail.getReceiverMobile();
                    // read orderDetail.viewAmount
                    orderDetailViewAmount = orderDetail.getViewAmount();
                    // read orderDetail.expressName
                    orderDetailExpressName = orderDetail.getExpressName();
                }

                // Two display strings are built by concatenation; for example, name "R", mobile
                // "123", city "C" and address "A1" give "R 123" for the receiver and "C\nA1" for
                // the address.
                String receiverNameWithSpace = orderDetailReceiverName + " ";
                String receiverCityWithNewline = orderDetailReceiverCity + "\n";
                // TextUtils.isEmpty is true for both null and "", so an empty express name and a
                // null order both lead to View.GONE.
                boolean expressNameEmpty = TextUtils.isEmpty(orderDetailExpressName);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (expressNameEmpty) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }
                receiverWithMobile = receiverNameWithSpace + orderDetailReceiverMobile;
                addressWithCity = receiverCityWithNewline + orderDetailReceiverAddress;
                // the express block is hidden when there is no express name
                expressLayoutVisibility = expressNameEmpty ? View.GONE : View.VISIBLE;
        }
        // This runs for a newly set order (0x1) or full invalidation (0x2); visibility is applied
        // together with the texts, so the express texts are still written while the block is
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon view and its value are handed to BindingUtil.loadImage, and a null order
            // passes a null value.
            BindingUtil.loadImage(this.iconImage, OrderDetailIcon);
            this.expressLayout.setVisibility(expressLayoutVisibility);
            TextViewBindingAdapter.setText(this.addressText, addressWithCity);
            TextViewBindingAdapter.setText(this.expressNumberText, orderDetailExpressNumber);
            TextViewBindingAdapter.setText(this.expressNameText, orderDetailExpressName);
            TextViewBindingAdapter.setText(this.specDescText, orderDetailSpecDesc);
            TextViewBindingAdapter.setText(this.viewAmountText, orderDetailViewAmount);
            TextViewBindingAdapter.setText(this.nameText, orderDetailName);
            TextViewBindingAdapter.setText(this.receiverText, receiverWithMobile);
            TextViewBindingAdapter.setText(this.sendStatusText, OrderDetailSendStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): expressName not empty
        flag 3 (0x8L): expressName empty
    flag mapping end*/
}
