/*
 * Declares the typed view references of the change-password layout and the static ways to create
 * or attach a binding for it. Each inflate overload without a component fetches DataBindingUtil's
 * default component and delegates to its component-taking twin, which calls
 * ViewDataBinding.inflateInternal with R.layout.activity_change_password. bind does the same for a
 * view that is already inflated. ActivityChangePasswordBindingImpl fills the final fields once, in
 * its constructor.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

/**
 * Binding for R.layout.activity_change_password, the change-password screen.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never reassigned; each holds the view with the matching id
     * in the inflated layout.
     */
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText edtConPassword;
    @NonNull
    public final EditText edtCurrPass;
    @NonNull
    public final EditText edtNewPass;
    /**
     * Views are passed in alphabetical field order.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout,
        Button btnSubmit,
        EditText edtConPassword,
        EditText edtCurrPass,
        EditText edtNewPass) {
        // _localFieldCount is how many observable fields the binding tracks; the concrete subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.btnSubmit = btnSubmit;
        this.edtConPassword = edtConPassword;
        this.edtCurrPass = edtCurrPass;
        this.edtNewPass = edtNewPass;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and it receives the inflated view as a child only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller adds the returned root to a window
        // or hierarchy itself.
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }

    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_change_password layout.
        return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
    }
}
