/*
 * Gives typed access to the back row, the service list and the next button of the services-offered
 * step. Its static factories inflate R.layout.activity_freelancer_services_offered or bind a view
 * already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call the library's
 * inflateInternal or bind with this layout id. The view fields are final and are set only in the
 * constructor.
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
 * Binding for R.layout.activity_freelancer_services_offered, the price-per-service step.
 */
public abstract class ActivityFreelancerServicesOfferedBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final RecyclerView serviceRecyclerview;
    /**
     * Views are passed in alphabetical field order.
     */
    protected ActivityFreelancerServicesOfferedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout,
        Button btnNext,
        RecyclerView serviceRecyclerview) {
        // A subclass must pass the views in alphabetical field order: backLayout, then btnNext,
        // then serviceRecyclerview. The first two are both LinearLayout-free of clashes only by
        // luck of type, so keep this order when adding views.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.btnNext = btnNext;
        this.serviceRecyclerview = serviceRecyclerview;
    }

    @NonNull
    public static ActivityFreelancerServicesOfferedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both inflate paths end in a single
        // inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFreelancerServicesOfferedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFreelancerServicesOfferedBinding>inflateInternal(inflater, R.layout.activity_freelancer_services_offered, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFreelancerServicesOfferedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFreelancerServicesOfferedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and attachToRoot false, which gives a detached root.
        return ViewDataBinding.<ActivityFreelancerServicesOfferedBinding>inflateInternal(inflater, R.layout.activity_freelancer_services_offered, null, false, component);
    }

    public static ActivityFreelancerServicesOfferedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFreelancerServicesOfferedBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view.
        return (ActivityFreelancerServicesOfferedBinding)bind(component, view, R.layout.activity_freelancer_services_offered);
    }
}
