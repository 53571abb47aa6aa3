/*
 * Declares the typed view references of the customer profile edit layout and the static inflate
 * and bind entry points for it. Component-free overloads fetch DataBindingUtil's default component
 * and forward to the overloads that take one. Those pass R.layout.activity_edit_profile to
 * ViewDataBinding.inflateInternal or to bind. ActivityEditProfileBindingImpl fills the final
 * fields once through the protected constructor.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;
import com.dratara.util.ImageViewCircular;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Binding for R.layout.activity_edit_profile, the customer profile edit screen.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {

    /**
     * Final and assigned once; each holds the view with the matching id in the inflated layout.
     */
    @NonNull
    public final LinearLayout backLayout;
    /**
     * btnDob is typed ImageView, not Button, so code using it gets only ImageView methods.
     */
    @NonNull
    public final ImageView btnDob;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final CountryCodePicker ccp;
    /**
     * edtAbout is a plain EditText, unlike the five TextInputEditText fields after it.
     */
    @NonNull
    public final EditText edtAbout;
    @NonNull
    public final TextInputEditText edtDob;
    @NonNull
    public final TextInputEditText edtEmail;
    @NonNull
    public final TextInputEditText edtFirstname;
    @NonNull
    public final TextInputEditText edtLastname;
    @NonNull
    public final TextInputEditText edtNumber;
    /**
     * Typed as the app's ImageViewCircular; the view at profile_image must be that class.
     */
    @NonNull
    public final ImageViewCircular profileImage;
    /**
     * The two RadioButtons are separate fields, and the binding holds no group for them.
     */
    @NonNull
    public final RadioButton radioFemale;
    @NonNull
    public final RadioButton radioMale;
    /**
     * Views are passed in alphabetical field order.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout,
        ImageView btnDob,
        Button btnSubmit,
        CountryCodePicker ccp,
        EditText edtAbout,
        TextInputEditText edtDob,
        TextInputEditText edtEmail,
        TextInputEditText edtFirstname,
        TextInputEditText edtLastname,
        TextInputEditText edtNumber,
        ImageViewCircular profileImage,
        RadioButton radioFemale,
        RadioButton radioMale) {
        // Passes the component, the root and the observable field count up before storing the
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.btnDob = btnDob;
        this.btnSubmit = btnSubmit;
        this.ccp = ccp;
        this.edtAbout = edtAbout;
        this.edtDob = edtDob;
        this.edtEmail = edtEmail;
        this.edtFirstname = edtFirstname;
        this.edtLastname = edtLastname;
        this.edtNumber = edtNumber;
        this.profileImage = profileImage;
        this.radioFemale = radioFemale;
        this.radioMale = radioMale;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so every inflate path ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout parameters, and it receives the view only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns an unattached root with no parent; the caller places it, for example through
        // setContentView.
        return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }

    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_edit_profile layout.
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
