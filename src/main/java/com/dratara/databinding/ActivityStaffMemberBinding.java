/*
 * Gives typed access to a screen layout holding a LinearLayout and a RecyclerView. The static
 * inflate methods create the view tree from R.layout.activity_staff_member, and bind wraps a tree
 * that is already inflated. Every route ends in ViewDataBinding, which builds the concrete
 * subclass, so both final fields are filled before any factory returns. The overloads without a
 * component fill in DataBindingUtil's default and then call the deprecated overloads that take
 * one.
 */
package com.dratara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.R;

/**
 * Binding for R.layout.activity_staff_member. It holds the back button and the staff list.
 */
public abstract class ActivityStaffMemberBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final RecyclerView recyclerviewMember;
    /**
     * Views are passed in alphabetical field order: backLayout, recyclerviewMember.
     */
    protected ActivityStaffMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout backLayout, RecyclerView recyclerviewMember) {
        // The base class must be set up before the view fields are stored; _localFieldCount tells
        // it how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.recyclerviewMember = recyclerviewMember;
    }

    @NonNull
    public static ActivityStaffMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is false, root only supplies
        // layout parameters and the caller adds the returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStaffMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStaffMemberBinding>inflateInternal(inflater, R.layout.activity_staff_member, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStaffMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStaffMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false leave the inflated tree detached, with no layout
        // parameters taken from a parent.
        return ViewDataBinding.<ActivityStaffMemberBinding>inflateInternal(inflater, R.layout.activity_staff_member, null, false, component);
    }

    public static ActivityStaffMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStaffMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
        // type.
        return (ActivityStaffMemberBinding)bind(component, view, R.layout.activity_staff_member);
    }
}
