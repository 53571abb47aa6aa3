/*
 * Connects the freelancer services layout's views to ActivityFreelancerServicesBinding's fields
 * without data variables. Six view ids map to slots 1 through 6, and mapBindings fills a 7-slot
 * array. Unlike the other bindings here, the root in slot 0 is itself a public field,
 * parentLayout, so no private root field is kept. Construction ends with a dirty flag of 1 and a
 * scheduled rebind, which executeBindings clears.
 */
package com.dratara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratara.R;

public class ActivityFreelancerServicesBindingImpl extends ActivityFreelancerServicesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.expand_list_view maps to slot 5, which is cast to RecyclerView and
        // passed as the third argument, expandListView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topview, 1);
        sViewsWithIds.put(R.id.back_layout, 2);
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.expandable, 4);
        sViewsWithIds.put(R.id.expand_list_view, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }

    public ActivityFreelancerServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root plus the six table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFreelancerServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the layout root and becomes parentLayout; the remaining slots follow the
        // parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // parentLayout is the root itself, so its tag is cleared here before setRootTag attaches
        // this binding to it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only the flag is swapped to 0 under the lock; no views are written, because there are no
        // variables to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
