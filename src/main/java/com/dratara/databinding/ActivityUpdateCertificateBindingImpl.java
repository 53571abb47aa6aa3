/*
 * Builds the concrete binding for the certificate-update layout. The public constructor has
 * mapBindings walk the root's view tree into a nine-slot array, placing each view by the slot that
 * sViewsWithIds gives its id. The private constructor casts those slots into the parent's typed
 * fields, tags the root and schedules a first pass. With no layout variables, the dirty flags hold
 * a single bit that invalidateAll sets and executeBindings clears.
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
 * Concrete binding for activity_update_certificate; the layout has no variables, so it only finds
 * the views.
 */
public class ActivityUpdateCertificateBindingImpl extends ActivityUpdateCertificateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here differ from the alphabetical parameter order of the parent
        // constructor, so the constructor below picks each view by its id's slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.certificate_btn, 1);
        sViewsWithIds.put(R.id.certificate_image, 2);
        sViewsWithIds.put(R.id.certificate_recyclerview, 3);
        sViewsWithIds.put(R.id.performed_btn, 4);
        sViewsWithIds.put(R.id.picture_image, 5);
        sViewsWithIds.put(R.id.photos_recyclerview, 6);
        sViewsWithIds.put(R.id.edt_about, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityUpdateCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateCertificateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot of its id. For example, btnSubmit, the first parameter,
        // comes from slot 8 because btn_submit was put at 8, and edtAbout comes from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 is the root, which this layout declares as a ScrollView, so the cast differs from
        // the other layouts' LinearLayout roots.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after every field is assigned, so the scheduled rebind works on a complete
        // binding.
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
            // Any nonzero value, including the initial all-ones value, reports work still pending.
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
            // Resetting the flags ends the pass; with no variables there are no views to update.
            mDirtyFlags = 0;
        }
    }
}
