package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

/**
 * Typed access to the views in user_fragment_mine, together with one bindable click listener the
 * layout can read.
 */
public abstract class UserFragmentMineBinding extends ViewDataBinding {
    /**
     * Written only through setClickListener in the generated subclass, which must notify the
     * layout of the change.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader commonHeader;
    @NonNull
    public final android.widget.LinearLayout firstEntryLayout;
    @NonNull
    public final android.widget.LinearLayout secondEntryLayout;
    @NonNull
    public final android.widget.LinearLayout thirdEntryLayout;
    @NonNull
    public final android.widget.LinearLayout fourthEntryLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText firstDimmedText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton firstRoundButton;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton secondRoundButton;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton thirdRoundButton;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText secondDimmedText;
    @NonNull
    public final android.widget.LinearLayout fifthEntryLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText thirdDimmedText;
    @NonNull
    public final android.widget.LinearLayout sixthEntryLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.StatusView statusView;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.view.FloatImage floatImage;
    @NonNull
    public final android.widget.RelativeLayout topRelativeLayout;
    @NonNull
    public final android.widget.ImageView firstImageView;
    @NonNull
    public final android.widget.ImageView secondImageView;
    @NonNull
    public final android.widget.ImageView thirdImageView;
    @NonNull
    public final View firstDividerView;
    @NonNull
    public final android.widget.ImageView fourthImageView;
    @NonNull
    public final android.widget.ImageView fifthImageView;
    @NonNull
    public final View secondDividerView;
    @NonNull
    public final android.widget.LinearLayout seventhEntryLayout;
    @NonNull
    public final android.widget.RelativeLayout bottomRelativeLayout;
    @NonNull
    public final android.widget.TextView secondHeaderText;
    @NonNull
    public final android.widget.LinearLayout eighthEntryLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView scrollView;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView blurView;
    @NonNull
    public final android.widget.LinearLayout ninthEntryLayout;
    @NonNull
    public final android.widget.RelativeLayout firstRelativeLayout;
    @NonNull
    public final android.widget.RelativeLayout secondRelativeLayout;
    @NonNull
    public final android.widget.RelativeLayout thirdRelativeLayout;
    @NonNull
    public final android.widget.RelativeLayout fourthRelativeLayout;
    @NonNull
    public final android.widget.ImageView sixthImageView;
    @NonNull
    public final android.widget.TextView thirdHeaderText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText fourthDimmedText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout baseLayoutOne;
    @NonNull
    public final android.widget.TextView fourthHeaderText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText fifthDimmedText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout baseLayoutTwo;
    @NonNull
    public final android.widget.TextView fifthHeaderText;
    @NonNull
    public final android.widget.LinearLayout tenthEntryLayout;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton fourthRoundButton;
    @NonNull
    public final android.widget.TextView sixthHeaderText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton fifthRoundButton;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText sixthDimmedText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout baseLayoutThree;
    @NonNull
    public final android.widget.TextView seventhHeaderText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText seventhDimmedText;
    @NonNull
    public final android.widget.TextView eighthHeaderText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText eighthDimmedText;
    @NonNull
    public final android.widget.TextView ninthHeaderText;
    @NonNull
    public final android.widget.RelativeLayout fifthRelativeLayout;
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText ninthDimmedText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tenthDimmedText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText eleventhDimmedText;
    @NonNull
    public final android.widget.TextView tenthHeaderText;
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText twelfthDimmedText;

    /**
     * The parameters must stay in the same order as the subclass passes them; each one is assigned
     * to the field of the same name.
     */
    protected UserFragmentMineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , android.widget.TextView headerText
        , com.sollelia.sollelia.module.lib.core.widget.refreshlayout.header.CommonHeader commonHeader
        , android.widget.LinearLayout firstEntryLayout
        , android.widget.LinearLayout secondEntryLayout
        , android.widget.LinearLayout thirdEntryLayout
        , android.widget.LinearLayout fourthEntryLayout
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText firstDimmedText
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton firstRoundButton
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton secondRoundButton
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton thirdRoundButton
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText secondDimmedText
        , android.widget.LinearLayout fifthEntryLayout
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText thirdDimmedText
        , android.widget.LinearLayout sixthEntryLayout
        , com.sollelia.sollelia.module.lib.core.widget.textview.StatusView statusView
        , com.sollelia.sollelia.module.lib.core.widget.view.FloatImage floatImage
        , android.widget.RelativeLayout topRelativeLayout
        , android.widget.ImageView firstImageView
        , android.widget.ImageView secondImageView
        , android.widget.ImageView thirdImageView
        , android.view.View firstDividerView
        , android.widget.ImageView fourthImageView
        , android.widget.ImageView fifthImageView
        , android.view.View secondDividerView
        , android.widget.LinearLayout seventhEntryLayout
        , android.widget.RelativeLayout bottomRelativeLayout
        , android.widget.TextView secondHeaderText
        , android.widget.LinearLayout eighthEntryLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.sollelia.sollelia.module.lib.core.widget.refreshlayout.SmartRefreshLayout refreshLayout
        , com.sollelia.sollelia.module.lib.core.widget.layout.ObserveScrollView scrollView
        , com.sollelia.sollelia.module.lib.core.widget.shimmer.ShimmerFrameLayout shimmerLayout
        , com.sollelia.sollelia.module.lib.core.widget.blurview.RealtimeBlurView blurView
        , android.widget.LinearLayout ninthEntryLayout
        , android.widget.RelativeLayout firstRelativeLayout
        , android.widget.RelativeLayout secondRelativeLayout
        , android.widget.RelativeLayout thirdRelativeLayout
        , android.widget.RelativeLayout fourthRelativeLayout
        , android.widget.ImageView sixthImageView
        , android.widget.TextView thirdHeaderText
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText fourthDimmedText
        , com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout baseLayoutOne
        , android.widget.TextView fourthHeaderText
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText fifthDimmedText
        , com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout baseLayoutTwo
        , android.widget.TextView fifthHeaderText
        , android.widget.LinearLayout tenthEntryLayout
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton fourthRoundButton
        , android.widget.TextView sixthHeaderText
        , com.sollelia.sollelia.module.lib.core.widget.button.RoundButton fifthRoundButton
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText sixthDimmedText
        , com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout baseLayoutThree
        , android.widget.TextView seventhHeaderText
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText seventhDimmedText
        , android.widget.TextView eighthHeaderText
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText eighthDimmedText
        , android.widget.TextView ninthHeaderText
        , android.widget.RelativeLayout fifthRelativeLayout
        , android.widget.Space spacer
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText ninthDimmedText
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText tenthDimmedText
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText eleventhDimmedText
        , android.widget.TextView tenthHeaderText
        , com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText twelfthDimmedText
    ) {
        // The field count set here tells the base class how many observed fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.headerText = headerText;
        this.commonHeader = commonHeader;
        this.firstEntryLayout = firstEntryLayout;
        this.secondEntryLayout = secondEntryLayout;
        this.thirdEntryLayout = thirdEntryLayout;
        this.fourthEntryLayout = fourthEntryLayout;
        this.firstDimmedText = firstDimmedText;
        this.firstRoundButton = firstRoundButton;
        this.secondRoundButton = secondRoundButton;
        this.thirdRoundButton = thirdRoundButton;
        this.secondDimmedText = secondDimmedText;
        this.fifthEntryLayout = fifthEntryLayout;
        this.thirdDimmedText = thirdDimmedText;
        this.sixthEntryLayout = sixthEntryLayout;
        this.statusView = statusView;
        this.floatImage = floatImage;
        this.topRelativeLayout = topRelativeLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.firstDividerView = firstDividerView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.secondDividerView = secondDividerView;
        this.seventhEntryLayout = seventhEntryLayout;
        this.bottomRelativeLayout = bottomRelativeLayout;
        this.secondHeaderText = secondHeaderText;
        this.eighthEntryLayout = eighthEntryLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.blurView = blurView;
        this.ninthEntryLayout = ninthEntryLayout;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.sixthImageView = sixthImageView;
        this.thirdHeaderText = thirdHeaderText;
        this.fourthDimmedText = fourthDimmedText;
        this.baseLayoutOne = baseLayoutOne;
        this.fourthHeaderText = fourthHeaderText;
        this.fifthDimmedText = fifthDimmedText;
        this.baseLayoutTwo = baseLayoutTwo;
        this.fifthHeaderText = fifthHeaderText;
        this.tenthEntryLayout = tenthEntryLayout;
        this.fourthRoundButton = fourthRoundButton;
        this.sixthHeaderText = sixthHeaderText;
        this.fifthRoundButton = fifthRoundButton;
        this.sixthDimmedText = sixthDimmedText;
        this.baseLayoutThree = baseLayoutThree;
        this.seventhHeaderText = seventhHeaderText;
        this.seventhDimmedText = seventhDimmedText;
        this.eighthHeaderText = eighthHeaderText;
        this.eighthDimmedText = eighthDimmedText;
        this.ninthHeaderText = ninthHeaderText;
        this.fifthRelativeLayout = fifthRelativeLayout;
        this.spacer = spacer;
        this.ninthDimmedText = ninthDimmedText;
        this.tenthDimmedText = tenthDimmedText;
        this.eleventhDimmedText = eleventhDimmedText;
        this.tenthHeaderText = tenthHeaderText;
        this.twelfthDimmedText = twelfthDimmedText;
    }
    /**
     * The subclass stores the listener and schedules a rebind so that views using it pick up the
     * new value.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    /**
     * Null until a listener is set, or after null is set on purpose.
     */
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
         return mClickListener;
    }

    @NonNull
    public static UserFragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false the parent only supplies layout params.
        return (UserFragmentMineBinding)androidx.databinding.DataBindingUtil.<UserFragmentMineBinding>inflate(inflater, R.layout.user_fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserFragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the layout params of the root element may be lost.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserFragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (UserFragmentMineBinding)androidx.databinding.DataBindingUtil.<UserFragmentMineBinding>inflate(inflater, R.layout.user_fragment_mine, null, false, bindingComponent);
    }
    /**
     * The view must be the root of user_fragment_mine.
     */
    public static UserFragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserFragmentMineBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast fails if the view was bound to a different layout.
        return (UserFragmentMineBinding)bind(bindingComponent, view, R.layout.user_fragment_mine);
    }

}
