/*
 * Creates or attaches subcategory bindings. Each overload without a component fetches
 * DataBindingUtil's default component and passes it to a deprecated overload. That overload
 * inflates R.layout.subcategory with ViewDataBinding.inflateInternal or binds an existing view,
 * and the library returns the concrete class it maps to that layout.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

/**
 * Binding for R.layout.subcategory. Its rows are inflated without data binding, so it has no
 * fields.
 */
public abstract class SubcategoryBinding extends ViewDataBinding {

    /**
     * Called only from subclasses; SubcategoryBindingImpl passes 0 observable fields.
     */
    protected SubcategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SubcategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubcategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false keeps the new view out of root, which then only supplies layout
        // parameters.
        return ViewDataBinding.<SubcategoryBinding>inflateInternal(inflater, R.layout.subcategory, root, attachToRoot, component);
    }

    @NonNull
    public static SubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubcategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Without a parent, the root gets no parent layout parameters and is returned detached.
        return ViewDataBinding.<SubcategoryBinding>inflateInternal(inflater, R.layout.subcategory, null, false, component);
    }

    public static SubcategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubcategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated subcategory layout for the cast to hold.
        return (SubcategoryBinding)bind(component, view, R.layout.subcategory);
    }
}
