package com.dratara.util

/**
 * Answer of a confirm dialog. Utilities.dialogOKre calls onYes when its button is pressed.
 */
interface OnDialogConfirmListener {
    fun onYes()

    fun onNo()
}
