/*
 * Gives typed access to three EditTexts and a submit Button inflated from
 * R.layout.activity_update_place. The static inflate overloads build a new tree, and bind wraps an
 * existing one. Each path reaches ViewDataBinding, which creates the concrete subclass whose
 * constructor fills the four final fields before the binding is returned. The overloads without a
 * component supply DataBindingUtil's default and call the deprecated ones.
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
 * Binding for R.layout.activity_update_place. It holds the three work-background fields and the
 * submit button.
 */
public abstract class ActivityUpdatePlaceBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText edtCurrWork;
    @NonNull
    public final EditText edtExp;
    @NonNull
    public final EditText edtPreWork;
    /**
     * Views are passed in alphabetical field order: btnSubmit, edtCurrWork, edtExp, edtPreWork.
     */
    protected ActivityUpdatePlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSubmit, EditText edtCurrWork, EditText edtExp, EditText edtPreWork) {
        // The base class is initialised first; each view is then stored once in a final field that
        // cannot be reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edtCurrWork = edtCurrWork;
        this.edtExp = edtExp;
        this.edtPreWork = edtPreWork;
    }

    @NonNull
    public static ActivityUpdatePlaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; when attachToRoot is false, root only lends layout parameters and the
        // caller attaches the result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdatePlaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the concrete binding, cast to this type
        // through the explicit type argument.
        return ViewDataBinding.<ActivityUpdatePlaceBinding>inflateInternal(inflater, R.layout.activity_update_place, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpdatePlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdatePlaceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the inflated root gets no parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<ActivityUpdatePlaceBinding>inflateInternal(inflater, R.layout.activity_update_place, null, false, component);
    }

    public static ActivityUpdatePlaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdatePlaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast from the general ViewDataBinding that the base bind returns.
        return (ActivityUpdatePlaceBinding)bind(component, view, R.layout.activity_update_place);
    }
}
