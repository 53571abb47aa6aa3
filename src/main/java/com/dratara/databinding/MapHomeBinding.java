/*
 * Exposes the views of the map_home layout as public final fields and supplies static factories
 * that inflate R.layout.map_home or bind to a tree already built from it. MapHomeBindingImpl
 * locates the thirty-five id-tagged views and passes them to the protected constructor, which only
 * stores them. Factories without a component argument forward to the component overloads with
 * DataBindingUtil.getDefaultComponent(). As a result, inflation and binding each reach
 * ViewDataBinding through a single method. Nothing in this class touches the views after
 * assignment; callers configure them through the fields.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.dratara.R;

public abstract class MapHomeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    /**
     * A ConstraintLayout Barrier is a layout helper that draws nothing, yet it is held here like
     * any other view.
     */
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final Button btnNearby;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final CardView cvAddress;
    @NonNull
    public final CardView cvBottom;
    @NonNull
    public final CardView cvPick;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBike;
    @NonNull
    public final ImageView ivCar;
    @NonNull
    public final ImageView ivDrop;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivPick;
    @NonNull
    public final ImageView ivPin;
    @NonNull
    public final ImageView ivTruck;
    @NonNull
    public final LinearLayout llPickUp;
    /**
     * Typed as the Play services MapView, so this class needs that library to compile.
     */
    @NonNull
    public final MapView mvMapView;
    @NonNull
    public final RelativeLayout rlRoute;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final TextView tvBike;
    @NonNull
    public final TextView tvCar;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDistanceText;
    @NonNull
    public final TextView tvDrop;
    @NonNull
    public final TextView tvDropText;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvPick;
    @NonNull
    public final TextView tvPickText;
    @NonNull
    public final TextView tvPickupLocation;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeText;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTruck;
    /**
     * Held as a plain View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View viewHori;
    /**
     * Parameters follow the alphabetical order of the field names, from appBar to viewHori, and
     * each is copied into the field of the same name. A subclass passing views in a different
     * order still compiles whenever the types line up. For example, two swapped TextViews would
     * quietly show up in each other's fields.
     */
    protected MapHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, Barrier barrierBottom, Button btnNearby, Button btnNext,
        CardView cvAddress, CardView cvBottom, CardView cvPick, ImageView ivBack, ImageView ivBike,
        ImageView ivCar, ImageView ivDrop, ImageView ivLocation, ImageView ivMore, ImageView ivPick,
        ImageView ivPin, ImageView ivTruck, LinearLayout llPickUp, MapView mvMapView,
        RelativeLayout rlRoute, Space spaceBottom, TextView tvBike, TextView tvCar,
        TextView tvDistance, TextView tvDistanceText, TextView tvDrop, TextView tvDropText,
        TextView tvMore, TextView tvPick, TextView tvPickText, TextView tvPickupLocation,
        TextView tvTime, TextView tvTimeText, TextView tvTitle, TextView tvTruck, View viewHori) {
        // The base class receives the component, root and observed-field count first; the view
        // fields are assigned afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.barrierBottom = barrierBottom;
        this.btnNearby = btnNearby;
        this.btnNext = btnNext;
        this.cvAddress = cvAddress;
        this.cvBottom = cvBottom;
        this.cvPick = cvPick;
        this.ivBack = ivBack;
        this.ivBike = ivBike;
        this.ivCar = ivCar;
        this.ivDrop = ivDrop;
        this.ivLocation = ivLocation;
        this.ivMore = ivMore;
        this.ivPick = ivPick;
        this.ivPin = ivPin;
        this.ivTruck = ivTruck;
        this.llPickUp = llPickUp;
        this.mvMapView = mvMapView;
        this.rlRoute = rlRoute;
        this.spaceBottom = spaceBottom;
        this.tvBike = tvBike;
        this.tvCar = tvCar;
        this.tvDistance = tvDistance;
        this.tvDistanceText = tvDistanceText;
        this.tvDrop = tvDrop;
        this.tvDropText = tvDropText;
        this.tvMore = tvMore;
        this.tvPick = tvPick;
        this.tvPickText = tvPickText;
        this.tvPickupLocation = tvPickupLocation;
        this.tvTime = tvTime;
        this.tvTimeText = tvTimeText;
        this.tvTitle = tvTitle;
        this.tvTruck = tvTruck;
        this.viewHori = viewHori;
    }

    /**
     * Inflates map_home under root and attaches it only when attachToRoot is true. Root may be
     * null.
     */
    @NonNull
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that takes an explicit binding component. inflateInternal inflates
     * R.layout.map_home and returns the binding created for it.
     */
    @NonNull
    @Deprecated
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MapHomeBinding>inflateInternal(inflater, R.layout.map_home, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, forwarding the default component to the overload below.
     */
    @NonNull
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and attachToRoot false, so the view comes back detached.
     */
    @NonNull
    @Deprecated
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MapHomeBinding>inflateInternal(inflater, R.layout.map_home, null, false, component);
    }

    /**
     * Binds to views that are already inflated instead of creating new ones.
     */
    public static MapHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind. The view passed in is expected to be the root of a
     * map_home tree.
     */
    @Deprecated
    public static MapHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (MapHomeBinding)bind(component, view, R.layout.map_home);
    }
}
