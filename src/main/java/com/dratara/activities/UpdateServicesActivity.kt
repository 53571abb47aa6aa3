/*
 * Displays the activity_update_services layout and nothing more, with no view binding or
 * listeners.
 */
package com.dratara.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dratara.R

class UpdateServicesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_services)
    }
}
