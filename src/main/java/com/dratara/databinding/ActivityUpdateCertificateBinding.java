/*
 * Exposes the eight views of the certificate-update layout as typed public fields: two
 * LinearLayouts, two ImageViews, two RecyclerViews, an EditText and a Button. The static inflate
 * overloads create the tree from R.layout.activity_update_certificate, and bind wraps an existing
 * tree. Each route ends in ViewDataBinding, which constructs the concrete subclass, so the fields
 * are filled before any factory returns. The overloads without a component use DataBindingUtil's
 * default and then call the deprecated variants that accept one.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;

/**
 * Binding for R.layout.activity_update_certificate. It holds the certificate and work-photo pickers
 * and lists, the about text and the submit button.
 */
public abstract class ActivityUpdateCertificateBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;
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
    /**
     * Views are passed in alphabetical field order: btnSubmit, certificateBtn, certificateImage,
     * certificateRecyclerview, edtAbout, performedBtn, photosRecyclerview, pictureImage.
     */
    protected ActivityUpdateCertificateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnSubmit, LinearLayout certificateBtn,
        ImageView certificateImage, RecyclerView certificateRecyclerview, EditText edtAbout,
        LinearLayout performedBtn, RecyclerView photosRecyclerview, ImageView pictureImage) {
        // The base class is set up first; the eight assignments that follow fix the views for the
        // binding's lifetime, because the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.certificateBtn = certificateBtn;
        this.certificateImage = certificateImage;
        this.certificateRecyclerview = certificateRecyclerview;
        this.edtAbout = edtAbout;
        this.performedBtn = performedBtn;
        this.photosRecyclerview = photosRecyclerview;
        this.pictureImage = pictureImage;
    }

    @NonNull
    public static ActivityUpdateCertificateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root, when given, supplies layout parameters and becomes the
        // parent only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdateCertificateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpdateCertificateBinding>inflateInternal(inflater, R.layout.activity_update_certificate, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpdateCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpdateCertificateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false leave the inflated tree unattached, so the caller
        // must place the returned root view.
        return ViewDataBinding.<ActivityUpdateCertificateBinding>inflateInternal(inflater, R.layout.activity_update_certificate, null, false, component);
    }

    public static ActivityUpdateCertificateBinding bind(@NonNull View view) {
        // Same as the two-argument bind below, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdateCertificateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding that the base bind returns, and it only
        // succeeds for a binding of this type.
        return (ActivityUpdateCertificateBinding)bind(component, view, R.layout.activity_update_certificate);
    }
}
