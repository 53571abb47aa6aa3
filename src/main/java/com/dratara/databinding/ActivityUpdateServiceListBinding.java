/*
 * Gives typed access to a LinearLayout, a Button and a RecyclerView inflated from
 * R.layout.activity_update_service_list. The static inflate overloads create a fresh tree, and
 * bind attaches to one that already exists. Both routes go through ViewDataBinding, which builds
 * the concrete subclass, so the three final fields are set before the binding is handed back. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;

/**
 * Binding for R.layout.activity_update_service_list. It holds the back button, the service list and
 * the edit button.
 */
public abstract class ActivityUpdateServiceListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final Button btnEdit;
    @NonNull
    public final RecyclerView recyclerviewUpdateService;
    /**
     * Views are passed in alphabetical field order: backLayout, btnEdit, recyclerviewUpdateService.
     */
    protected ActivityUpdateServiceListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout backLayout, Button btnEdit,
        RecyclerView recyclerviewUpdateService) {
        // The base class is initialised before the fields; each view is assigned exactly once
        // because the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.btnEdit = btnEdit;
        this.recyclerviewUpdateService = recyclerviewUpdateService;
    }

    @NonNull
    public static ActivityUpdateServiceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; with attachToRoot false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdateServiceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this factory to one layout, and the explicit type argument makes
        // inflateInternal return this binding type.
        return ViewDataBinding.<ActivityUpdateServiceListBinding>inflateInternal(inflater, R.layout.activity_update_service_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpdateServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdateServiceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false return a detached tree that the caller must add to
        // a parent itself.
        return ViewDataBinding.<ActivityUpdateServiceListBinding>inflateInternal(inflater, R.layout.activity_update_service_list, null, false, component);
    }

    public static ActivityUpdateServiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdateServiceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the result is narrowed to this type.
        return (ActivityUpdateServiceListBinding)bind(component, view, R.layout.activity_update_service_list);
    }
}
