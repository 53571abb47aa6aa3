/*
 * Exposes the help layout's seven views as public final fields and offers static factories that
 * either inflate the layout or bind to a view already inflated from it. The public inflate and
 * bind overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those pass R.layout.activity_help to ViewDataBinding, which builds the concrete
 * ActivityHelpBindingImpl, and that subclass finds the views and hands them to the protected
 * constructor.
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
 * Binding for R.layout.activity_help, the help and contact screen.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once, in the constructor, and never reassigned.
     */
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final Button btnCall;
    @NonNull
    public final Button btnMail;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText edtFullname;
    @NonNull
    public final EditText edtMessage;
    @NonNull
    public final EditText edtNumber;
    /**
     * Views are passed in alphabetical field order.
     */
    protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout,
        Button btnCall,
        Button btnMail,
        Button btnSubmit,
        EditText edtFullname,
        EditText edtMessage,
        EditText edtNumber) {
        // _localFieldCount is the number of observable fields the base class tracks;
        // ActivityHelpBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.btnCall = btnCall;
        this.btnMail = btnMail;
        this.btnSubmit = btnSubmit;
        this.edtFullname = edtFullname;
        this.edtMessage = edtMessage;
        this.edtNumber = edtNumber;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated tree is
        // not added to it.
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and false, the layout inflates detached, so the caller must add
        // getRoot() to a parent or set it as the content view.
        return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
    }

    public static ActivityHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding that the base class returns for activity_help.
        return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
    }
}
