/*
 * Watches the whole app process come to the foreground and, on each start, asks the status
 * repository whether maintenance or a forced update applies. It reports the answer through a
 * single settable callback. No check runs until register is called.
 */
package com.solvibex.skrillpayments.v2.ui.maintenance

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import maintenance2.ApplicationStatusRepository as ApplicationStatusRepo

class MaintenanceLifecycleListener(private val applicationStatusRepo: ApplicationStatusRepo) : DefaultLifecycleObserver {

    interface Callback {
        fun onMaintenance()
        fun onForceUpdate()
    }

    /**
     * While this is null, results are dropped. Only FORCE_UPDATE and MAINTENANCE ever reach it.
     */
    var callback: Callback? = null

    fun register(){
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // Checks the application status each time the app process comes to the foreground.
    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            when(applicationStatusRepo.getApplicationStatus()){
                ApplicationStatusRepo.MaintenanceStatus.FORCE_UPDATE -> callback?.onForceUpdate()
                ApplicationStatusRepo.MaintenanceStatus.MAINTENANCE -> callback?.onMaintenance()
                else -> Unit
            }
        }
    }

}
