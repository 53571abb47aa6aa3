/*
 * Concrete binding for the profile layout. It walks the inflated tree once, pulls out fourteen
 * id-tagged views plus the root, and hands them to the parent constructor. It has no variables and
 * no observed fields, so its dirty flags only track whether the initial rebind has run.
 * invalidateAll sets a flag and schedules a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports whether it is still set.
 */
package com.dratara.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slot 0 is the root, so the ids
        // use slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.btn_edt_profile, 3);
        sViewsWithIds.put(R.id.btn_settings, 4);
        sViewsWithIds.put(R.id.btn_add_stagff, 5);
        sViewsWithIds.put(R.id.add_view, 6);
        sViewsWithIds.put(R.id.btn_manage_staff, 7);
        sViewsWithIds.put(R.id.manage_view, 8);
        sViewsWithIds.put(R.id.btn_switch_provider, 9);
        sViewsWithIds.put(R.id.switch_view, 10);
        sViewsWithIds.put(R.id.btn_switch_consumer, 11);
        sViewsWithIds.put(R.id.consumer_view, 12);
        sViewsWithIds.put(R.id.btn_invite, 13);
        sViewsWithIds.put(R.id.btn_help_support, 14);
    }
    /**
     * Starts with every bit set (-1L). The constructor's invalidateAll then narrows it to 0x1, and
     * executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 is one root slot plus the fourteen ids above. Adding an id needs both
        // a larger count here and a new entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Each later argument is picked by slot: addView comes
        // first and is read from bindings[6], the slot sViewsWithIds gives to R.id.add_view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (android.view.View) bindings[12]
            , (com.dratara.util.CircleImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root so
        // later lookups from the view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules executeBindings for a later frame rather than
        // running it now.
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
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock keeps a concurrent invalidateAll from being
            // lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
