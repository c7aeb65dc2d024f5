/*
 * Starts device profiling whenever the app process lifecycle reaches the started state. Nothing
 * happens until register adds this observer to the process lifecycle. From then on, every onStart
 * calls syncDeviceProfile. That method checks the helper's profiling status and, only if it is
 * enabled, reads the org id, endpoint URLs, app id and session id from remote config and passes
 * them to startProfiling.
 */
package com.solvibex.skrillpayments.v2.security.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import xc.RemoteConfigRepository

class ThreatMetrixLifecycleListener(
    private val deviceProfileAndroidHelper: DeviceProfileAndroidHelper,
    private val remoteConfigRepository: RemoteConfigRepository,
) : DefaultLifecycleObserver {

    private fun syncDeviceProfile() {
        if (deviceProfileAndroidHelper.getProfilingStatus().isEnabled()) {
            deviceProfileAndroidHelper.startProfiling(
                remoteConfigRepository.getOrgId(),
                remoteConfigRepository.getTmxEndpointUrl(),
                remoteConfigRepository.getAppId(),
                remoteConfigRepository.getRemoteSessionId(),
                remoteConfigRepository.getTmxRedisUrl(),
            )
        }
    }

    fun register() {
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        syncDeviceProfile()
    }
}
