/*
 * Exposes the review list layout's back_layout and RecyclerView as public final fields and offers
 * static factories that inflate the layout or bind to a view already inflated from it. The public
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those
 * pass R.layout.activity_review_list to ViewDataBinding, which builds
 * ActivityReviewListBindingImpl. That subclass supplies the two views from slots 1 and 2 of its
 * mapped array.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;

/**
 * Binding for R.layout.activity_review_list. It holds the back button and the review list.
 */
public abstract class ActivityReviewListBinding extends ViewDataBinding {

    /**
     * Filled from slot 1 of the subclass's mapped views and not reassigned.
     */
    @NonNull
    public final LinearLayout backLayout;
    /**
     * Filled from slot 2. The binding sets no adapter or layout manager, so callers must attach
     * them before the list shows rows.
     */
    @NonNull
    public final RecyclerView recyclerviewService;
    /**
     * Views are passed in alphabetical field order: backLayout, recyclerviewService.
     */
    protected ActivityReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout, RecyclerView recyclerviewService) {
        // The subclass passes a local field count of 0 because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.recyclerviewService = recyclerviewService;
    }

    @NonNull
    public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters.
        return ViewDataBinding.<ActivityReviewListBinding>inflateInternal(inflater, R.layout.activity_review_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root leaves the tree detached, so the caller must attach getRoot().
        return ViewDataBinding.<ActivityReviewListBinding>inflateInternal(inflater, R.layout.activity_review_list, null, false, component);
    }

    public static ActivityReviewListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReviewListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding that the base class returns for
        // activity_review_list.
        return (ActivityReviewListBinding)bind(component, view, R.layout.activity_review_list);
    }
}
