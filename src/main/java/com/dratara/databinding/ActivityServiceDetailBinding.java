/*
 * Holds fifteen views of the service-detail layout as final fields: text, images, a rating bar,
 * clickable layouts and a list. Its static factories inflate R.layout.activity_service_detail or
 * attach to an existing view. All overloads funnel into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. ActivityServiceDetailBindingImpl supplies the views in
 * the constructor's alphabetical order.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;

/**
 * Binding for R.layout.activity_service_detail. It holds the order's customer, date, address,
 * services, total and its action buttons.
 */
public abstract class ActivityServiceDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView aboutUserTxt;
    @NonNull
    public final LinearLayout acceptLayout;
    /**
     * This field comes from id acceptbuttonlayout, while acceptLayout comes from accept_layout, so
     * the two are different views.
     */
    @NonNull
    public final LinearLayout acceptbuttonlayout;
    /**
     * This field is lower-case because its id is backlayout, while the other screens' backLayout
     * fields come from back_layout.
     */
    @NonNull
    public final LinearLayout backlayout;
    @NonNull
    public final ImageView cancelImageView;
    @NonNull
    public final ImageView completeImageView;
    @NonNull
    public final TextView dateTxt;
    @NonNull
    public final TextView locationTxt;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final LinearLayout rejectLayout;
    /**
     * The list's RecyclerView. It is exposed unconfigured, so the caller must set its adapter and
     * layout manager.
     */
    @NonNull
    public final RecyclerView serviceRecyclerview;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final TextView userNameTxt;
    /**
     * Views are passed in alphabetical field order: aboutUserTxt, acceptLayout, acceptbuttonlayout,
     * backlayout, cancelImageView, completeImageView, dateTxt, locationTxt, profileImage,
     * ratingBar, rejectLayout, serviceRecyclerview, tabLayout, totalPrice, userNameTxt.
     */
    protected ActivityServiceDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView aboutUserTxt, LinearLayout acceptLayout,
        LinearLayout acceptbuttonlayout, LinearLayout backlayout, ImageView cancelImageView,
        ImageView completeImageView, TextView dateTxt, TextView locationTxt, ImageView profileImage,
        RatingBar ratingBar, LinearLayout rejectLayout, RecyclerView serviceRecyclerview,
        LinearLayout tabLayout, TextView totalPrice, TextView userNameTxt) {
        // The concrete subclass passes 0 here, since no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // All fifteen arguments are stored unchanged; a caller that swaps two of the same type,
        // such as dateTxt and locationTxt, compiles without error.
        this.aboutUserTxt = aboutUserTxt;
        this.acceptLayout = acceptLayout;
        this.acceptbuttonlayout = acceptbuttonlayout;
        this.backlayout = backlayout;
        this.cancelImageView = cancelImageView;
        this.completeImageView = completeImageView;
        this.dateTxt = dateTxt;
        this.locationTxt = locationTxt;
        this.profileImage = profileImage;
        this.ratingBar = ratingBar;
        this.rejectLayout = rejectLayout;
        this.serviceRecyclerview = serviceRecyclerview;
        this.tabLayout = tabLayout;
        this.totalPrice = totalPrice;
        this.userNameTxt = userNameTxt;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only provides layout
     * parameters.
     */
    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflating overload ends here, and the layout id decides which binding
        // inflateInternal returns.
        return ViewDataBinding.<ActivityServiceDetailBinding>inflateInternal(inflater, R.layout.activity_service_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere.
     */
    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false gives a tree the caller must add to a parent itself.
        return ViewDataBinding.<ActivityServiceDetailBinding>inflateInternal(inflater, R.layout.activity_service_detail, null, false, component);
    }

    /**
     * Binds to a view already inflated from activity_service_detail, using the default component.
     */
    public static ActivityServiceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityServiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only if the view was inflated from activity_service_detail.
        return (ActivityServiceDetailBinding)bind(component, view, R.layout.activity_service_detail);
    }
}
