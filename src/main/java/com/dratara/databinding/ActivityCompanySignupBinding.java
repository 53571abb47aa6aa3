/*
 * Declares the typed view references of the company sign-up layout and the static inflate and bind
 * entry points that create them. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the component-taking overloads. Those pass
 * R.layout.activity_company_signup to ViewDataBinding.inflateInternal or to bind. A concrete
 * subclass supplies the views to the protected constructor, which stores them once.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;
import com.dratara.util.CircleImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Binding for R.layout.activity_company_signup, the company sign-up form.
 */
public abstract class ActivityCompanySignupBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor; each holds the view found by its id in the inflated
     * layout.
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
     * edtAbout is a plain EditText, while the seven text inputs after it in this list are
     * TextInputEditText.
     */
    @NonNull
    public final EditText edtAbout;
    @NonNull
    public final TextInputEditText edtAddress;
    @NonNull
    public final TextInputEditText edtCompanyName;
    /**
     * edtConPassword and edtPassword are two separate inputs, and nothing in the binding compares
     * them.
     */
    @NonNull
    public final TextInputEditText edtConPassword;
    @NonNull
    public final TextInputEditText edtEmail;
    @NonNull
    public final TextInputEditText edtNumber;
    @NonNull
    public final TextInputEditText edtPassword;
    @NonNull
    public final TextInputEditText edtRegNumber;
    @NonNull
    public final CircleImageView profileImage;
    /**
     * topview, a RelativeLayout, sorts last by name and so is the last constructor parameter.
     */
    @NonNull
    public final RelativeLayout topview;
    /**
     * Views are passed in alphabetical field order.
     */
    protected ActivityCompanySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout,
        Button btnSubmit,
        CountryCodePicker ccp,
        ImageView currentLocation,
        EditText edtAbout,
        TextInputEditText edtAddress,
        TextInputEditText edtCompanyName,
        TextInputEditText edtConPassword,
        TextInputEditText edtEmail,
        TextInputEditText edtNumber,
        TextInputEditText edtPassword,
        TextInputEditText edtRegNumber,
        CircleImageView profileImage,
        RelativeLayout topview) {
        // Hands the component, the root and the observable field count to ViewDataBinding before
        // any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.btnSubmit = btnSubmit;
        this.ccp = ccp;
        this.currentLocation = currentLocation;
        this.edtAbout = edtAbout;
        this.edtAddress = edtAddress;
        this.edtCompanyName = edtCompanyName;
        this.edtConPassword = edtConPassword;
        this.edtEmail = edtEmail;
        this.edtNumber = edtNumber;
        this.edtPassword = edtPassword;
        this.edtRegNumber = edtRegNumber;
        this.profileImage = profileImage;
        this.topview = topview;
    }

    @NonNull
    public static ActivityCompanySignupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the three-argument call ends in inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCompanySignupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and it gets the view as a child only when attachToRoot
        // is true.
        return ViewDataBinding.<ActivityCompanySignupBinding>inflateInternal(inflater, R.layout.activity_company_signup, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCompanySignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCompanySignupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached and with no parent, so the caller must put the returned root on
        // screen.
        return ViewDataBinding.<ActivityCompanySignupBinding>inflateInternal(inflater, R.layout.activity_company_signup, null, false, component);
    }

    public static ActivityCompanySignupBinding bind(@NonNull View view) {
        // The same delegation, for a view already inflated from activity_company_signup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCompanySignupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCompanySignupBinding)bind(component, view, R.layout.activity_company_signup);
    }
}
