/*
 * Fills a row holding an icon and a title. setLjxsData stores a LjxsMapBean, sets dirty bit 0x1
 * and requests a rebind. executeBindings later reads the bean's img and title into an ImageView
 * and a TextView. With viewIds null, mapBindings finds the root LinearLayout and both children by
 * their binding tags, three slots in all. The dirty flags are read and cleared under the instance
 * lock, so updates made while a pass runs wait for the next one.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.home.BindingVariables;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.lib.core.util.BindingUtil;

public class HomeFooterItemSafeBindingImpl extends HomeFooterItemSafeBinding {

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
    private final ImageView iconImage;
    @NonNull
    private final TextView titleText;

    /**
     * Bit 0x1 means a new bean and 0x2 a full invalidation. The initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public HomeFooterItemSafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private HomeFooterItemSafeBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and stores nothing. An object that is not a LjxsMapBean for
        // this id fails the cast.
        if (BindingVariables.ljxsData == variableId) {
            setLjxsData((com.sollelia.sollelia.module.home.model.HomeProduct.PlatformInformationBean.LjxsMapBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLjxsData(@Nullable HomeProduct.PlatformInformationBean.LjxsMapBean LjxsData) {
        // Store, mark dirty, notify, then request a rebind. Several calls before the next frame
        // cost a single pass, which binds the last bean stored.
        this.ljxsData = LjxsData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.ljxsData);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still matches the 0x3 mask used in
            // executeBindings.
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
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setter call during this pass keeps its bit for the
        // following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ljxsDataTitle = null;
        java.lang.String ljxsDataImg = null;
        // Copied to a local so that both views come from the same bean in this pass.
        com.sollelia.sollelia.module.home.model.HomeProduct.PlatformInformationBean.LjxsMapBean ljxsData = this.ljxsData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both the image source and the title null, and both are still
                // applied below.
                if (ljxsData != null) {
                    // read ljxsData.title
                    ljxsDataTitle = ljxsData.getTitle();
                    // read ljxsData.img
                    ljxsDataImg = ljxsData.getImg();
                }
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so both the image
        // load and the title write run.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through BindingUtil.loadImage with the img string, which may be null.
            BindingUtil.loadImage(this.iconImage, ljxsDataImg);
            // setText leaves the TextView untouched when the title equals its current text.
            TextViewBindingAdapter.setText(this.titleText, ljxsDataTitle);
        }
    }
}
