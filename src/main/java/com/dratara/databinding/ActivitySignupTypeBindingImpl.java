/*
 * Finishes the sign-up-type binding by collecting four views with mapBindings and casting slots 1
 * to 3 into the parent's three buttons. Slot 0 is the root LinearLayout, kept privately as
 * mboundView0. mDirtyFlags under the instance lock tracks pending work for ViewDataBinding.
 * executeBindings clears it without touching any view.
 */
package com.dratara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

/**
 * Concrete binding for activity_signup_type; the layout has no variables, so it only finds the
 * views.
 */
public class ActivitySignupTypeBindingImpl extends ActivitySignupTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so no include table is needed.
        sIncludes = null;
        // btn_book, btn_offer and btn_signin take slots 1, 2 and 3, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_book, 1);
        sViewsWithIds.put(R.id.btn_offer, 2);
        sViewsWithIds.put(R.id.btn_signin, 3);
    }
    /**
     * All bits are set at first, so the binding reads as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignupTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots hold the root plus three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySignupTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the alphabetical parameter order, so btnBook is slot 1, btnOffer
        // slot 2 and btnSignin slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, as there are no variables.
                mDirtyFlags = 0x1L;
        }
        // ViewDataBinding decides when executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending for any nonzero value, including -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, any id returns true and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags together under the lock; nothing else follows because the
        // layout binds no values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
