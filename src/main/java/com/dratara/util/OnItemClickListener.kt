package com.dratara.util

import android.view.View

/**
 * Holder of the item click callback that lists hand to their adapters.
 */
interface OnItemClickListener {

    interface OnItemClickCallback {
        fun onItemClicked(view: View, position: Int)
    }
}
