/*
 * Gives typed access to a LinearLayout, three EditTexts and a submit Button inflated from
 * R.layout.activity_your_backgorund. The static inflate overloads create the tree, and bind wraps
 * an existing one. Both routes end in ViewDataBinding, which constructs the concrete subclass, so
 * all five final fields are set before any factory returns. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads.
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
 * Binding for R.layout.activity_your_backgorund. It holds the back button, the three work-
 * background fields and the submit button.
 */
public abstract class ActivityYourBackgorundBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText edtCurrWork;
    @NonNull
    public final EditText edtExp;
    @NonNull
    public final EditText edtPreWork;
    /**
     * Views are passed in alphabetical field order: backLayout, btnSubmit, edtCurrWork, edtExp,
     * edtPreWork.
     */
    protected ActivityYourBackgorundBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout backLayout, Button btnSubmit, EditText edtCurrWork,
        EditText edtExp, EditText edtPreWork) {
        // The base class is set up first; the five views are then stored once in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.btnSubmit = btnSubmit;
        this.edtCurrWork = edtCurrWork;
        this.edtExp = edtExp;
        this.edtPreWork = edtPreWork;
    }

    @NonNull
    public static ActivityYourBackgorundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; with attachToRoot false, root only lends its layout parameters and
        // the caller attaches the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityYourBackgorundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which layout is inflated, and the type argument fixes the returned
        // binding type.
        return ViewDataBinding.<ActivityYourBackgorundBinding>inflateInternal(inflater, R.layout.activity_your_backgorund, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityYourBackgorundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityYourBackgorundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent leaves the tree detached, with no parent layout parameters applied.
        return ViewDataBinding.<ActivityYourBackgorundBinding>inflateInternal(inflater, R.layout.activity_your_backgorund, null, false, component);
    }

    public static ActivityYourBackgorundBinding bind(@NonNull View view) {
        // Same as the two-argument bind below, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityYourBackgorundBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the base bind returns to this layout's type.
        return (ActivityYourBackgorundBinding)bind(component, view, R.layout.activity_your_backgorund);
    }
}
