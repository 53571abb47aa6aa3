/*
 * Shows one line of text on the chat screen. It gets a view model scoped to this fragment,
 * observes the view model's text and writes each value it emits into the layout's text view.
 */
package com.dratara.activities.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dratara.R

class ChatFragment : Fragment() {

    private var chatViewModel: ChatViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        chatViewModel =
            ViewModelProviders.of(this).get(ChatViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_chat, container, false)
        val textView: TextView = root.findViewById(R.id.text_tools)
        // LiveData gives its current value to a newly active observer, so the text set in the view
        // model's init appears without any further update.
        chatViewModel!!.text.observe(this, Observer {
            textView.text = it
        })
        return root
    }
}
