/*
 * Offers typed factories for update_image_list. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated ones. Those inflate
 * R.layout.update_image_list through ViewDataBinding.inflateInternal or bind an existing root,
 * getting back the concrete class the library maps to that layout.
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
 * Binding for R.layout.update_image_list. Its rows are inflated without data binding, so it has no
 * fields.
 */
public abstract class UpdateImageListBinding extends ViewDataBinding {

    /**
     * Used only by subclasses; UpdateImageListBindingImpl passes 0 as the observed field count.
     */
    protected UpdateImageListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static UpdateImageListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpdateImageListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the view is added to root; if false, root only shapes its layout
        // parameters.
        return ViewDataBinding.<UpdateImageListBinding>inflateInternal(inflater, R.layout.update_image_list, root, attachToRoot, component);
    }

    @NonNull
    public static UpdateImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpdateImageListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as passing a null root with attachToRoot false.
        return ViewDataBinding.<UpdateImageListBinding>inflateInternal(inflater, R.layout.update_image_list, null, false, component);
    }

    public static UpdateImageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateImageListBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view already inflated from update_image_list; the cast relies on bind
        // building the binding tied to that layout id.
        return (UpdateImageListBinding)bind(component, view, R.layout.update_image_list);
    }
}
