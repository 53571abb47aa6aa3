/*
 * Declares typed, non-null references to the freelancer profile layout's views and the static
 * factories that create a binding for it. The inflate overloads without a component fill in
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * call ViewDataBinding.inflateInternal with R.layout.activity_freelancer_profile, and the bind
 * overloads follow the same pattern for a view that is already inflated. The fields are set once,
 * in the protected constructor, from arguments that a concrete subclass passes in a fixed order.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;
import com.dratara.util.CircleImageView;

public abstract class ActivityFreelancerProfileBinding extends ViewDataBinding {
  /**
   * Filled from slot 15 of the subclass's mapped array, the slot that its id table assigns to
   * R.id.MyserviceTxt.
   */
  @NonNull
  public final TextView MyserviceTxt;

  /**
   * Filled from slot 46, the slot mapped from R.id.Write_reviewlayout, so the field name and the
   * layout id differ in case and spelling.
   */
  @NonNull
  public final LinearLayout WriteReviewlayout;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final TextView aboutTxt;

  @NonNull
  public final RadioButton acceptanceRadio;

  @NonNull
  public final LinearLayout acceptlayout;

  /**
   * Filled from slot 2, which is mapped from R.id.backLayout.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout booklayout;

  @NonNull
  public final RadioButton cancelationRadio;

  @NonNull
  public final LinearLayout cancellayout;

  @NonNull
  public final TextView certificateNotesTxt;

  @NonNull
  public final RecyclerView certificateRecyclerview;

  @NonNull
  public final TextView certificateTxt;

  @NonNull
  public final LinearLayout certificateTxtlayout;

  @NonNull
  public final TextView currWorkplace;

  @NonNull
  public final LinearLayout currentlayout;

  @NonNull
  public final LinearLayout editProfileLayout;

  @NonNull
  public final TextView expTxt;

  @NonNull
  public final TextView freelancerAbout;

  @NonNull
  public final TextView freelancerSummary;

  @NonNull
  public final TextView freelancerTxt;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final RecyclerView photosRecyclerview;

  @NonNull
  public final TextView prevWorkplace;

  @NonNull
  public final LinearLayout previouslayout;

  @NonNull
  public final TextView priworkTxt;

  /**
   * CircleImageView is an app class, so the layout must declare this exact type; otherwise the
   * cast in the subclass constructor fails.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout providerLayout;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  /**
   * Filled from slot 8, which is mapped from R.id.rating_bar, and kept separate from reviewRating
   * in slot 42.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout recyclerviewLayout;

  @NonNull
  public final LinearLayout removeStaff;

  @NonNull
  public final TextView reviewCommnets;

  @NonNull
  public final CircleImageView reviewImage;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView reviewNameTxt;

  @NonNull
  public final RatingBar reviewRating;

  @NonNull
  public final LinearLayout reviewTxtView;

  /**
   * Filled from slot 4, which is mapped from R.id.scrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout seemorelayout;

  @NonNull
  public final RecyclerView serviceRecyclerview;

  /**
   * Filled from slot 1, mapped from R.id.topview. This is not the root RelativeLayout, which the
   * subclass keeps privately in slot 0.
   */
  @NonNull
  public final RelativeLayout topview;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView workImageTxt;

  @NonNull
  public final TextView workTxt;

  /**
   * Arguments are matched by position, and many share a type: more than twenty are TextView or
   * LinearLayout. Reordering these parameters without changing the subclass call would still
   * compile but would attach the wrong views to fields. _localFieldCount is the number of
   * observable fields, and the subclass passes 0 for it.
   */
  protected ActivityFreelancerProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView MyserviceTxt, LinearLayout WriteReviewlayout,
      LinearLayout aboutLayout, TextView aboutTxt, RadioButton acceptanceRadio,
      LinearLayout acceptlayout, LinearLayout backLayout, LinearLayout booklayout,
      RadioButton cancelationRadio, LinearLayout cancellayout, TextView certificateNotesTxt,
      RecyclerView certificateRecyclerview, TextView certificateTxt,
      LinearLayout certificateTxtlayout, TextView currWorkplace, LinearLayout currentlayout,
      LinearLayout editProfileLayout, TextView expTxt, TextView freelancerAbout,
      TextView freelancerSummary, TextView freelancerTxt, TextView fullName,
      RecyclerView photosRecyclerview, TextView prevWorkplace, LinearLayout previouslayout,
      TextView priworkTxt, CircleImageView profileImage, LinearLayout providerLayout,
      RadioGroup radioGroup1, RadioGroup radioGroup2, RatingBar ratingBar,
      LinearLayout recyclerviewLayout, LinearLayout removeStaff, TextView reviewCommnets,
      CircleImageView reviewImage, LinearLayout reviewLayout, TextView reviewNameTxt,
      RatingBar reviewRating, LinearLayout reviewTxtView, ScrollView scrollView,
      LinearLayout seemorelayout, RecyclerView serviceRecyclerview, RelativeLayout topview,
      TextView totalPrice, TextView workImageTxt, TextView workTxt) {
    // The base constructor must run before the final fields are assigned, so every field is
    // written exactly once after the root is known.
    super(_bindingComponent, _root, _localFieldCount);
    this.MyserviceTxt = MyserviceTxt;
    this.WriteReviewlayout = WriteReviewlayout;
    this.aboutLayout = aboutLayout;
    this.aboutTxt = aboutTxt;
    this.acceptanceRadio = acceptanceRadio;
    this.acceptlayout = acceptlayout;
    this.backLayout = backLayout;
    this.booklayout = booklayout;
    this.cancelationRadio = cancelationRadio;
    this.cancellayout = cancellayout;
    this.certificateNotesTxt = certificateNotesTxt;
    this.certificateRecyclerview = certificateRecyclerview;
    this.certificateTxt = certificateTxt;
    this.certificateTxtlayout = certificateTxtlayout;
    this.currWorkplace = currWorkplace;
    this.currentlayout = currentlayout;
    this.editProfileLayout = editProfileLayout;
    this.expTxt = expTxt;
    this.freelancerAbout = freelancerAbout;
    this.freelancerSummary = freelancerSummary;
    this.freelancerTxt = freelancerTxt;
    this.fullName = fullName;
    this.photosRecyclerview = photosRecyclerview;
    this.prevWorkplace = prevWorkplace;
    this.previouslayout = previouslayout;
    this.priworkTxt = priworkTxt;
    this.profileImage = profileImage;
    this.providerLayout = providerLayout;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.ratingBar = ratingBar;
    this.recyclerviewLayout = recyclerviewLayout;
    this.removeStaff = removeStaff;
    this.reviewCommnets = reviewCommnets;
    this.reviewImage = reviewImage;
    this.reviewLayout = reviewLayout;
    this.reviewNameTxt = reviewNameTxt;
    this.reviewRating = reviewRating;
    this.reviewTxtView = reviewTxtView;
    this.scrollView = scrollView;
    this.seemorelayout = seemorelayout;
    this.serviceRecyclerview = serviceRecyclerview;
    this.topview = topview;
    this.totalPrice = totalPrice;
    this.workImageTxt = workImageTxt;
    this.workTxt = workTxt;
  }

  @NonNull
  public static ActivityFreelancerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the returned binding's root is not yet part of
    // any view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.XXXX, null, false, component)
   *   instead.
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static ActivityFreelancerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.activity_freelancer_profile and returns the binding that was created for
    // it, cast to this abstract type.
    return ViewDataBinding.<ActivityFreelancerProfileBinding>inflateInternal(inflater, R.layout.activity_freelancer_profile, null, false, component);
  }

  @NonNull
  public static ActivityFreelancerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.XXXX, root, attachToRoot, component)
   *   instead.
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  public static ActivityFreelancerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFreelancerProfileBinding>inflateInternal(inflater, R.layout.activity_freelancer_profile, root, attachToRoot, component);
  }

  public static ActivityFreelancerProfileBinding bind(@NonNull View view) {
    // Binds a view tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *   instead.
   */
  @Deprecated
  public static ActivityFreelancerProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view; the result is
    // cast to this type.
    return (ActivityFreelancerProfileBinding)bind(component, view, R.layout.activity_freelancer_profile);
  }
}
