/*
 * Holds the back layout, two Switch controls and two buttons of the settings layout as final
 * fields. Its static factories inflate R.layout.activity_setting or bind an existing view from it.
 * All paths reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with that id, and
 * ActivitySettingBindingImpl supplies the views in alphabetical order.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

/**
 * Binding for R.layout.activity_setting. It holds the two notification switches and the change-
 * password and save buttons.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final Button btnChangePass;
    @NonNull
    public final Button btnSave;
    /**
     * The Switch state is not bound by the layout, so the caller reads and sets isChecked itself.
     */
    @NonNull
    public final Switch emailSwitch;
    @NonNull
    public final Switch smsSwitch;
    /**
     * Views are passed in alphabetical field order: backLayout, btnChangePass, btnSave,
     * emailSwitch, smsSwitch.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout, Button btnChangePass, Button btnSave, Switch emailSwitch,
        Switch smsSwitch) {
        // Receives 0 from the concrete subclass, since no observable fields are used.
        super(_bindingComponent, _root, _localFieldCount);
        // Stores each view unchanged; emailSwitch and smsSwitch share a type, so swapping their
        // arguments would still compile.
        this.backLayout = backLayout;
        this.btnChangePass = btnChangePass;
        this.btnSave = btnSave;
        this.emailSwitch = emailSwitch;
        this.smsSwitch = smsSwitch;
    }

    /**
     * Uses the default DataBindingComponent. attachToRoot true adds the tree to root.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The end point for the inflating overloads, fixed to the activity_setting layout id.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller attaches the root view.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false attachToRoot return a detached tree.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_setting.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views from activity_setting.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
