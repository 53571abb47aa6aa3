/*
 * Maps the freelancer profile layout's views into the fields of ActivityFreelancerProfileBinding
 * and provides a no-variable binding lifecycle. The static table assigns 46 view ids to slots 1
 * through 46. The public constructor has mapBindings fill a 47-slot array, and the private
 * constructor casts each slot and passes it by position, then keeps slot 0, the root
 * RelativeLayout, privately. After construction the dirty flag is 1 and a rebind is scheduled;
 * executeBindings only clears the flag.
 */
package com.dratara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratara.R;

public class ActivityFreelancerProfileBindingImpl extends ActivityFreelancerProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a layout id with the array index read in the private constructor. For
        // example, R.id.reviewRating maps to 42, bindings[42] is cast to RatingBar, and it arrives
        // as the reviewRating parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topview, 1);
        sViewsWithIds.put(R.id.backLayout, 2);
        sViewsWithIds.put(R.id.editProfileLayout, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.provider_layout, 5);
        sViewsWithIds.put(R.id.freelancer_txt, 6);
        sViewsWithIds.put(R.id.profileImage, 7);
        sViewsWithIds.put(R.id.rating_bar, 8);
        sViewsWithIds.put(R.id.full_name, 9);
        sViewsWithIds.put(R.id.freelancerAbout, 10);
        sViewsWithIds.put(R.id.exp_txt, 11);
        sViewsWithIds.put(R.id.about_txt, 12);
        sViewsWithIds.put(R.id.aboutLayout, 13);
        sViewsWithIds.put(R.id.freelancer_summary, 14);
        sViewsWithIds.put(R.id.MyserviceTxt, 15);
        sViewsWithIds.put(R.id.recyclerview_layout, 16);
        sViewsWithIds.put(R.id.service_recyclerview, 17);
        sViewsWithIds.put(R.id.total_price, 18);
        sViewsWithIds.put(R.id.certificateTxt, 19);
        sViewsWithIds.put(R.id.certificate_recyclerview, 20);
        sViewsWithIds.put(R.id.certificateTxtlayout, 21);
        sViewsWithIds.put(R.id.certificateNotesTxt, 22);
        sViewsWithIds.put(R.id.workImageTxt, 23);
        sViewsWithIds.put(R.id.photos_recyclerview, 24);
        sViewsWithIds.put(R.id.currentlayout, 25);
        sViewsWithIds.put(R.id.workTxt, 26);
        sViewsWithIds.put(R.id.curr_workplace, 27);
        sViewsWithIds.put(R.id.previouslayout, 28);
        sViewsWithIds.put(R.id.priworkTxt, 29);
        sViewsWithIds.put(R.id.prev_workplace, 30);
        sViewsWithIds.put(R.id.cancellayout, 31);
        sViewsWithIds.put(R.id.radioGroup1, 32);
        sViewsWithIds.put(R.id.cancelation_radio, 33);
        sViewsWithIds.put(R.id.acceptlayout, 34);
        sViewsWithIds.put(R.id.radioGroup2, 35);
        sViewsWithIds.put(R.id.acceptance_radio, 36);
        sViewsWithIds.put(R.id.reviewTxtView, 37);
        sViewsWithIds.put(R.id.seemorelayout, 38);
        sViewsWithIds.put(R.id.reviewLayout, 39);
        sViewsWithIds.put(R.id.reviewImage, 40);
        sViewsWithIds.put(R.id.reviewNameTxt, 41);
        sViewsWithIds.put(R.id.reviewRating, 42);
        sViewsWithIds.put(R.id.reviewCommnets, 43);
        sViewsWithIds.put(R.id.booklayout, 44);
        sViewsWithIds.put(R.id.remove_staff, 45);
        // This is the highest slot, 46, which is why the array size passed below is 47.
        sViewsWithIds.put(R.id.Write_reviewlayout, 46);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFreelancerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, placing each view whose id is in the table into
        // its slot; the root goes to slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityFreelancerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the parent constructor's parameter order, not slot order. For
        // example, the first argument is bindings[15] for MyserviceTxt and the second is
        // bindings[46] for WriteReviewlayout. A type mismatch between the layout and a cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.dratara.util.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.RadioGroup) bindings[35]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (com.dratara.util.CircleImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RatingBar) bindings[42]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 is the layout root. It is not one of the table entries, so it has no public field
        // and is held only here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced with 1 here, so hasPendingBindings is
        // true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists because the binding has no variables or observed fields to
                // track separately.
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
        // No variable ids are handled, yet the method returns true for every id, so callers cannot
        // tell from the result whether the binding stored anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock that invalidateAll uses means an
        // invalidation arriving during this call is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
