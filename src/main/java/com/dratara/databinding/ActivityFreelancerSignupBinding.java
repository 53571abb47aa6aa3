/*
 * Gives typed access to the twenty-nine views of the freelancer sign-up form. These include text
 * inputs, the country picker, address checkboxes, radio buttons and several buttons. Its static
 * factories inflate R.layout.activity_freelancer_signup or bind a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on. The others call the
 * library's inflateInternal or bind with this layout id, which selects the concrete class. The
 * final fields are set only by the constructor, so callers read the same view objects for the life
 * of the binding.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;
import com.dratara.util.CircleImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Binding for R.layout.activity_freelancer_signup, the freelancer sign-up and edit form.
 */
public abstract class ActivityFreelancerSignupBinding extends ViewDataBinding {

    /**
     * This field is typed as an ImageView, so only ImageView and View methods are available on it.
     */
    @NonNull
    public final ImageView btnDob;
    @NonNull
    public final Button btnNext;
    /**
     * A CountryCodePicker from the com.hbb20 library rather than a platform widget.
     */
    @NonNull
    public final CountryCodePicker ccp;
    @NonNull
    public final TextInputEditText customerAddress;
    @NonNull
    public final CheckBox customerAddressCheck;
    /**
     * A plain EditText, unlike the other text inputs here, which are TextInputEditText.
     */
    @NonNull
    public final EditText edtAbout;
    @NonNull
    public final TextInputEditText edtConPassword;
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
    @NonNull
    public final TextInputEditText edtPassword;
    @NonNull
    public final RadioButton female;
    @NonNull
    public final RadioButton flexibleRb;
    @NonNull
    public final RadioButton instantRb;
    @NonNull
    public final RadioButton male;
    @NonNull
    public final RadioButton moderateRb;
    @NonNull
    public final RadioButton preapproveRb;
    /**
     * CircleImageView comes from the app's own com.dratara.util package, so its behaviour is
     * defined there.
     */
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TextInputEditText providerAddress;
    @NonNull
    public final CheckBox providerAddressCheck;
    @NonNull
    public final RadioButton strictRb;
    /**
     * A TextInputLayout rather than an input, so its text is not read from this field.
     */
    @NonNull
    public final TextInputLayout tilConfPassword;
    @NonNull
    public final TextInputLayout tilPassword;
    @NonNull
    public final TextView txtRegister;
    @NonNull
    public final Button updatePhotosBtn;
    @NonNull
    public final Button updateServiceBtn;
    @NonNull
    public final Button updateWorkBtn;
    /**
     * Views are passed in alphabetical field order.
     */
    protected ActivityFreelancerSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnDob,
        Button btnNext,
        CountryCodePicker ccp,
        TextInputEditText customerAddress,
        CheckBox customerAddressCheck,
        EditText edtAbout,
        TextInputEditText edtConPassword,
        TextInputEditText edtDob,
        TextInputEditText edtEmail,
        TextInputEditText edtFirstname,
        TextInputEditText edtLastname,
        TextInputEditText edtNumber,
        TextInputEditText edtPassword,
        RadioButton female,
        RadioButton flexibleRb,
        RadioButton instantRb,
        RadioButton male,
        RadioButton moderateRb,
        RadioButton preapproveRb,
        CircleImageView profileImage,
        TextInputEditText providerAddress,
        CheckBox providerAddressCheck,
        RadioButton strictRb,
        TextInputLayout tilConfPassword,
        TextInputLayout tilPassword,
        TextView txtRegister,
        Button updatePhotosBtn,
        Button updateServiceBtn,
        Button updateWorkBtn) {
        // All twenty-nine views arrive in alphabetical field order. Nine of them share the type
        // TextInputEditText, seven are RadioButton and four are Button. Because of this, an order
        // slip compiles cleanly and binds the wrong view without any error.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDob = btnDob;
        this.btnNext = btnNext;
        this.ccp = ccp;
        this.customerAddress = customerAddress;
        this.customerAddressCheck = customerAddressCheck;
        this.edtAbout = edtAbout;
        this.edtConPassword = edtConPassword;
        this.edtDob = edtDob;
        this.edtEmail = edtEmail;
        this.edtFirstname = edtFirstname;
        this.edtLastname = edtLastname;
        this.edtNumber = edtNumber;
        this.edtPassword = edtPassword;
        this.female = female;
        this.flexibleRb = flexibleRb;
        this.instantRb = instantRb;
        this.male = male;
        this.moderateRb = moderateRb;
        this.preapproveRb = preapproveRb;
        this.profileImage = profileImage;
        this.providerAddress = providerAddress;
        this.providerAddressCheck = providerAddressCheck;
        this.strictRb = strictRb;
        this.tilConfPassword = tilConfPassword;
        this.tilPassword = tilPassword;
        this.txtRegister = txtRegister;
        this.updatePhotosBtn = updatePhotosBtn;
        this.updateServiceBtn = updateServiceBtn;
        this.updateWorkBtn = updateWorkBtn;
    }

    @NonNull
    public static ActivityFreelancerSignupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot false it only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFreelancerSignupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFreelancerSignupBinding>inflateInternal(inflater, R.layout.activity_freelancer_signup, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFreelancerSignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFreelancerSignupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root comes back detached and ready to be set as content.
        return ViewDataBinding.<ActivityFreelancerSignupBinding>inflateInternal(inflater, R.layout.activity_freelancer_signup, null, false, component);
    }

    public static ActivityFreelancerSignupBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFreelancerSignupBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind builds the class registered for this layout id, so the cast
        // needs a view of this layout.
        return (ActivityFreelancerSignupBinding)bind(component, view, R.layout.activity_freelancer_signup);
    }
}
