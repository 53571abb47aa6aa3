/*
 * Gives typed access to the RecyclerView in the freelancer home layout. Static factories either
 * inflate that layout or wrap a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and forward to those that take one. Those pass
 * R.layout.fragment_freelancer_home to ViewDataBinding, and the library builds the concrete
 * subclass, which supplies the list view to the protected constructor.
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
 * Binding for R.layout.fragment_freelancer_home. It holds the request list.
 */
public abstract class FragmentFreelancerHomeBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view with the recyclerview_home_history id. No
     * binding logic writes to it, so the code holding the binding sets its adapter and data.
     */
    @NonNull
    public final RecyclerView recyclerviewHomeHistory;
    /**
     * Views are passed in alphabetical field order: recyclerviewHomeHistory.
     */
    protected FragmentFreelancerHomeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerviewHomeHistory) {
        // _localFieldCount is how many observable fields the binding watches; the concrete class
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerviewHomeHistory = recyclerviewHomeHistory;
    }

    @NonNull
    public static FragmentFreelancerHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFreelancerHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters, and a null root supplies none.
        return ViewDataBinding.<FragmentFreelancerHomeBinding>inflateInternal(inflater, R.layout.fragment_freelancer_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFreelancerHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFreelancerHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false attach return a detached tree with no parent layout parameters
        // applied.
        return ViewDataBinding.<FragmentFreelancerHomeBinding>inflateInternal(inflater, R.layout.fragment_freelancer_home, null, false, component);
    }

    public static FragmentFreelancerHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFreelancerHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the fragment_freelancer_home id makes the library return the binding built for
        // that layout, so the cast to this class holds.
        return (FragmentFreelancerHomeBinding)bind(component, view, R.layout.fragment_freelancer_home);
    }
}
