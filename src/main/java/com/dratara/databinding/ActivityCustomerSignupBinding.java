/*
 * Exposes the customer sign-up screen's twenty views as public final fields and provides static
 * factories that inflate or attach activity_customer_signup. Every inflate overload ends in the
 * library's inflateInternal with this layout id. The library then picks the concrete subclass,
 * which maps the found views into the protected constructor. bind wraps a tree that is already
 * inflated, and the variants without a component use the default one from DataBindingUtil.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.dratara.R;
import com.dratara.util.ImageViewCircular;

public abstract class ActivityCustomerSignupBinding extends ViewDataBinding {
  /**
   * Though the name starts with btn, the type is TextInputEditText, so it holds editable text like
   * the edt fields.
   */
  @NonNull
  public final TextInputEditText btnAddress;

  /**
   * btnDob is an ImageView, separate from the edtDob text field, so it carries no text of its own.
   */
  @NonNull
  public final ImageView btnDob;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CountryCodePicker ccp;

  /**
   * edtAbout is a plain EditText, unlike edtAboutd and the other edt fields, which are
   * TextInputEditText.
   */
  @NonNull
  public final EditText edtAbout;

  @NonNull
  public final TextInputEditText edtAboutd;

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
  public final RadioButton male;

  /**
   * profileImage uses ImageViewCircular, a different class from the CircleImageView used by the
   * booking binding.
   */
  @NonNull
  public final ImageViewCircular profileImage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtRegister;

  /**
   * Parameters come in the same order as the fields, and a subclass must pass views in exactly
   * this order; swapping two adjacent TextInputEditText arguments would still compile but silently
   * cross the fields.
   */
  protected ActivityCustomerSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText btnAddress, ImageView btnDob, Button btnSubmit, CountryCodePicker ccp,
      EditText edtAbout, TextInputEditText edtAboutd, TextInputEditText edtConPassword,
      TextInputEditText edtDob, TextInputEditText edtEmail, TextInputEditText edtFirstname,
      TextInputEditText edtLastname, TextInputEditText edtNumber, TextInputEditText edtPassword,
      RadioButton female, RadioButton male, ImageViewCircular profileImage, RadioGroup radioGroup,
      Toolbar toolbar, TextView toolbarTitle, TextView txtRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddress = btnAddress;
    this.btnDob = btnDob;
    this.btnSubmit = btnSubmit;
    this.ccp = ccp;
    this.edtAbout = edtAbout;
    this.edtAboutd = edtAboutd;
    this.edtConPassword = edtConPassword;
    this.edtDob = edtDob;
    this.edtEmail = edtEmail;
    this.edtFirstname = edtFirstname;
    this.edtLastname = edtLastname;
    this.edtNumber = edtNumber;
    this.edtPassword = edtPassword;
    this.female = female;
    this.male = male;
    this.profileImage = profileImage;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtRegister = txtRegister;
  }

  @NonNull
  public static ActivityCustomerSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view's layout parameters are not resolved; pass a parent through
    // the other overload to keep them.
    return ViewDataBinding.<ActivityCustomerSignupBinding>inflateInternal(inflater, R.layout.activity_customer_signup, null, false, component);
  }

  @NonNull
  public static ActivityCustomerSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerSignupBinding>inflateInternal(inflater, R.layout.activity_customer_signup, root, attachToRoot, component);
  }

  public static ActivityCustomerSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_customer_signup layout, since the library
    // looks up the binding class by that layout id before this cast.
    return (ActivityCustomerSignupBinding)bind(component, view, R.layout.activity_customer_signup);
  }
}
