/*
 * Wraps the views of the select-service layout in four final fields and offers static factories
 * that either inflate R.layout.activity_select_service or attach to a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. The concrete ActivitySelectServiceBindingImpl in this package fills the fields
 * through the protected constructor.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;

/**
 * Binding for R.layout.activity_select_service. It holds the back button, the booking date line,
 * the service list and the search button.
 */
public abstract class ActivitySelectServiceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final RecyclerView expandListView;
    @NonNull
    public final TextView serviceDate;
    /**
     * Views are passed in alphabetical field order: backLayout, btnSearch, expandListView,
     * serviceDate.
     */
    protected ActivitySelectServiceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout backLayout, Button btnSearch,
        RecyclerView expandListView, TextView serviceDate) {
        // _localFieldCount goes straight to ViewDataBinding; the concrete subclass passes 0
        // because this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored unchanged in the field of the same name, so callers reach the views
        // directly without findViewById.
        this.backLayout = backLayout;
        this.btnSearch = btnSearch;
        this.expandListView = expandListView;
        this.serviceDate = serviceDate;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the new tree is added to root;
     * with false, root only supplies layout parameters and may be null.
     */
    @NonNull
    public static ActivitySelectServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflating overload ends here. The layout id picks what inflateInternal builds, and
        // component may be null.
        return ViewDataBinding.<ActivitySelectServiceBinding>inflateInternal(inflater, R.layout.activity_select_service, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach binding.getRoot() itself.
     */
    @NonNull
    public static ActivitySelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree that has no parent layout
        // parameters.
        return ViewDataBinding.<ActivitySelectServiceBinding>inflateInternal(inflater, R.layout.activity_select_service, null, false, component);
    }

    /**
     * Binds to a view already inflated from activity_select_service instead of inflating a new
     * tree.
     */
    public static ActivitySelectServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view comes from this layout, since bind builds the binding
        // for R.layout.activity_select_service.
        return (ActivitySelectServiceBinding)bind(component, view, R.layout.activity_select_service);
    }
}
