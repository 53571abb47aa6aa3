/*
 * Binds the certificate-adding screen's layout to typed view references and declares no data
 * variables. The static table gives each of ten view ids a slot from 1 to 10. The public
 * constructor has mapBindings fill an 11-slot array from the inflated tree, with the root
 * LinearLayout in slot 0, and the private constructor passes those slots to the base class by
 * position. A single dirty flag records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it without writing to any view.
 */
package com.dratara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratara.R;

public class ActivityFreelancerAddCertificateBindingImpl extends ActivityFreelancerAddCertificateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index cast in the private constructor. For example,
        // R.id.btn_next maps to slot 10, which is cast to Button and passed as the second view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topview, 1);
        sViewsWithIds.put(R.id.back_layout, 2);
        sViewsWithIds.put(R.id.certificate_recyclerview, 3);
        sViewsWithIds.put(R.id.certificate_image, 4);
        sViewsWithIds.put(R.id.certificate_btn, 5);
        sViewsWithIds.put(R.id.edt_about, 6);
        sViewsWithIds.put(R.id.photos_recyclerview, 7);
        sViewsWithIds.put(R.id.picture_image, 8);
        sViewsWithIds.put(R.id.performed_btn, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFreelancerAddCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers the root in slot 0 plus the ten id-mapped slots; a slot whose id is
        // not found in the tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFreelancerAddCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried before setRootTag attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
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
        // Reading and zeroing the flags under the same lock that invalidateAll uses keeps a
        // concurrent invalidation from being lost; with no variables, nothing else is applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
