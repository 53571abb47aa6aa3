/*
 * Exposes the three buttons of the provider sign-up choice layout as public final fields and
 * offers static factories to inflate the layout or bind to a view already inflated from it. The
 * public overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * Those name R.layout.activity_offer_services to ViewDataBinding, which creates the concrete
 * subclass. The subclass finds the buttons and passes them to the protected constructor in
 * alphabetical order.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

/**
 * Binding for R.layout.activity_offer_services, the choice of provider sign-up.
 */
public abstract class ActivityOfferServicesBinding extends ViewDataBinding {

    /**
     * In the subclass, btnCompany comes from slot 2, btnIndFree from slot 1, and btnSignin from
     * slot 3, because slots follow layout order rather than field order.
     */
    @NonNull
    public final Button btnCompany;
    @NonNull
    public final Button btnIndFree;
    @NonNull
    public final Button btnSignin;
    /**
     * Views are passed in alphabetical field order.
     */
    protected ActivityOfferServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCompany,
        Button btnIndFree,
        Button btnSignin) {
        // The subclass passes a local field count of 0 because the layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCompany = btnCompany;
        this.btnIndFree = btnIndFree;
        this.btnSignin = btnSignin;
    }

    @NonNull
    public static ActivityOfferServicesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOfferServicesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; the inflated tree is not
        // added to it.
        return ViewDataBinding.<ActivityOfferServicesBinding>inflateInternal(inflater, R.layout.activity_offer_services, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOfferServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOfferServicesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root leaves the view detached, so the caller must add getRoot() to a parent or
        // set it as the content view.
        return ViewDataBinding.<ActivityOfferServicesBinding>inflateInternal(inflater, R.layout.activity_offer_services, null, false, component);
    }

    public static ActivityOfferServicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOfferServicesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding that the base class returns for
        // activity_offer_services.
        return (ActivityOfferServicesBinding)bind(component, view, R.layout.activity_offer_services);
    }
}
