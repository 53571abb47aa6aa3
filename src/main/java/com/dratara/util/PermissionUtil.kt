package com.dratara.util

import android.content.pm.PackageManager

object PermissionUtil {

    /**
     * True only when there is at least one result and every result is PERMISSION_GRANTED.
     */
    fun verifyPermissions(grantResults: IntArray): Boolean {
        if (grantResults.isEmpty()) {
            return false
        }
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
