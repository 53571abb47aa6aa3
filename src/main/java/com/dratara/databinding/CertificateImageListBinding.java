/*
 * Binds R.layout.certificate_image_list without exposing any view fields. The static inflate
 * overloads create the tree, and bind wraps an existing one, all through ViewDataBinding, which
 * builds the concrete subclass. The overloads without a component fill in DataBindingUtil's
 * default and call the deprecated variants.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

/**
 * Binding for R.layout.certificate_image_list. Its rows are inflated without data binding, so it
 * has no fields.
 */
public abstract class CertificateImageListBinding extends ViewDataBinding {

    protected CertificateImageListBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        // Only the base class is initialised, because there are no view fields to store.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CertificateImageListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; with attachToRoot false, root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CertificateImageListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks the layout to inflate, and the type argument fixes the returned
        // binding type.
        return ViewDataBinding.<CertificateImageListBinding>inflateInternal(inflater, R.layout.certificate_image_list, root, attachToRoot, component);
    }

    @NonNull
    public static CertificateImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CertificateImageListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent returns a detached tree that the caller must add to a parent itself.
        return ViewDataBinding.<CertificateImageListBinding>inflateInternal(inflater, R.layout.certificate_image_list, null, false, component);
    }

    public static CertificateImageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CertificateImageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the result is cast to this type.
        return (CertificateImageListBinding)bind(component, view, R.layout.certificate_image_list);
    }
}
