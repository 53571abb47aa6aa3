/*
 * Holds typed, non-null references to the views with ids in the activity_provide_detail layout, so
 * screen code can reach them without findViewById. The static inflate and bind methods are the
 * entry points. The short overloads fill in DataBindingUtil's default component and forward to the
 * component-taking overloads. Those hand the layout id to ViewDataBinding and cast the result
 * back. The class is abstract and its constructor only stores the views it is given;
 * ActivityProvideDetailBindingImpl supplies them from the mapped view hierarchy.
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

/**
 * Provider Detail
 */
public abstract class ActivityProvideDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the slot array the
   * implementation class builds; CancelOrderlayout, for example, receives the view with id
   * Cancel_orderlayout, held in slot 44.
   */
  @NonNull
  public final LinearLayout CancelOrderlayout;

  @NonNull
  public final LinearLayout WriteReviewlayout;

  @NonNull
  public final TextView aboutAge;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final TextView aboutTxt;

  @NonNull
  public final RadioButton acceptanceRadio;

  @NonNull
  public final LinearLayout acceptlayout;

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
  public final LinearLayout certificateTxtLayout;

  @NonNull
  public final TextView currWorkplace;

  @NonNull
  public final LinearLayout currentLayout;

  @NonNull
  public final TextView expTxt;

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
  public final LinearLayout previousLayout;

  @NonNull
  public final TextView priworkTxt;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout providerLayout;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout recyclerviewLayout;

  @NonNull
  public final TextView reviewCommnets;

  @NonNull
  public final CircleImageView reviewImage;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView reviewName;

  @NonNull
  public final RatingBar reviewRating;

  /**
   * Typed as a LinearLayout, not a TextView, despite its name, so TextView calls are not available
   * on it.
   */
  @NonNull
  public final LinearLayout reviewTxt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout seemorelayout;

  @NonNull
  public final RecyclerView serviceRecyclerview;

  @NonNull
  public final TextView serviceTxt;

  /**
   * A RelativeLayout held in slot 1, distinct from the root view in slot 0.
   */
  @NonNull
  public final RelativeLayout topview;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView workTxt;

  @NonNull
  public final TextView workperformedTxt;

  /**
   * Arguments arrive in field order, not layout order. A subclass must pass each view, cast to the
   * declared type, in exactly this position. Neighbouring parameters often share a type, so a swap
   * would still compile but bind the wrong view.
   */
  protected ActivityProvideDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout CancelOrderlayout, LinearLayout WriteReviewlayout,
      TextView aboutAge, LinearLayout aboutLayout, TextView aboutTxt,
      RadioButton acceptanceRadio, LinearLayout acceptlayout, LinearLayout backLayout,
      LinearLayout booklayout, RadioButton cancelationRadio, LinearLayout cancellayout,
      TextView certificateNotesTxt, RecyclerView certificateRecyclerview,
      TextView certificateTxt, LinearLayout certificateTxtLayout, TextView currWorkplace,
      LinearLayout currentLayout, TextView expTxt, TextView freelancerSummary,
      TextView freelancerTxt, TextView fullName, RecyclerView photosRecyclerview,
      TextView prevWorkplace, LinearLayout previousLayout, TextView priworkTxt,
      CircleImageView profileImage, LinearLayout providerLayout, RadioGroup radioGroup1,
      RadioGroup radioGroup2, RatingBar ratingBar, LinearLayout recyclerviewLayout,
      TextView reviewCommnets, CircleImageView reviewImage, LinearLayout reviewLayout,
      TextView reviewName, RatingBar reviewRating, LinearLayout reviewTxt, ScrollView scrollView,
      LinearLayout seemorelayout, RecyclerView serviceRecyclerview, TextView serviceTxt,
      RelativeLayout topview, TextView totalPrice, TextView workTxt, TextView workperformedTxt) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.CancelOrderlayout = CancelOrderlayout;
    this.WriteReviewlayout = WriteReviewlayout;
    this.aboutAge = aboutAge;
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
    this.certificateTxtLayout = certificateTxtLayout;
    this.currWorkplace = currWorkplace;
    this.currentLayout = currentLayout;
    this.expTxt = expTxt;
    this.freelancerSummary = freelancerSummary;
    this.freelancerTxt = freelancerTxt;
    this.fullName = fullName;
    this.photosRecyclerview = photosRecyclerview;
    this.prevWorkplace = prevWorkplace;
    this.previousLayout = previousLayout;
    this.priworkTxt = priworkTxt;
    this.profileImage = profileImage;
    this.providerLayout = providerLayout;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.ratingBar = ratingBar;
    this.recyclerviewLayout = recyclerviewLayout;
    this.reviewCommnets = reviewCommnets;
    this.reviewImage = reviewImage;
    this.reviewLayout = reviewLayout;
    this.reviewName = reviewName;
    this.reviewRating = reviewRating;
    this.reviewTxt = reviewTxt;
    this.scrollView = scrollView;
    this.seemorelayout = seemorelayout;
    this.serviceRecyclerview = serviceRecyclerview;
    this.serviceTxt = serviceTxt;
    this.topview = topview;
    this.totalPrice = totalPrice;
    this.workTxt = workTxt;
    this.workperformedTxt = workperformedTxt;
  }

  /**
   * When root is given, its layout params are applied to the inflated root view, and attachToRoot
   * decides whether the view is also added to it.
   */
  @NonNull
  public static ActivityProvideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityProvideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_provide_detail through DataBindingUtil and
    // returns the binding created for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityProvideDetailBinding>inflateInternal(inflater, R.layout.activity_provide_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProvideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the resulting view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityProvideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the inflated root detached, so the caller must place
    // it, for example with setContentView.
    return ViewDataBinding.<ActivityProvideDetailBinding>inflateInternal(inflater, R.layout.activity_provide_detail, null, false, component);
  }

  /**
   * Binds a view hierarchy already inflated from activity_provide_detail, using the default
   * component.
   */
  public static ActivityProvideDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityProvideDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id. The cast holds only when view is the
    // root of a hierarchy inflated from activity_provide_detail.
    return (ActivityProvideDetailBinding)bind(component, view, R.layout.activity_provide_detail);
  }
}
