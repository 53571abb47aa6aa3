/*
 * Holds a fixed placeholder text as read-only LiveData, set once when the view model is built.
 */
package com.dratara.activities.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HistoryViewModel : ViewModel() {

    private val mText: MutableLiveData<String> = MutableLiveData()

    init {
        mText.value = "This is history fragment"
    }

    val text: LiveData<String> = mText
}
