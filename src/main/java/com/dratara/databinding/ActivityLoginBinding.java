/*
 * Exposes the sign-in layout's two text fields and three buttons as public final fields and offers
 * static factories to inflate the layout or bind to a view already inflated from it. The public
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those
 * name R.layout.activity_login to ViewDataBinding, which creates ActivityLoginBindingImpl. That
 * subclass finds the views and calls the protected constructor with them.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

/**
 * Binding for R.layout.activity_login, the sign-in screen.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Each field is set once by the constructor from the subclass's mapped views and is not
     * reassigned.
     */
    @NonNull
    public final Button btnForgot;
    @NonNull
    public final Button btnSignin;
    @NonNull
    public final Button btnSignup;
    @NonNull
    public final EditText edtEmail;
    /**
     * The password is read from this field as typed; the binding does not store or transform it.
     */
    @NonNull
    public final EditText edtPassword;
    /**
     * Views are passed in alphabetical field order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnForgot,
        Button btnSignin,
        Button btnSignup,
        EditText edtEmail,
        EditText edtPassword) {
        // The subclass passes a local field count of 0 because the layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgot = btnForgot;
        this.btnSignin = btnSignin;
        this.btnSignup = btnSignup;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; the tree is not added to
        // it.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root leaves the view detached, so the caller must add getRoot() to a parent or
        // use it as the content view.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding that the base class returns for activity_login.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
