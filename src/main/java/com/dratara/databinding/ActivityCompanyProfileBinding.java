/*
 * Declares the typed view references of the company profile layout and the static inflate and bind
 * entry points for it. Overloads without a component read DataBindingUtil's default component and
 * forward to the component-taking overloads. Those hand R.layout.activity_company_profile to
 * ViewDataBinding.inflateInternal or to bind. ActivityCompanyProfileBindingImpl assigns every
 * field once, in this constructor's parameter order.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;
import com.dratara.util.CircleImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Binding for R.layout.activity_company_profile, the company profile edit screen.
 */
public abstract class ActivityCompanyProfileBinding extends ViewDataBinding {

    /**
     * Set once from the inflated layout and never reassigned; the subclass casts the found view to
     * this exact type.
     */
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final CountryCodePicker ccp;
    @NonNull
    public final ImageView currentLocation;
    /**
     * edtAbout is a plain EditText, unlike the five TextInputEditText fields that follow it.
     */
    @NonNull
    public final EditText edtAbout;
    @NonNull
    public final TextInputEditText edtAddress;
    @NonNull
    public final TextInputEditText edtCompanyName;
    @NonNull
    public final TextInputEditText edtEmail;
    @NonNull
    public final TextInputEditText edtNumber;
    @NonNull
    public final TextInputEditText edtRegNumber;
    /**
     * Typed as the app's own CircleImageView; the view at profile_image in the layout must be that
     * class.
     */
    @NonNull
    public final CircleImageView profileImage;
    /**
     * Views are passed in alphabetical field order.
     */
    protected ActivityCompanyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout,
        Button btnSubmit,
        CountryCodePicker ccp,
        ImageView currentLocation,
        EditText edtAbout,
        TextInputEditText edtAddress,
        TextInputEditText edtCompanyName,
        TextInputEditText edtEmail,
        TextInputEditText edtNumber,
        TextInputEditText edtRegNumber,
        CircleImageView profileImage) {
        // Passes the binding component, the root and the observable field count up before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.btnSubmit = btnSubmit;
        this.ccp = ccp;
        this.currentLocation = currentLocation;
        this.edtAbout = edtAbout;
        this.edtAddress = edtAddress;
        this.edtCompanyName = edtCompanyName;
        this.edtEmail = edtEmail;
        this.edtNumber = edtNumber;
        this.edtRegNumber = edtRegNumber;
        this.profileImage = profileImage;
    }

    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so all inflate paths end in inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout parameters, and it receives the view as a child only when attachToRoot
        // is true.
        return ViewDataBinding.<ActivityCompanyProfileBinding>inflateInternal(inflater, R.layout.activity_company_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and no attachment, the caller places the returned root, for example with
        // setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityCompanyProfileBinding>inflateInternal(inflater, R.layout.activity_company_profile, null, false, component);
    }

    public static ActivityCompanyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCompanyProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_company_profile layout.
        return (ActivityCompanyProfileBinding)bind(component, view, R.layout.activity_company_profile);
    }
}
