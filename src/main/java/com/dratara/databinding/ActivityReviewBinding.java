/*
 * Holds typed, non-null references to the views with ids in the activity_review layout, among them
 * the writeComment EditText and two RatingBars. The static inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to ViewDataBinding with
 * R.layout.activity_review. ActivityReviewBindingImpl supplies the views to the constructor.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;
import com.dratara.util.CircleImageView;

public abstract class ActivityReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView Txt;

  @NonNull
  public final TextView aboutuserTxt;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RatingBar freelancerRatingBar;

  @NonNull
  public final LinearLayout main;

  /**
   * Receives slot 0 from the implementation, so it is the layout's root view itself.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A LinearLayout, not a Button, so click handling attaches to the container.
   */
  @NonNull
  public final LinearLayout submitBtn;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final RelativeLayout topview;

  @NonNull
  public final TextView usernameTxt;

  @NonNull
  public final EditText writeComment;

  /**
   * Views arrive in field order. Txt, aboutuserTxt, textView14, textView23 and usernameTxt all
   * share the TextView type, so a swapped argument would still compile but bind the wrong view.
   */
  protected ActivityReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Txt, TextView aboutuserTxt, LinearLayout backLayout, LinearLayout dataLayout,
      RatingBar freelancerRatingBar, LinearLayout main, RelativeLayout parentLayout,
      CircleImageView profileImage, RatingBar ratingBar, ScrollView scrollView,
      LinearLayout submitBtn, TextView textView14, TextView textView23, RelativeLayout topview,
      TextView usernameTxt, EditText writeComment) {
    // The implementation passes a local field count of 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.Txt = Txt;
    this.aboutuserTxt = aboutuserTxt;
    this.backLayout = backLayout;
    this.dataLayout = dataLayout;
    this.freelancerRatingBar = freelancerRatingBar;
    this.main = main;
    this.parentLayout = parentLayout;
    this.profileImage = profileImage;
    this.ratingBar = ratingBar;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
    this.textView14 = textView14;
    this.textView23 = textView23;
    this.topview = topview;
    this.usernameTxt = usernameTxt;
    this.writeComment = writeComment;
  }

  /**
   * When root is given, its layout params apply to the inflated root, and attachToRoot decides
   * whether the view is also added to it.
   */
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_review through DataBindingUtil and returns the
    // binding it creates.
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, null, false, component);
  }

  /**
   * Binds an already inflated activity_review hierarchy with the default component.
   */
  public static ActivityReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_review hierarchy.
    return (ActivityReviewBinding)bind(component, view, R.layout.activity_review);
  }
}
