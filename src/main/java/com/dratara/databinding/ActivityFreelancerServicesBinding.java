package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;

/**
 * Base binding for the freelancer services screen; here the root view is a public field,
 * parentLayout, instead of a private one.
 */
public abstract class ActivityFreelancerServicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView expandListView;

  @NonNull
  public final LinearLayout expandable;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout topview;

  /**
   * Arguments are in alphabetical field order; the subclass must pass views in this same sequence.
   */
  protected ActivityFreelancerServicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, Button btnNext, RecyclerView expandListView,
      LinearLayout expandable, LinearLayout main, RelativeLayout parentLayout,
      RelativeLayout topview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.btnNext = btnNext;
    this.expandListView = expandListView;
    this.expandable = expandable;
    this.main = main;
    this.parentLayout = parentLayout;
    this.topview = topview;
  }

  /**
   * Inflates detached from any parent, using the default binding component.
   */
  @NonNull
  public static ActivityFreelancerServicesBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityFreelancerServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id used by both bind overloads and the other inflate, so all entry points yield
    // the same type.
    return ViewDataBinding.<ActivityFreelancerServicesBinding>inflateInternal(inflater, R.layout.activity_freelancer_services, null, false, component);
  }

  @NonNull
  public static ActivityFreelancerServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ActivityFreelancerServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root and root must be non-null.
    return ViewDataBinding.<ActivityFreelancerServicesBinding>inflateInternal(inflater, R.layout.activity_freelancer_services, root, attachToRoot, component);
  }

  public static ActivityFreelancerServicesBinding bind(@NonNull View view) {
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
  public static ActivityFreelancerServicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of activity_freelancer_services for the cast to hold.
    return (ActivityFreelancerServicesBinding)bind(component, view, R.layout.activity_freelancer_services);
  }
}
