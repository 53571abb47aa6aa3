/*
 * Gives typed access to the RecyclerView in the company home layout. Its static factories inflate
 * that layout or wrap a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the ones that take it. Those pass
 * R.layout.fragment_company_home to ViewDataBinding, and the library builds the concrete subclass,
 * which supplies the list view to the protected constructor.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;

/**
 * Binding for R.layout.fragment_company_home. It holds the request list.
 */
public abstract class FragmentCompanyHomeBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view that has the service_recyclerview id. No
     * binding logic writes to it, so the code holding the binding provides its adapter and data.
     */
    @NonNull
    public final RecyclerView serviceRecyclerview;
    /**
     * Views are passed in alphabetical field order: serviceRecyclerview.
     */
    protected FragmentCompanyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView serviceRecyclerview) {
        // _localFieldCount counts the observable fields the binding tracks; the concrete class
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceRecyclerview = serviceRecyclerview;
    }

    @NonNull
    public static FragmentCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters, and a null root gives none.
        return ViewDataBinding.<FragmentCompanyHomeBinding>inflateInternal(inflater, R.layout.fragment_company_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompanyHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false returns the tree detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentCompanyHomeBinding>inflateInternal(inflater, R.layout.fragment_company_home, null, false, component);
    }

    public static FragmentCompanyHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCompanyHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id makes the library return the binding built for fragment_company_home,
        // which is why the cast to this class holds.
        return (FragmentCompanyHomeBinding)bind(component, view, R.layout.fragment_company_home);
    }
}
