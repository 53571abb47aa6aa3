/*
 * Builds the home form binding from an inflated tree. A static table gives nine view ids slots 1
 * to 9, and mapBindings fills a ten-slot array with the root ScrollView in slot 0. The constructor
 * then reorders the slots to match the parent's alphabetical parameters. There are no variables or
 * observed fields, so the dirty-flag cycle only schedules a pass and clears the flag when it runs.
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
 * Concrete binding for fragment_home; the layout has no variables, so it only finds the views.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 follow the order of views in the layout; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_date, 1);
        sViewsWithIds.put(R.id.date_txt, 2);
        sViewsWithIds.put(R.id.btn_time, 3);
        sViewsWithIds.put(R.id.time_txt, 4);
        sViewsWithIds.put(R.id.provider_radio, 5);
        sViewsWithIds.put(R.id.edt_my_address, 6);
        sViewsWithIds.put(R.id.region_radio, 7);
        sViewsWithIds.put(R.id.edt_other_address, 8);
        sViewsWithIds.put(R.id.next_btn, 9);
    }
    /**
     * Every bit starts set, so the binding is pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes are reordered to fit the parent's alphabetical parameters: slot 3 (btnTime)
        // goes second and slot 2 (dateTxt) third. Swapping two indexes of the same view type would
        // still compile but bind the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The root here is a ScrollView, unlike the LinearLayout roots of the other fragment
        // layouts, so this cast must match the layout's outer element.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout marker tag once mapping has read it. setRootTag must come after, since
        // on older platforms it writes the binding into this same plain tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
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
            // True from construction or invalidateAll until executeBindings zeroes the flags.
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
            // Taking and clearing the flags under the lock is the whole pass, and it is what lets
            // hasPendingBindings report false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
