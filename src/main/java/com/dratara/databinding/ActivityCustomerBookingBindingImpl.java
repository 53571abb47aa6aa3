/*
 * Fills the booking binding's sixteen view fields from the inflated layout. mapBindings walks the
 * root's tree once, putting the root LinearLayout in slot 0 and each view listed in the static
 * table into its numbered slot. The private constructor then casts the slots and passes them in
 * the parent's order. With no variables or observable fields, the dirty flag only marks the first
 * pass, which is scheduled at the end of construction.
 */
package com.dratara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

public class ActivityCustomerBookingBindingImpl extends ActivityCustomerBookingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example provider_layout lands in slot 3, which the constructor passes eleventh, as
        // providerLayout.
        sViewsWithIds.put(R.id.topview, 1);
        sViewsWithIds.put(R.id.back_layout, 2);
        sViewsWithIds.put(R.id.provider_layout, 3);
        sViewsWithIds.put(R.id.freelancer_txt, 4);
        sViewsWithIds.put(R.id.profileImage, 5);
        sViewsWithIds.put(R.id.rating_bar, 6);
        sViewsWithIds.put(R.id.full_name, 7);
        sViewsWithIds.put(R.id.about_age, 8);
        sViewsWithIds.put(R.id.exp_txt, 9);
        sViewsWithIds.put(R.id.date_time_txt, 10);
        sViewsWithIds.put(R.id.location_txt, 11);
        sViewsWithIds.put(R.id.recyclerview_layout, 12);
        sViewsWithIds.put(R.id.service_recyclerview, 13);
        sViewsWithIds.put(R.id.total_price, 14);
        sViewsWithIds.put(R.id.promocodeTxt, 15);
        sViewsWithIds.put(R.id.booking_btn, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCustomerBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is sixteen id slots plus slot 0 for the root, matching the indexes 0 to 16 read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type the layout uses at that slot; a different widget at
        // slot 6, where ratingBar is read, would throw ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.dratara.util.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the tree walk has used it, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 under the lock marks one pending pass; requestRebind schedules
                // executeBindings rather than running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
            // Copy-and-clear happens atomically, so an invalidation racing with this pass leaves
            // the flag set for the next one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
