/*
 * Gives typed access to the RecyclerView in the history layout. Its static factories inflate that
 * layout or wrap a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the ones that take it. Those pass
 * R.layout.fragment_history to ViewDataBinding, and the library builds the concrete subclass,
 * which fills the field through the protected constructor.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;

/**
 * Binding for R.layout.fragment_history. It holds the history list.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view with the recyclerview_history id. No binding
     * logic writes to it, so the code holding the binding supplies its adapter and data.
     */
    @NonNull
    public final RecyclerView recyclerviewHistory;
    /**
     * Views are passed in alphabetical field order: recyclerviewHistory.
     */
    protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerviewHistory) {
        // _localFieldCount counts the observable fields tracked; the concrete class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerviewHistory = recyclerviewHistory;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters, and
        // a null root provides none.
        return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and no attach, the tree is returned detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
    }

    public static FragmentHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The fragment_history id decides which binding the library returns, which is why this
        // cast holds.
        return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
    }
}
