/*
 * Sends a device profile each time the app process comes to the foreground, if the helper's
 * settings allow it. Call register() first so that onStart is wired in; the values are read fresh
 * from remote config on each send.
 */
package com.fenretia.wallet.activation.ui.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import auth.RemoteConfigRepository

class ThreatMetrixLifecycleListener(
    private val deviceProfileAndroidHelper: DeviceProfileAndroidHelper,
    private val remoteConfigRepository: RemoteConfigRepository
) : DefaultLifecycleObserver {
    private fun sendDeviceProfile() {
        // The setting is checked on every start, so turning it off stops later sends.
        if (deviceProfileAndroidHelper.settings.isEnabled()) {
            deviceProfileAndroidHelper.sendProfile(
                remoteConfigRepository.getOrgId(),
                remoteConfigRepository.getProfileUrl(),
                remoteConfigRepository.getPartnerId(),
                remoteConfigRepository.getServerUrl(),
                remoteConfigRepository.getSessionId()
            )
        }
    }

    fun register() {
        // Observes the whole process, not one screen, so moving between activities does not
        // trigger a send.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        sendDeviceProfile()
    }
}
