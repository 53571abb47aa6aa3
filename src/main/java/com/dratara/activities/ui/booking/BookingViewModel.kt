/*
 * Holds a fixed text string in private mutable LiveData and exposes it read-only through text.
 */
package com.dratara.activities.ui.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BookingViewModel : ViewModel() {

    private val mText: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = "This is booking & calender fragment"
    }
    val text: LiveData<String> = mText
}
