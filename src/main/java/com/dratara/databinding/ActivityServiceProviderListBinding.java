/*
 * Exposes the back control and the RecyclerView of the service-provider-list layout. Its static
 * factories create the binding by inflating R.layout.activity_service_provider_list or by binding
 * an existing view. Each path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, and ActivityServiceProviderListBindingImpl provides the views through the
 * constructor.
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
 * Binding for R.layout.activity_service_provider_list. It holds the back button and the provider
 * list.
 */
public abstract class ActivityServiceProviderListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backLayout;
    /**
     * The RecyclerView is exposed as is, so the caller supplies its adapter and layout manager.
     */
    @NonNull
    public final RecyclerView recyclerviewService;
    /**
     * Views are passed in alphabetical field order: backLayout, recyclerviewService.
     */
    protected ActivityServiceProviderListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout backLayout, RecyclerView recyclerviewService) {
        // The local field count is 0 from the concrete subclass, since nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        // Both views are kept as passed, in alphabetical parameter order.
        this.backLayout = backLayout;
        this.recyclerviewService = recyclerviewService;
    }

    /**
     * Inflates with the default DataBindingComponent. Root may be null when attachToRoot is false.
     */
    @NonNull
    public static ActivityServiceProviderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServiceProviderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The shared end point for inflation, with the layout id fixed to
        // activity_service_provider_list.
        return ViewDataBinding.<ActivityServiceProviderListBinding>inflateInternal(inflater, R.layout.activity_service_provider_list, root, attachToRoot, component);
    }

    /**
     * A parentless inflation, so the root view must be attached by the caller.
     */
    @NonNull
    public static ActivityServiceProviderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServiceProviderListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false returns an unattached tree without parent layout parameters.
        return ViewDataBinding.<ActivityServiceProviderListBinding>inflateInternal(inflater, R.layout.activity_service_provider_list, null, false, component);
    }

    /**
     * Binds to an already inflated view using the default component.
     */
    public static ActivityServiceProviderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityServiceProviderListBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view from activity_service_provider_list, because bind is keyed by that
        // layout id.
        return (ActivityServiceProviderListBinding)bind(component, view, R.layout.activity_service_provider_list);
    }
}
