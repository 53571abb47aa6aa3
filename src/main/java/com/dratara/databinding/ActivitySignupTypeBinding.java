/*
 * Gives the three buttons of the sign-up-type layout as final fields, plus static factories that
 * inflate R.layout.activity_signup_type or bind an existing view. Each factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * ActivitySignupTypeBindingImpl passes the views to the protected constructor in alphabetical
 * order.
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
 * Binding for R.layout.activity_signup_type. It holds the three sign-up choices.
 */
public abstract class ActivitySignupTypeBinding extends ViewDataBinding {

    @NonNull
    public final Button btnBook;
    @NonNull
    public final Button btnOffer;
    @NonNull
    public final Button btnSignin;
    /**
     * Views are passed in alphabetical field order: btnBook, btnOffer, btnSignin.
     */
    protected ActivitySignupTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBook, Button btnOffer, Button btnSignin) {
        // The concrete subclass gives 0 here because no observable fields exist.
        super(_bindingComponent, _root, _localFieldCount);
        // The three Button arguments share one type, so their order is the only thing that tells
        // them apart.
        this.btnBook = btnBook;
        this.btnOffer = btnOffer;
        this.btnSignin = btnSignin;
    }

    /**
     * Inflates with the default component, and root may be null when attachToRoot is false.
     */
    @NonNull
    public static ActivitySignupTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignupTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflating overload ends here, with the layout id fixed to activity_signup_type.
        return ViewDataBinding.<ActivitySignupTypeBinding>inflateInternal(inflater, R.layout.activity_signup_type, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the caller attaches the root view itself.
     */
    @NonNull
    public static ActivitySignupTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignupTypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null root and false attachToRoot leave the tree unattached.
        return ViewDataBinding.<ActivitySignupTypeBinding>inflateInternal(inflater, R.layout.activity_signup_type, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_signup_type.
     */
    public static ActivitySignupTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignupTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view from activity_signup_type.
        return (ActivitySignupTypeBinding)bind(component, view, R.layout.activity_signup_type);
    }
}
