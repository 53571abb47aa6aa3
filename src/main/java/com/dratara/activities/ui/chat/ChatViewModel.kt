/*
 * Keeps the chat screen's text in a mutable live value, set once at creation, and exposes it only
 * as read-only LiveData.
 */
package com.dratara.activities.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatViewModel : ViewModel() {

    private val mText: MutableLiveData<String>

    init {
        mText = MutableLiveData()
        mText.setValue("This is chat fragment")
    }

    val text: LiveData<String>
        get() = mText
}
