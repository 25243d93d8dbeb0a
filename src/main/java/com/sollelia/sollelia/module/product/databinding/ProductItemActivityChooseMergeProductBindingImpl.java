/*
 * Concrete binding for the merge-product item that copies four values from a ProjectOrderBean into
 * the views: the label list, maturity date, status and name. The constructor takes the view array
 * built by mapBindings, keeps the tagged views, clears their tags and calls invalidateAll so the
 * first pass binds. Each setProjectOrder or invalidateAll raises a bit in dirtyFlags under the
 * instance lock and requests a rebind. executeBindings later takes and clears those bits and
 * writes the views. dirtyFlags is the state shared between the setters and that pass.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.util.BindingUtil;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView;
import com.sollelia.sollelia.module.lib.core.widget.progress.CircleProgressView;
import com.sollelia.sollelia.module.lib.core.widget.textview.AutoScaleDimmedText;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.BR;
import com.sollelia.sollelia.module.product.R;
import com.sollelia.sollelia.module.product.model.ProjectOrderBean;

import java.util.List;

public class ProductItemActivityChooseMergeProductBindingImpl extends ProductItemActivityChooseMergeProductBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. Slots 0 to 4 are absent because mapBindings finds those views by their binding
     * tags instead.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // bit 0: bound variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView maturityDateText;

    static {
        // Slot numbers must agree with the casts in the private constructor. For example,
        // rb_coupon maps to 7, and bindings[7] is cast to RoundButton for couponButton. A mismatch
        // puts the wrong view in a field or throws ClassCastException.
        viewIdMap.put(R.id.product_check_box, 5);
        viewIdMap.put(R.id.ll_labels, 6);
        viewIdMap.put(R.id.rb_coupon, 7);
        viewIdMap.put(R.id.rl_money, 8);
        viewIdMap.put(R.id.tv_money, 9);
        viewIdMap.put(R.id.tv_money_name, 10);
        viewIdMap.put(R.id.tv_interest, 11);
        viewIdMap.put(R.id.tv_interest_name, 12);
        viewIdMap.put(R.id.rl_progress, 13);
        viewIdMap.put(R.id.progressView, 14);
        viewIdMap.put(R.id.tv_progress_title, 15);
        viewIdMap.put(R.id.view_line, 16);
    }

    public ProductItemActivityChooseMergeProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: one slot for each index from 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }

    private ProductItemActivityChooseMergeProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tagged slots 1, 2 and 3 feed nameText, labelsView and statusText. Slot 0 (the root) and
        // slot 4 (the maturity date text) go into private fields below.
        super(bindingComponent, root, 0, (LabelsView) bindings[2], (LinearLayout) bindings[6], (CheckBox) bindings[5], (CircleProgressView) bindings[14], (RoundButton) bindings[7], (RelativeLayout) bindings[8], (RelativeLayout) bindings[13], (DimmedText) bindings[11], (TextView) bindings[12], (AutoScaleDimmedText) bindings[9], (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[3], (TextView) bindings[1], (View) bindings[16]);
        // Binding tags were only needed to locate these views, so each is cleared. setRootTag then
        // tags the root with this binding so a later lookup on that view can find it.
        this.labelsView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maturityDateText = (TextView) bindings[4];
        this.maturityDateText.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes all four views even with no bean,
        // leaving them with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards a pending bit 0. Nothing is lost, because bit 1 alone still
            // passes the mask of 3 in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false and changes nothing. A matching id whose object is
        // not a ProjectOrderBean throws at the cast.
        if (BR.projectOrder != variableId) {
            return false;
        }
        setProjectOrder((ProjectOrderBean) variable);
        return true;
    }

    @Override
    public void setProjectOrder(@Nullable ProjectOrderBean projectOrder) {
        // The bean is stored before the bit is raised under the lock. notifyPropertyChanged then
        // informs registered property callbacks, and requestRebind schedules executeBindings.
        this.projectOrder = projectOrder;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.projectOrder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String maturityDate;
        List<String> lableList;
        String status;
        String name;
        synchronized (this) {
            // Flags are copied and reset under the lock. A setter called while the views are being
            // written then raises a fresh bit and gets another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProjectOrderBean projectOrderBean = this.projectOrder;
        // Both bits mean "re-read the bean", hence mask 3. Example: after setProjectOrder alone
        // the flags are 1, and 1 & 3 = 1, so the four getters run. With a null bean all four
        // values stay null.
        if ((dirtyFlags & 3) == 0 || projectOrderBean == null) {
            lableList = null;
            status = null;
            name = null;
            maturityDate = null;
        } else {
            lableList = projectOrderBean.getLableList();
            maturityDate = projectOrderBean.getMaturityDate();
            status = projectOrderBean.getStatus();
            name = projectOrderBean.getName();
        }
        // When no bit was set the views are left untouched. loadLabels receives a null list
        // whenever there is no bean.
        if ((dirtyFlags & 3) != 0) {
            BindingUtil.loadLabels(this.labelsView, lableList);
            TextViewBindingAdapter.setText(this.maturityDateText, maturityDate);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
}
