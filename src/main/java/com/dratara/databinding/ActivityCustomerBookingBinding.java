/*
 * Declares the customer booking screen's views as public final fields and offers static ways to
 * create or attach a binding for that layout. Each inflate overload inflates
 * activity_customer_booking through the library, which picks the concrete subclass for that layout
 * id and hands the found views to the protected constructor. bind instead wraps a view tree that
 * is already inflated. The overloads without a component argument fill in the library's default
 * component, so both paths end in the same internal call.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;
import com.dratara.util.CircleImageView;

public abstract class ActivityCustomerBookingBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutAge;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final Button bookingBtn;

  @NonNull
  public final TextView dateTimeTxt;

  @NonNull
  public final TextView expTxt;

  @NonNull
  public final TextView freelancerTxt;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView promocodeTxt;

  @NonNull
  public final LinearLayout providerLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout recyclerviewLayout;

  @NonNull
  public final RecyclerView serviceRecyclerview;

  @NonNull
  public final RelativeLayout topview;

  @NonNull
  public final TextView totalPrice;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; each view field below is
   * set once here and is final, so callers read it directly rather than looking it up by id.
   */
  protected ActivityCustomerBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutAge, LinearLayout backLayout, Button bookingBtn, TextView dateTimeTxt,
      TextView expTxt, TextView freelancerTxt, TextView fullName, TextView locationTxt,
      CircleImageView profileImage, TextView promocodeTxt, LinearLayout providerLayout,
      RatingBar ratingBar, LinearLayout recyclerviewLayout, RecyclerView serviceRecyclerview,
      RelativeLayout topview, TextView totalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAge = aboutAge;
    this.backLayout = backLayout;
    this.bookingBtn = bookingBtn;
    this.dateTimeTxt = dateTimeTxt;
    this.expTxt = expTxt;
    this.freelancerTxt = freelancerTxt;
    this.fullName = fullName;
    this.locationTxt = locationTxt;
    this.profileImage = profileImage;
    this.promocodeTxt = promocodeTxt;
    this.providerLayout = providerLayout;
    this.ratingBar = ratingBar;
    this.recyclerviewLayout = recyclerviewLayout;
    this.serviceRecyclerview = serviceRecyclerview;
    this.topview = topview;
    this.totalPrice = totalPrice;
  }

  @NonNull
  public static ActivityCustomerBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent with attachToRoot false leaves the top view's layout parameters unresolved
    // against any parent; the three-argument overload takes a parent when one is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component travels as Object and the library uses it as the binding component;
    // getDefaultComponent returns null unless a default was set, and null is accepted here.
    return ViewDataBinding.<ActivityCustomerBookingBinding>inflateInternal(inflater, R.layout.activity_customer_booking, null, false, component);
  }

  @NonNull
  public static ActivityCustomerBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, but the returned binding still
    // describes this layout's views, not root.
    return ViewDataBinding.<ActivityCustomerBookingBinding>inflateInternal(inflater, R.layout.activity_customer_booking, root, attachToRoot, component);
  }

  public static ActivityCustomerBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_customer_booking layout; the cast relies on the library
    // returning the binding class registered for that layout id.
    return (ActivityCustomerBookingBinding)bind(component, view, R.layout.activity_customer_booking);
  }
}
