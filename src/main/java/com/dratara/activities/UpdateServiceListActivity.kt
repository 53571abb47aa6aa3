/*
 * Lists the provider's services from the shared Utilities.profile_service_list in a vertical
 * RecyclerView through ProfileServiceAdapter. The edit button opens EditServiceActivity and the
 * back layout closes this screen.
 */
package com.dratara.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratara.R
import com.dratara.adapter.ProfileServiceAdapter
import com.dratara.databinding.ActivityUpdateServiceListBinding
import com.dratara.util.AppSession
import com.dratara.util.Utilities

class UpdateServiceListActivity : AppCompatActivity() {
    var bindingServiceList: ActivityUpdateServiceListBinding? = null
    private var utilities: Utilities? = null
    private var appSession: AppSession? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var serviceAdapter: ProfileServiceAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingServiceList = DataBindingUtil.setContentView(
            this@UpdateServiceListActivity,
            R.layout.activity_update_service_list
        )
        utilities = Utilities.getInstance(this)
        appSession = AppSession(this)
        initView()
    }

    private fun initView() {
        linearLayoutManager = LinearLayoutManager(this@UpdateServiceListActivity)
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        bindingServiceList?.recyclerviewUpdateService?.layoutManager = linearLayoutManager
        // With an empty list no adapter is attached, so the RecyclerView shows nothing.
        if (Utilities.profile_service_list.size > 0) {
            // The adapter is built only here, from onCreate. Coming back from EditServiceActivity
            // does not rebuild it unless the activity is recreated.
            serviceAdapter = ProfileServiceAdapter(this@UpdateServiceListActivity, Utilities.profile_service_list)
            bindingServiceList?.recyclerviewUpdateService?.adapter = serviceAdapter
        }
        bindingServiceList!!.btnEdit.setOnClickListener {
            val i = Intent(this@UpdateServiceListActivity, EditServiceActivity::class.java)
            // This activity is not finished, so Back from EditServiceActivity returns here.
            startActivity(i)
        }
        bindingServiceList!!.backLayout.setOnClickListener {
            this@UpdateServiceListActivity.finish()
        }
    }
}
