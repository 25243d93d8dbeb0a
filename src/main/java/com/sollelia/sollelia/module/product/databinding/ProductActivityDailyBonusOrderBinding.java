/*
 * Abstract view binding that exposes a final reference to each id-bearing view of its layout
 * (calendar widgets, rows, images and many text views) and one bindable click listener whose
 * setter a subclass implements. Screens obtain an instance through inflate, which creates the view
 * tree, or through bind, which wraps a tree already inflated from the same layout. The subclass
 * constructor supplies the views and this class only stores them. After that a screen sets the
 * listener and reads or writes the exposed views directly.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

/**
 * Binding for {@code product_activity_daily_bonus_order}. The click listener serves the six tappable views.
 */
public abstract class ProductActivityDailyBonusOrderBinding extends ViewDataBinding {
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarLayout calendarLayout;

    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarView calendarView;

    @NonNull
    public final android.widget.ImageView ivRemarks;

    @NonNull
    public final android.widget.ImageView ivRightArrow;

    @NonNull
    public final android.widget.ImageView ivRightArrowLend;

    @NonNull
    public final android.widget.ImageView middleImage;

    @NonNull
    public final android.widget.ImageView ivSelQue;

    @NonNull
    public final android.widget.ScrollView llContent;

    @NonNull
    public final android.widget.RelativeLayout llMonth;

    @NonNull
    public final android.widget.RelativeLayout rlExitTime;

    @NonNull
    public final android.widget.RelativeLayout rlJoinedTime;

    @NonNull
    public final android.widget.RelativeLayout middleLayout;

    @NonNull
    public final android.widget.RelativeLayout upperLayout;

    @NonNull
    public final android.widget.RelativeLayout lowerLayout;

    @NonNull
    public final android.widget.TextView tvRate;

    @NonNull
    public final android.widget.TextView tvCalendar1;

    @NonNull
    public final android.widget.TextView tvCalendar2;

    @NonNull
    public final android.widget.TextView tvCalendar3;

    @NonNull
    public final android.widget.TextView tvCalendarAddDay;

    @NonNull
    public final android.widget.TextView tvInterest;

    @NonNull
    public final android.widget.TextView tvAuthAmount;

    @NonNull
    public final android.widget.TextView tvExitDate;

    @NonNull
    public final android.widget.TextView tvExitDateLabel;

    @NonNull
    public final android.widget.TextView tvExitType;

    @NonNull
    public final android.widget.TextView tvJoinedAmount;

    @NonNull
    public final android.widget.TextView tvSignTime;

    @NonNull
    public final android.widget.TextView tvLoanCount;

    /**
     * The field's type is RoundShadowButton, and tvSelAddNumber's is RoundButton. Callers get only
     * those types' members without a cast, whatever the prefix suggests.
     */
    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundShadowButton tvJoinedDays;

    @NonNull
    public final android.widget.TextView tvCurrentMonth;

    @NonNull
    public final android.widget.TextView tvNextMonth;

    @NonNull
    public final android.widget.TextView tvPrevMonth;

    @NonNull
    public final android.widget.TextView tvSignId;

    @NonNull
    public final android.widget.TextView tvRemark;

    @NonNull
    public final com.sollelia.sollelia.module.lib.core.widget.button.RoundButton tvSelAddNumber;

    @NonNull
    public final android.widget.TextView tvSelectedScheme;

    @NonNull
    public final android.widget.TextView tvSelectedDate;

    /**
     * Typed as plain View, so only View methods such as visibility changes are available without a
     * cast.
     */
    @NonNull
    public final android.view.View layoutActive;

    @NonNull
    public final android.widget.TextView tvBottomDesc;

    /**
     * Protected with no getter here, so outside code can write the listener through
     * setClickListener but cannot read it back.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Accepts null. The concrete behaviour, including when views receive the new listener, lives
     * in the subclass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Arguments are positional and many share a type. A subclass that swapped tvCalendar1 and
     * tvCalendar2 would still compile, yet each field would point at the other view. The order
     * here must match the order in which the subclass passes views.
     */
    protected ProductActivityDailyBonusOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarLayout calendarLayout,
            com.sollelia.sollelia.module.lib.core.widget.calendarview.CalendarView calendarView,
            android.widget.ImageView ivRemarks,
            android.widget.ImageView ivRightArrow,
            android.widget.ImageView ivRightArrowLend,
            android.widget.ImageView middleImage,
            android.widget.ImageView ivSelQue,
            android.widget.ScrollView llContent,
            android.widget.RelativeLayout llMonth,
            android.widget.RelativeLayout rlExitTime,
            android.widget.RelativeLayout rlJoinedTime,
            android.widget.RelativeLayout middleLayout,
            android.widget.RelativeLayout upperLayout,
            android.widget.RelativeLayout lowerLayout,
            android.widget.TextView tvRate,
            android.widget.TextView tvCalendar1,
            android.widget.TextView tvCalendar2,
            android.widget.TextView tvCalendar3,
            android.widget.TextView tvCalendarAddDay,
            android.widget.TextView tvInterest,
            android.widget.TextView tvAuthAmount,
            android.widget.TextView tvExitDate,
            android.widget.TextView tvExitDateLabel,
            android.widget.TextView tvExitType,
            android.widget.TextView tvJoinedAmount,
            android.widget.TextView tvSignTime,
            android.widget.TextView tvLoanCount,
            com.sollelia.sollelia.module.lib.core.widget.button.RoundShadowButton tvJoinedDays,
            android.widget.TextView tvCurrentMonth,
            android.widget.TextView tvNextMonth,
            android.widget.TextView tvPrevMonth,
            android.widget.TextView tvSignId,
            android.widget.TextView tvRemark,
            com.sollelia.sollelia.module.lib.core.widget.button.RoundButton tvSelAddNumber,
            android.widget.TextView tvSelectedScheme,
            android.widget.TextView tvSelectedDate,
            android.view.View layoutActive,
            android.widget.TextView tvBottomDesc) {
        // The base constructor runs first with the root and the count of observed local fields.
        // The view fields are assigned only afterwards, so they are still null while the base
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is copied into its same-named field. After this the references never
        // change, so a screen can keep them for the binding's lifetime.
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.ivRemarks = ivRemarks;
        this.ivRightArrow = ivRightArrow;
        this.ivRightArrowLend = ivRightArrowLend;
        this.middleImage = middleImage;
        this.ivSelQue = ivSelQue;
        this.llContent = llContent;
        this.llMonth = llMonth;
        this.rlExitTime = rlExitTime;
        this.rlJoinedTime = rlJoinedTime;
        this.middleLayout = middleLayout;
        this.upperLayout = upperLayout;
        this.lowerLayout = lowerLayout;
        this.tvRate = tvRate;
        this.tvCalendar1 = tvCalendar1;
        this.tvCalendar2 = tvCalendar2;
        this.tvCalendar3 = tvCalendar3;
        this.tvCalendarAddDay = tvCalendarAddDay;
        this.tvInterest = tvInterest;
        this.tvAuthAmount = tvAuthAmount;
        this.tvExitDate = tvExitDate;
        this.tvExitDateLabel = tvExitDateLabel;
        this.tvExitType = tvExitType;
        this.tvJoinedAmount = tvJoinedAmount;
        this.tvSignTime = tvSignTime;
        this.tvLoanCount = tvLoanCount;
        this.tvJoinedDays = tvJoinedDays;
        this.tvCurrentMonth = tvCurrentMonth;
        this.tvNextMonth = tvNextMonth;
        this.tvPrevMonth = tvPrevMonth;
        this.tvSignId = tvSignId;
        this.tvRemark = tvRemark;
        this.tvSelAddNumber = tvSelAddNumber;
        this.tvSelectedScheme = tvSelectedScheme;
        this.tvSelectedDate = tvSelectedDate;
        this.layoutActive = layoutActive;
        this.tvBottomDesc = tvBottomDesc;
    }

    @NonNull
    public static ProductActivityDailyBonusOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Wraps DataBindingUtil.inflate with this layout id and the default binding component. The
        // root ViewGroup supplies layout parameters, and attachToRoot decides whether the new tree
        // is added to it. The cast holds because the library builds the binding for this layout
        // id.
        return (ProductActivityDailyBonusOrderBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_activity_daily_bonus_order, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityDailyBonusOrderBinding bind(@NonNull View view) {
        // For a view tree that is already inflated. The cast assumes the view is the root of
        // product_activity_daily_bonus_order, since the layout id passed along selects which
        // binding is built.
        return (ProductActivityDailyBonusOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_activity_daily_bonus_order);
    }
}
