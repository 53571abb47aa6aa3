/*
 * Gives typed access to the three views of the service-edit screen. Its static factories either
 * inflate R.layout.activity_edit_service or wrap a view already inflated from it. Every inflate
 * and bind overload ends in the library's inflateInternal or bind, which choose the concrete
 * binding class from the layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Subclasses supply the
 * views through the constructor, so the fields stay fixed for the life of the binding.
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
 * Binding for R.layout.activity_edit_service, the list of offered services with their prices to edit.
 */
public abstract class ActivityEditServiceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final RecyclerView recyclerviewUpdateService;
    /**
     * Views are passed in alphabetical field order.
     */
    protected ActivityEditServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout,
        Button btnUpdate,
        RecyclerView recyclerviewUpdateService) {
        // The local field count goes to the base class before any view is stored, and the views
        // are kept exactly as the subclass found them.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.btnUpdate = btnUpdate;
        this.recyclerviewUpdateService = recyclerviewUpdateService;
    }

    @NonNull
    public static ActivityEditServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout parameters, as with
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditServiceBinding>inflateInternal(inflater, R.layout.activity_edit_service, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the returned root is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<ActivityEditServiceBinding>inflateInternal(inflater, R.layout.activity_edit_service, null, false, component);
    }

    public static ActivityEditServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // This bind is the inherited static ViewDataBinding.bind, not one of the overloads here,
        // so the cast holds only for a view inflated from this layout.
        return (ActivityEditServiceBinding)bind(component, view, R.layout.activity_edit_service);
    }
}
