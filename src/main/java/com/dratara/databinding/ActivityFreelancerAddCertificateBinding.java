/*
 * Gives typed access to the ten views of the certificate step. Its static factories inflate
 * R.layout.activity_freelancer_add_certificate or bind a view already inflated from it. All
 * overloads funnel into the library's inflateInternal or bind with this layout id, and the ones
 * without a component fill in DataBindingUtil.getDefaultComponent(). The constructor is the only
 * writer of the final fields, so each field keeps the view it was given for the life of the
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;

/**
 * Binding for R.layout.activity_freelancer_add_certificate, the certificate and work-photo step.
 */
public abstract class ActivityFreelancerAddCertificateBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final LinearLayout certificateBtn;
    @NonNull
    public final ImageView certificateImage;
    @NonNull
    public final RecyclerView certificateRecyclerview;
    @NonNull
    public final EditText edtAbout;
    @NonNull
    public final LinearLayout performedBtn;
    @NonNull
    public final RecyclerView photosRecyclerview;
    @NonNull
    public final ImageView pictureImage;
    @NonNull
    public final RelativeLayout topview;
    /**
     * Views are passed in alphabetical field order.
     */
    protected ActivityFreelancerAddCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout,
        Button btnNext,
        LinearLayout certificateBtn,
        ImageView certificateImage,
        RecyclerView certificateRecyclerview,
        EditText edtAbout,
        LinearLayout performedBtn,
        RecyclerView photosRecyclerview,
        ImageView pictureImage,
        RelativeLayout topview) {
        // Arguments follow the field names alphabetically. Several neighbours share a type:
        // certificateImage and pictureImage, certificateRecyclerview and photosRecyclerview, and
        // certificateBtn and performedBtn. Passing two of them swapped still compiles and binds
        // the wrong view without any error.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.btnNext = btnNext;
        this.certificateBtn = certificateBtn;
        this.certificateImage = certificateImage;
        this.certificateRecyclerview = certificateRecyclerview;
        this.edtAbout = edtAbout;
        this.performedBtn = performedBtn;
        this.photosRecyclerview = photosRecyclerview;
        this.pictureImage = pictureImage;
        this.topview = topview;
    }

    @NonNull
    public static ActivityFreelancerAddCertificateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFreelancerAddCertificateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only lends layout parameters; with
        // true, the inflated tree is added to root.
        return ViewDataBinding.<ActivityFreelancerAddCertificateBinding>inflateInternal(inflater, R.layout.activity_freelancer_add_certificate, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFreelancerAddCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFreelancerAddCertificateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<ActivityFreelancerAddCertificateBinding>inflateInternal(inflater, R.layout.activity_freelancer_add_certificate, null, false, component);
    }

    public static ActivityFreelancerAddCertificateBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component; the library
        // does the mapping of its children.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFreelancerAddCertificateBinding bind(@NonNull View view, @Nullable Object component) {
        // This relies on the inherited static bind, which picks the binding class from the layout
        // id, so the view must come from this layout for the cast to hold.
        return (ActivityFreelancerAddCertificateBinding)bind(component, view, R.layout.activity_freelancer_add_certificate);
    }
}
