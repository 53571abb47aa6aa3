/*
 * Finds the map_home views in an inflated tree and wires them into MapHomeBinding. The constructor
 * calls mapBindings with the id table from the static block and gets back an array of thirty-six
 * views. It casts each slot to its field's type and then marks the binding dirty. With no layout
 * variables and no observed fields, the only pending work is the initial rebind. invalidateAll
 * sets bit 0x1 and asks for a rebind, executeBindings clears the bits under the same lock, and
 * hasPendingBindings reads them.
 */
package com.dratara.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratara.R;

public class MapHomeBindingImpl extends MapHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 35 in the order the ids are put here, with slot 0 left for
        // the root. The constructor's casts rely on these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.mv_map_view, 4);
        sViewsWithIds.put(R.id.cv_pick, 5);
        sViewsWithIds.put(R.id.ll_pick_up, 6);
        sViewsWithIds.put(R.id.tv_pickup_location, 7);
        sViewsWithIds.put(R.id.cv_address, 8);
        sViewsWithIds.put(R.id.iv_pick, 9);
        sViewsWithIds.put(R.id.tv_pick_text, 10);
        sViewsWithIds.put(R.id.tv_pick, 11);
        sViewsWithIds.put(R.id.view_hori, 12);
        sViewsWithIds.put(R.id.iv_drop, 13);
        sViewsWithIds.put(R.id.tv_drop_text, 14);
        sViewsWithIds.put(R.id.tv_drop, 15);
        sViewsWithIds.put(R.id.iv_location, 16);
        sViewsWithIds.put(R.id.barrier_bottom, 17);
        sViewsWithIds.put(R.id.iv_pin, 18);
        sViewsWithIds.put(R.id.btn_nearby, 19);
        sViewsWithIds.put(R.id.cv_bottom, 20);
        sViewsWithIds.put(R.id.iv_bike, 21);
        sViewsWithIds.put(R.id.tv_bike, 22);
        sViewsWithIds.put(R.id.iv_car, 23);
        sViewsWithIds.put(R.id.tv_car, 24);
        sViewsWithIds.put(R.id.iv_truck, 25);
        sViewsWithIds.put(R.id.tv_truck, 26);
        sViewsWithIds.put(R.id.iv_more, 27);
        sViewsWithIds.put(R.id.tv_more, 28);
        sViewsWithIds.put(R.id.btn_next, 29);
        sViewsWithIds.put(R.id.space_bottom, 30);
        sViewsWithIds.put(R.id.rl_route, 31);
        sViewsWithIds.put(R.id.tv_time_text, 32);
        sViewsWithIds.put(R.id.tv_time, 33);
        sViewsWithIds.put(R.id.tv_distance_text, 34);
        sViewsWithIds.put(R.id.tv_distance, 35);
    }
    /**
     * Starts as -1L, all bits set, until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root of map_home is a ConstraintLayout in slot 0. It is kept private rather than exposed
     * as a field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MapHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array length: the root at index 0 plus the 35 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private MapHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument, barrierBottom, is read from bindings[17] because
        // R.id.barrier_bottom was put at 17 above. Every slot index here must agree with that
        // table, or a field receives the wrong view or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (Button) bindings[19]
            , (Button) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[21]
            , (ImageView) bindings[23]
            , (ImageView) bindings[13]
            , (ImageView) bindings[16]
            , (ImageView) bindings[27]
            , (ImageView) bindings[9]
            , (ImageView) bindings[18]
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[6]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.Space) bindings[30]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[35]
            , (TextView) bindings[34]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[28]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (TextView) bindings[3]
            , (TextView) bindings[26]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag and then calling setRootTag leaves the root carrying this binding,
        // which lookups from the view rely on.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind request happens only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0x1, replacing any earlier value such as the initial -1L.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of running it inline. Several invalidations
        // before the next frame therefore lead to one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run, because after that only
            // invalidateAll writes a nonzero value here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered there is nothing to report, so false is returned for
        // every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resets to 0 while still holding the lock, pairing with the write in invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
