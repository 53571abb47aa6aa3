/*
 * Landing screen that sends the user to one of three onboarding screens: individual freelancer
 * signup, company signup, or login. Each button only starts the next activity and leaves this one
 * on the back stack, so pressing back returns here.
 */
package com.dratara.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dratara.R
import com.dratara.databinding.ActivityOfferServicesBinding
import com.dratara.util.Utilities

class OfferServicesActivity : AppCompatActivity() {
    var binding: ActivityOfferServicesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer_services)
         binding?.btnIndFree!!.setOnClickListener {
            // Both shared flags are reset to the string "false" before freelancer signup opens, so
            // stale values from an earlier pass are cleared.
            Utilities.freelancer_flage = "false";
            Utilities.staff_flage = "false";
            val intent = Intent(this@OfferServicesActivity, FreelancerSignupActivity::class.java)
            startActivity(intent)
        }

        binding?.btnCompany!!.setOnClickListener {
            val intent = Intent(this@OfferServicesActivity, CompanySignupActivity::class.java)
            startActivity(intent)
        }

        binding?.btnSignin!!.setOnClickListener {
            val intent = Intent(this@OfferServicesActivity, LoginActivity::class.java)
            // Login receives an empty email extra, so no address is prefilled.
            intent.putExtra("user_email", "")
            startActivity(intent)
        }


    }


}
