package com.dratara.util

/**
 * Called back once a task (such as a permission check) is done.
 */
interface OnTaskCompleted {
    fun onTaskCompleted(response: String)
}
