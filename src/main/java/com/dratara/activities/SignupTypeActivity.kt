/*
 * Presents the sign-up choices and routes each button to its screen. The binding is created before
 * any listener is set, because each listener dereferences it with !!. The booking and offering
 * paths leave this activity on the back stack so Back returns here, while sign-in finishes it.
 */
package com.dratara.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dratara.R
import com.dratara.databinding.ActivitySignupTypeBinding

class SignupTypeActivity : AppCompatActivity() {
    var binding: ActivitySignupTypeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@SignupTypeActivity,
            R.layout.activity_signup_type
        )

        binding!!.btnBook.setOnClickListener {
            var intent = Intent(this, CustomerSignupActivity::class.java)
            startActivity(intent)
        }

        binding!!.btnOffer.setOnClickListener {
            var intent = Intent(this, OfferServicesActivity::class.java)
            startActivity(intent)
        }

        binding!!.btnSignin.setOnClickListener {
            var intent = Intent(this, LoginActivity::class.java)
            // LoginActivity receives this extra even when there is no email to prefill.
            intent.putExtra("user_email", "")
            startActivity(intent)
            finish()
        }

    }
}
