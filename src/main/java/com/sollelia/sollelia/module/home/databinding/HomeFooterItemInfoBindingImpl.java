/*
 * Fills one information row from an XsDataBean. setXsData stores the bean, raises a dirty bit and
 * asks for a rebind. executeBindings later reads the bean's title, formatted value and unit into
 * four views. The value goes to a DimmedText and the unit and title to plain TextViews. unitLabel
 * is shown or hidden depending on whether the unit is an empty string. Because viewIds is null,
 * mapBindings finds the views by tag, giving five slots with the root LinearLayout at index 0. The
 * setter, invalidateAll and executeBindings each touch dirtyFlags under the instance lock.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.home.BindingVariables;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public class HomeFooterItemInfoBindingImpl extends HomeFooterItemInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final DimmedText valueText;
    @NonNull
    private final TextView unitText;
    @NonNull
    private final TextView unitLabel;
    @NonNull
    private final TextView titleText;

    /**
     * Bit 0x1 marks a new xsData and bit 0x2 a full invalidation. executeBindings tests their
     * union, 0x3, to decide whether to rebind.
     */
    private long dirtyFlags = -1;

    public HomeFooterItemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views, all located by their binding tags because no id
        // map is supplied.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private HomeFooterItemInfoBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings
    ) {
        // localFieldCount is 0 because no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (DimmedText) bindings[1];
        this.valueText.setTag(null);
        this.unitText = (TextView) bindings[2];
        this.unitText.setTag(null);
        this.unitLabel = (TextView) bindings[3];
        this.unitLabel.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so the caller can tell the variable belongs elsewhere. An
        // object of the wrong type for this id makes the cast throw ClassCastException.
        if (BindingVariables.xsData == variableId) {
            setXsData((com.sollelia.sollelia.module.home.model.HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setXsData(@Nullable HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean XsData) {
        // The bean is stored, marked dirty, announced and then queued for a rebind.
        // executeBindings reads this field when that rebind runs, so a second call before then
        // simply replaces the bean.
        this.xsData = XsData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.xsData);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is replaced. 0x2 still falls inside
            // the 0x3 mask, so every view is refreshed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter call during this pass leaves its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String xsDataTitle = null;
        java.lang.String xsDataFormatValueUnit = null;
        java.lang.String xsDataFormatValue = null;
        int unitLabelVisibility = 0;
        boolean xsDataFormatValueUnitEmptyString1Empty = false;
        // Read once into a local so that all four views are filled from the same bean even if
        // setXsData runs meanwhile.
        com.sollelia.sollelia.module.home.model.HomeProduct.PlatformInformationBean.PtxxMapBean.XsDataBean xsData = this.xsData;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves title, value and unit null. Since "".equals(null) is false,
                // the unit label stays VISIBLE in that case.
                if (xsData != null) {
                    // read xsData.title
                    xsDataTitle = xsData.getTitle();
                    // read xsData.formatValueUnit
                    xsDataFormatValueUnit = xsData.getFormatValueUnit();
                    // read xsData.formatValue
                    xsDataFormatValue = xsData.getFormatValue();
                }


                // read xsData.formatValueUnit == ""
                xsDataFormatValueUnitEmptyString1Empty = "".equals(xsDataFormatValueUnit);
        if((dirtyFlags & 0x3L) != 0) {
            // Example: a unit of "%" makes the test false, so unitLabel is VISIBLE. A unit of ""
            // makes it true, so unitLabel is GONE while unitText receives the empty string.
            if(xsDataFormatValueUnitEmptyString1Empty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // the unit label is hidden when there is no unit
                unitLabelVisibility = xsDataFormatValueUnitEmptyString1Empty ? View.GONE : View.VISIBLE;
        }
        // Uses the same 0x3 mask as the read block, so views are written only when a new bean or
        // an invalidation has arrived.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids needless relayouts on repeated rebinds.
            TextViewBindingAdapter.setText(this.valueText, xsDataFormatValue);
            TextViewBindingAdapter.setText(this.unitText, xsDataFormatValueUnit);
            this.unitLabel.setVisibility(unitLabelVisibility);
            TextViewBindingAdapter.setText(this.titleText, xsDataTitle);
        }
    }
}
