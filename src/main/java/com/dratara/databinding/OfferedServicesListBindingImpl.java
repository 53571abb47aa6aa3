/*
 * Concrete binding for offered_services_list. mapBindings fills a four-slot array from the root
 * and three ids, and the constructor casts the slots into the parent's fields. invalidateAll then
 * queues one rebind. No variables or observed fields exist, so executeBindings only clears the
 * dirty flag that hasPendingBindings checks.
 */
package com.dratara.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

public class OfferedServicesListBindingImpl extends OfferedServicesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the three ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_design, 1);
        sViewsWithIds.put(R.id.service_name_txt, 2);
        sViewsWithIds.put(R.id.edt_price, 3);
    }
    /**
     * Holds -1L until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public OfferedServicesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfferedServicesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not the slot numbers: edtPrice first from
        // bindings[3], then layoutDesign from bindings[1], then serviceNameTxt from bindings[2].
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is a RelativeLayout held only privately. Its tag is cleared, and setRootTag
        // then attaches this binding to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the queued rebind runs against a complete binding.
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
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps a concurrent invalidateAll from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
