/*
 * A one-method contract: implementers receive a Boolean through setDrawerEnabled.
 */
package com.dratara.api

interface Drawerlocker {
    fun setDrawerEnabled(enabled:Boolean)
}
