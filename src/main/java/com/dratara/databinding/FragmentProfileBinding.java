/*
 * Holds typed references to the views of the fragment_profile layout and offers static factories
 * that either inflate that layout or attach to a view tree already built from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_profile.
 * FragmentProfileBindingImpl then fills the final fields through the protected constructor. The
 * short overloads pass DataBindingUtil.getDefaultComponent() to the overloads that take a
 * component, so inflating and binding each go through one method. Callers read the public fields
 * directly once a factory returns.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;
import com.dratara.util.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View addView;
    @NonNull
    public final LinearLayout btnAddStagff;
    @NonNull
    public final LinearLayout btnEdtProfile;
    @NonNull
    public final LinearLayout btnHelpSupport;
    @NonNull
    public final LinearLayout btnInvite;
    @NonNull
    public final LinearLayout btnManageStaff;
    @NonNull
    public final LinearLayout btnSettings;
    @NonNull
    public final LinearLayout btnSwitchConsumer;
    @NonNull
    public final LinearLayout btnSwitchProvider;
    @NonNull
    public final View consumerView;
    @NonNull
    public final CircleImageView imageView;
    @NonNull
    public final View manageView;
    @NonNull
    public final View switchView;
    @NonNull
    public final TextView userName;
    /**
     * Receives each view already cast to its type and stores it unchanged. The view arguments
     * follow field-name order, not layout order, so a subclass must pass them in exactly this
     * sequence. Otherwise two arguments of the same type, such as two LinearLayouts, could land in
     * each other's fields without any error.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View addView, LinearLayout btnAddStagff, LinearLayout btnEdtProfile,
        LinearLayout btnHelpSupport, LinearLayout btnInvite, LinearLayout btnManageStaff,
        LinearLayout btnSettings, LinearLayout btnSwitchConsumer, LinearLayout btnSwitchProvider,
        View consumerView, CircleImageView imageView, View manageView, View switchView,
        TextView userName) {
        // The base class records the component, the root and the number of observed fields before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addView = addView;
        this.btnAddStagff = btnAddStagff;
        this.btnEdtProfile = btnEdtProfile;
        this.btnHelpSupport = btnHelpSupport;
        this.btnInvite = btnInvite;
        this.btnManageStaff = btnManageStaff;
        this.btnSettings = btnSettings;
        this.btnSwitchConsumer = btnSwitchConsumer;
        this.btnSwitchProvider = btnSwitchProvider;
        this.consumerView = consumerView;
        this.imageView = imageView;
        this.manageView = manageView;
        this.switchView = switchView;
        this.userName = userName;
    }

    /**
     * Inflates the layout under root and attaches it only when attachToRoot is true. Root may be
     * null.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned view is not attached anywhere. It forwards a null
     * root and false through the component overload.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    /**
     * Wraps an existing view tree instead of inflating one. The cast in the overload below assumes
     * the view is the root of R.layout.fragment_profile.
     */
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
