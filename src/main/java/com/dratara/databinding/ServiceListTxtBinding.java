/*
 * Binds the service_list_txt layout without exposing any of its views, so callers reach its
 * content only through the view that getRoot returns. The static overloads without a component
 * fetch DataBindingUtil's default component and forward to the ones that take one. Those pass
 * R.layout.service_list_txt to ViewDataBinding, either to inflate a new tree or to wrap a view
 * already inflated from that layout.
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
 * Binding for R.layout.service_list_txt. No code binds it, so it has no fields.
 */
public abstract class ServiceListTxtBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the binding tracks.
     */
    protected ServiceListTxtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ServiceListTxtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ServiceListTxtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree joins root; with false, root only provides
        // layout parameters, and a null root provides none.
        return ViewDataBinding.<ServiceListTxtBinding>inflateInternal(inflater, R.layout.service_list_txt, root, attachToRoot, component);
    }

    @NonNull
    public static ServiceListTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ServiceListTxtBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and no attach give a detached tree without parent layout parameters.
        return ViewDataBinding.<ServiceListTxtBinding>inflateInternal(inflater, R.layout.service_list_txt, null, false, component);
    }

    public static ServiceListTxtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceListTxtBinding bind(@NonNull View view, @Nullable Object component) {
        // The service_list_txt id determines which binding the library returns, which is why the
        // cast to this class holds.
        return (ServiceListTxtBinding)bind(component, view, R.layout.service_list_txt);
    }
}
