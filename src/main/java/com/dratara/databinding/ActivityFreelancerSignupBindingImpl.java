/*
 * Builds the sign-up binding from an inflated view tree. A static table assigns each of the
 * twenty-nine ids a slot, and mapBindings fills an array of views by those slots. The private
 * constructor casts each slot to its widget type and passes the views to the parent in
 * alphabetical field order. There are no layout variables, so one dirty bit records the single
 * pending pass. invalidateAll sets that bit and requests a rebind, and executeBindings clears it.
 * hasPendingBindings checks the bit under the same lock.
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
 * Concrete binding for activity_freelancer_signup; with no layout variables it only finds the views.
 */
public class ActivityFreelancerSignupBindingImpl extends ActivityFreelancerSignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take the slots after it in layout order.
        sViewsWithIds = new SparseIntArray();
        // Twenty-nine ids take slots 1 to 29 with no gaps. A new id needs a fresh slot, a matching
        // cast in the private constructor and a larger array size.
        sViewsWithIds.put(R.id.txt_register, 1);
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.edt_firstname, 3);
        sViewsWithIds.put(R.id.edt_lastname, 4);
        sViewsWithIds.put(R.id.btn_dob, 5);
        sViewsWithIds.put(R.id.edt_dob, 6);
        sViewsWithIds.put(R.id.ccp, 7);
        sViewsWithIds.put(R.id.edt_number, 8);
        sViewsWithIds.put(R.id.edt_email, 9);
        sViewsWithIds.put(R.id.til_password, 10);
        sViewsWithIds.put(R.id.edt_password, 11);
        sViewsWithIds.put(R.id.til_conf_password, 12);
        sViewsWithIds.put(R.id.edt_con_password, 13);
        sViewsWithIds.put(R.id.male, 14);
        sViewsWithIds.put(R.id.female, 15);
        sViewsWithIds.put(R.id.edt_about, 16);
        sViewsWithIds.put(R.id.customer_address_check, 17);
        sViewsWithIds.put(R.id.customer_address, 18);
        sViewsWithIds.put(R.id.provider_address_check, 19);
        sViewsWithIds.put(R.id.provider_address, 20);
        sViewsWithIds.put(R.id.flexible_rb, 21);
        sViewsWithIds.put(R.id.moderate_rb, 22);
        sViewsWithIds.put(R.id.strict_rb, 23);
        sViewsWithIds.put(R.id.instant_rb, 24);
        sViewsWithIds.put(R.id.preapprove_rb, 25);
        sViewsWithIds.put(R.id.update_photos_btn, 26);
        sViewsWithIds.put(R.id.update_service_btn, 27);
        sViewsWithIds.put(R.id.update_work_btn, 28);
        sViewsWithIds.put(R.id.btn_next, 29);
    }
    /**
     * All bits set marks the binding dirty until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFreelancerSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one above the highest slot; it must grow with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityFreelancerSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order because the arguments follow field names. btnDob comes first
        // from slot 5, then btnNext from slot 29 and ccp from slot 7, and the last three buttons
        // come from slots 26, 27 and 28. Each cast must match the view's class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[29]
            , (com.hbb20.CountryCodePicker) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[25]
            , (com.dratara.util.CircleImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.RadioButton) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            );
        // The root is cast to LinearLayout, so changing the type of the layout's root element
        // means changing this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's marker tag after mapping; setRootTag then stores this binding on the
        // root so DataBindingUtil.getBinding returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single pass as pending and requests it; that pass sets no view properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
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
        // No observables are tracked, so a change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock is the only effect of a pass here, and it turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
