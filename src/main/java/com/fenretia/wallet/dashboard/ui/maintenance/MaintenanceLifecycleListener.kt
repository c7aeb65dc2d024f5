/*
 * Watches the whole app's lifecycle and, each time the app starts, asks the status repository for
 * the app's status. It tells an optional callback when maintenance or a forced update applies.
 * register must be called before any start event can reach this observer, and while callback is
 * null any result is dropped.
 */
package com.fenretia.wallet.dashboard.ui.maintenance

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import maintenance2.ApplicationStatusRepository
import maintenance2.ApplicationStatusRepository.MaintenanceStatus

class MaintenanceLifecycleListener(
    private val applicationStatusRepo: ApplicationStatusRepository
) : DefaultLifecycleObserver {

    var callback: MaintenanceCallback? = null

    fun register() {
        // ProcessLifecycleOwner sends onStart when the first activity of the app starts, so the
        // check runs on each return from the background, not on every screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Fetches the application status and informs the callback about maintenance or a forced update
        owner.lifecycleScope.launch {
            // The repository call suspends inside the owner's lifecycleScope, so the callback is
            // invoked from that coroutine once the status arrives.
            when(applicationStatusRepo.getApplicationStatus()) {
                MaintenanceStatus.MAINTENANCE -> callback?.onMaintenance()
                MaintenanceStatus.FORCE_UPDATE -> callback?.onForceUpdate()
                // No maintenance needs no reaction, and the callback is not called at all.
                MaintenanceStatus.NO_MAINTENANCE -> {}
            }
        }
    }

    interface MaintenanceCallback {
        fun onMaintenance()
        fun onForceUpdate()
    }
}
