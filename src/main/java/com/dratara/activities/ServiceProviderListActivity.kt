/*
 * Lists service providers from data already held in the shared Utilities.providerServiceList; this
 * screen makes no request of its own. onCreate inflates the binding, wires the back button through
 * initView, gives the recycler a vertical LinearLayoutManager and hands the shared list to
 * ServiceProviderAdapter.
 */
package com.dratara.activities

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratara.R
import com.dratara.adapter.ServiceProviderAdapter
import com.dratara.databinding.ActivityServiceProviderListBinding
import com.dratara.util.AppSession
import com.dratara.util.Utilities

class ServiceProviderListActivity : AppCompatActivity() {

    private var utilities: Utilities? = null
    private var appSession: AppSession? = null

    var recyclerviewService: RecyclerView? = null

    private var linearLayoutManager: LinearLayoutManager? = null
    private var serviceProviderAdapter: ServiceProviderAdapter? = null

    var bindingServiceProvider: ActivityServiceProviderListBinding?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingServiceProvider=DataBindingUtil.setContentView(this@ServiceProviderListActivity,R.layout.activity_service_provider_list)

        utilities = Utilities.getInstance(this@ServiceProviderListActivity)
        appSession = AppSession(this@ServiceProviderListActivity)

        initView()

        recyclerviewService = findViewById(R.id.recyclerview_service) as RecyclerView
        linearLayoutManager = LinearLayoutManager(this@ServiceProviderListActivity)
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        recyclerviewService!!.layoutManager = linearLayoutManager

        // The adapter gets whatever Utilities.providerServiceList holds at this moment, so that
        // list has to be filled before this activity starts; an empty list shows an empty screen.
        serviceProviderAdapter = ServiceProviderAdapter(this@ServiceProviderListActivity,Utilities.providerServiceList)
        Log.e("data_history_1","vbghy "+Utilities.providerServiceList)
        recyclerviewService?.setAdapter(serviceProviderAdapter)
    }

    fun initView() {

        // The back layout only finishes this activity, returning to whatever screen launched it.
        bindingServiceProvider!!.backLayout.setOnClickListener {
            finish()
        }
    }
}
