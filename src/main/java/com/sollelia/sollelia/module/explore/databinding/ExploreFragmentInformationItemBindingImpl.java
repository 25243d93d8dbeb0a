/*
 * Concrete binding for one information list item. It maps the five views of the item. Whenever the
 * bean is set or the binding is invalidated, it reads the bean's title, icon, creation time and
 * source and writes them to those views. setInformation stores the bean, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock and, when either bit is set, reloads the image and the three texts.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.explore.ExploreBindingVariables;
import com.sollelia.sollelia.module.explore.model.ExploreInformationBean;

public class ExploreFragmentInformationItemBindingImpl extends ExploreFragmentInformationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table or includes are needed, because all five views in slots 0 to 4 are found
        // through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the bean changed, and 0x2 means a full invalidation. The initial all-ones
     * value is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ExploreFragmentInformationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExploreFragmentInformationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears each tag that mapBindings used to find a view, leaving the tag free again.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root view so that bind can look it up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit. executeBindings tests the mask 0x3, so this bit
                // alone triggers a full refresh.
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
        // Only the information id is accepted. Other ids return false.
        if (ExploreBindingVariables.information == variableId) {
            setInformation((ExploreInformationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInformation(@Nullable ExploreInformationBean Information) {
        this.information = Information;
        // The bit is set under the lock so that a concurrent executeBindings clearing the flags
        // cannot lose it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is requested.
        notifyPropertyChanged(ExploreBindingVariables.information);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        	java.lang.String informationTitle = null;
        	java.lang.String informationIcon = null;
        	java.lang.String informationCreateTime = null;
        	java.lang.String informationSource = null;
        com.sollelia.sollelia.module.explore.model.ExploreInformationBean information = this.information;

        // The mask 0x3 covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3
        // = 0x2, so the bean is read. After setInformation the flags are 0x1, and the same path
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four strings stay null, and those nulls are still passed to
                // the views below.
                if (information != null) {
                    // read information.title
                    informationTitle = information.getTitle();
                    // read information.icon
                    informationIcon = information.getIcon();
                    // read information.createTime
                    informationCreateTime = information.getCreateTime();
                    // read information.source
                    informationSource = information.getSource();
                }
        }
        // Writes use the same condition as the reads, so the views are updated only in a pass that
        // also read the bean.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon string goes through BindingUtil.loadImage rather than a direct setter. Slot
            // 2 shows the title, slot 3 the creation time and slot 4 the source.
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.loadImage(this.icon, informationIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, informationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, informationCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, informationSource);
        }
    }
}
