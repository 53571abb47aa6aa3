/*
 * Builds the concrete binding for the background layout. The public constructor has mapBindings
 * walk the root's tree into a six-slot array indexed by sViewsWithIds. The private constructor
 * hands the five views to the abstract parent in alphabetical order, tags the root and requests a
 * first binding pass. Since there are no variables, that pass only resets the dirty flags.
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
 * Concrete binding for activity_your_backgorund; the layout has no variables, so it only finds the
 * views.
 */
public class ActivityYourBackgorundBindingImpl extends ActivityYourBackgorundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids take slots 1 to 5, with edt_pre_work at 3 and edt_exp at
        // 4.
        sViewsWithIds.put(R.id.back_layout, 1);
        sViewsWithIds.put(R.id.edt_curr_work, 2);
        sViewsWithIds.put(R.id.edt_pre_work, 3);
        sViewsWithIds.put(R.id.edt_exp, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityYourBackgorundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityYourBackgorundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are alphabetical, so btnSubmit comes from slot 5, edtExp from slot 4 and
        // edtPreWork from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on, before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled pass sees a complete binding.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags completes the pass, and hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
