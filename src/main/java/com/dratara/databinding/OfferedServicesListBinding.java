/*
 * Gives typed access to the three id-tagged views of the offered_services_list layout: an
 * EditText, a LinearLayout and a TextView. It also offers static factories that inflate
 * R.layout.offered_services_list or bind to an existing tree built from it. Overloads without a
 * component forward with DataBindingUtil.getDefaultComponent(). OfferedServicesListBindingImpl
 * supplies the views through the protected constructor.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

public abstract class OfferedServicesListBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtPrice;
    @NonNull
    public final LinearLayout layoutDesign;
    @NonNull
    public final TextView serviceNameTxt;
    /**
     * Stores the views in field-name order (edtPrice, layoutDesign, serviceNameTxt), and the
     * subclass must pass them in that same sequence.
     */
    protected OfferedServicesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edtPrice, LinearLayout layoutDesign, TextView serviceNameTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtPrice = edtPrice;
        this.layoutDesign = layoutDesign;
        this.serviceNameTxt = serviceNameTxt;
    }

    /**
     * Attaches the inflated view to root only when attachToRoot is true. Root may be null.
     */
    @NonNull
    public static OfferedServicesListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OfferedServicesListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OfferedServicesListBinding>inflateInternal(inflater, R.layout.offered_services_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, going through the component overload.
     */
    @NonNull
    public static OfferedServicesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OfferedServicesListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<OfferedServicesListBinding>inflateInternal(inflater, R.layout.offered_services_list, null, false, component);
    }

    /**
     * Wraps an already inflated view. The cast in the overload below assumes it is the root of
     * this layout.
     */
    public static OfferedServicesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferedServicesListBinding bind(@NonNull View view, @Nullable Object component) {
        return (OfferedServicesListBinding)bind(component, view, R.layout.offered_services_list);
    }
}
