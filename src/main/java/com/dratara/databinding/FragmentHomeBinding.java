/*
 * Gives typed access to nine views of the home form: the date and time rows with their text views,
 * two radio buttons, two address fields and a button. The static inflate and bind overloads come
 * in pairs. The ones without a component fetch DataBindingUtil's default component and forward to
 * the ones that take it, which pass R.layout.fragment_home to ViewDataBinding. The library then
 * builds the concrete subclass, which hands the views to the protected constructor in alphabetical
 * order, not layout order.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

/**
 * Binding for R.layout.fragment_home. It holds the date and time pickers, the two address choices
 * and the next button.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Typed as LinearLayout, not Button, so any click handling goes through View methods such as
     * setOnClickListener.
     */
    @NonNull
    public final LinearLayout btnDate;
    @NonNull
    public final LinearLayout btnTime;
    /**
     * No binding logic writes to this text; the code holding the binding sets whatever date is
     * shown.
     */
    @NonNull
    public final TextView dateTxt;
    @NonNull
    public final EditText edtMyAddress;
    @NonNull
    public final EditText edtOtherAddress;
    /**
     * The only view typed as a Button; the date and time rows above are plain LinearLayouts.
     */
    @NonNull
    public final Button nextBtn;
    /**
     * The two radio buttons are separate fields; this class does not link them to the address
     * fields.
     */
    @NonNull
    public final RadioButton providerRadio;
    @NonNull
    public final RadioButton regionRadio;
    @NonNull
    public final TextView timeTxt;
    /**
     * Views are passed in alphabetical field order: btnDate, btnTime, dateTxt, edtMyAddress,
     * edtOtherAddress, nextBtn, providerRadio, regionRadio, timeTxt.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout btnDate, LinearLayout btnTime, TextView dateTxt, EditText edtMyAddress,
        EditText edtOtherAddress, Button nextBtn, RadioButton providerRadio,
        RadioButton regionRadio, TextView timeTxt) {
        // The parameters arrive alphabetically, so their order differs from the layout's view
        // order. For example, btnTime is the second parameter but comes from slot 3, and dateTxt
        // is the third but comes from slot 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDate = btnDate;
        this.btnTime = btnTime;
        this.dateTxt = dateTxt;
        this.edtMyAddress = edtMyAddress;
        this.edtOtherAddress = edtOtherAddress;
        this.nextBtn = nextBtn;
        this.providerRadio = providerRadio;
        this.regionRadio = regionRadio;
        this.timeTxt = timeTxt;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters, and a null root supplies none.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and no attach return a detached tree with no parent layout parameters.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The fragment_home id makes the library return the binding built for that layout, which
        // is why the cast holds.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
