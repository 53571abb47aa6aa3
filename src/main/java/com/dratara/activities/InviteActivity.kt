/*
 * Shows the invite screen from its data-bound layout, and its back row is the only wired control,
 * closing the screen.
 */
package com.dratara.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dratara.R
import com.dratara.databinding.ActivityInviteBinding

class InviteActivity : AppCompatActivity() {
    var bindingInvite: ActivityInviteBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingInvite = DataBindingUtil.setContentView(this, R.layout.activity_invite)
        // finish() pops this activity and returns to the caller.
        bindingInvite!!.backLayout.setOnClickListener {
            finish()
        }
    }
}
