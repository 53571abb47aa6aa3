/*
 * Builds the concrete binding for activity_provide_detail. mapBindings walks the root view and
 * fills a 46-slot array: slot 0 holds the root, and slots 1 to 45 hold the views whose ids appear
 * in sViewsWithIds. The private constructor casts those slots into the parent's fields and then
 * schedules a first binding pass. No variables or observed fields exist, so setVariable,
 * onFieldChange and executeBindings touch no view. mDirtyFlags, guarded by this object's monitor,
 * is the only state and drives hasPendingBindings.
 */
package com.dratara.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

public class ActivityProvideDetailBindingImpl extends ActivityProvideDetailBinding {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers are the indices the
     * private constructor reads, so adding or renumbering an id here means changing that cast list
     * and the slot count of 46 too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root view, so ids start at 1; topview lands in slot 1 and reaches
        // the parent as bindings[1].
        sViewsWithIds.put(R.id.topview, 1);
        sViewsWithIds.put(R.id.back_layout, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.provider_layout, 4);
        sViewsWithIds.put(R.id.freelancer_txt, 5);
        sViewsWithIds.put(R.id.profile_image, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.full_name, 8);
        sViewsWithIds.put(R.id.about_age, 9);
        sViewsWithIds.put(R.id.exp_txt, 10);
        sViewsWithIds.put(R.id.about_txt, 11);
        sViewsWithIds.put(R.id.aboutLayout, 12);
        sViewsWithIds.put(R.id.freelancer_summary, 13);
        sViewsWithIds.put(R.id.service_txt, 14);
        sViewsWithIds.put(R.id.recyclerview_layout, 15);
        sViewsWithIds.put(R.id.service_recyclerview, 16);
        sViewsWithIds.put(R.id.total_price, 17);
        sViewsWithIds.put(R.id.certificate_txt, 18);
        sViewsWithIds.put(R.id.certificate_recyclerview, 19);
        sViewsWithIds.put(R.id.certificate_txt_layout, 20);
        sViewsWithIds.put(R.id.certificateNotesTxt, 21);
        sViewsWithIds.put(R.id.workperformed_txt, 22);
        sViewsWithIds.put(R.id.photos_recyclerview, 23);
        sViewsWithIds.put(R.id.current_layout, 24);
        sViewsWithIds.put(R.id.workTxt, 25);
        sViewsWithIds.put(R.id.curr_workplace, 26);
        sViewsWithIds.put(R.id.previous_layout, 27);
        sViewsWithIds.put(R.id.priworkTxt, 28);
        sViewsWithIds.put(R.id.prev_workplace, 29);
        sViewsWithIds.put(R.id.cancellayout, 30);
        sViewsWithIds.put(R.id.radioGroup1, 31);
        sViewsWithIds.put(R.id.cancelation_radio, 32);
        sViewsWithIds.put(R.id.acceptlayout, 33);
        sViewsWithIds.put(R.id.radioGroup2, 34);
        sViewsWithIds.put(R.id.acceptance_radio, 35);
        sViewsWithIds.put(R.id.review_txt, 36);
        sViewsWithIds.put(R.id.seemorelayout, 37);
        sViewsWithIds.put(R.id.review_layout, 38);
        sViewsWithIds.put(R.id.review_image, 39);
        sViewsWithIds.put(R.id.review_name, 40);
        sViewsWithIds.put(R.id.review_rating, 41);
        sViewsWithIds.put(R.id.review_commnets, 42);
        sViewsWithIds.put(R.id.booklayout, 43);
        sViewsWithIds.put(R.id.Cancel_orderlayout, 44);
        sViewsWithIds.put(R.id.Write_reviewlayout, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityProvideDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 46, one more than the 45 ids, because slot 0 holds the root
        // RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityProvideDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. The first argument,
        // bindings[44], is the Cancel_orderlayout view, and the last, bindings[22], is
        // workperformed_txt. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.dratara.util.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.RadioGroup) bindings[34]
            , (android.widget.RatingBar) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (com.dratara.util.CircleImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RatingBar) bindings[41]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            );
        // The root gets its own field because no parent field takes slot 0.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view so
        // DataBindingUtil can find it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so hasPendingBindings stays true until the
        // first executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces the dirty mask, which starts with all bits set, with a single bit under the lock;
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is after construction or invalidateAll and until
     * executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          return variableSet;
    }

    /**
     * Returns false for every call, so no field change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty mask under the lock and updates no view, so a pass only turns
     * hasPendingBindings back to false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
