/*
 * Displays the static switch-provider layout on creation, and sets up no listeners, data loading
 * or state of its own.
 */
package com.dratara.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dratara.R

class SwitchProviderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_switch_provider)
    }

}
