/*
 * Starts device profiling each time the app process comes to the foreground while the current
 * device profile is still the default. register attaches it to the process lifecycle. From then
 * on, every process onStart reads the retry count, the timeouts and the fingerprint URL flag from
 * remote config afresh.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper

class DeviceProfileObserver(
    private val deviceProfileAndroidHelper: DeviceProfileAndroidHelper,
    private val remoteConfigRepository: ActivationRemoteConfig
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) = updateDeviceProfile()

    fun register() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun updateDeviceProfile() {
        // Once the profile is no longer the default, profiling is skipped on later starts.
        if (deviceProfileAndroidHelper.getCurrentDeviceProfile().isDefault) {
            deviceProfileAndroidHelper.startProfiling(
                remoteConfigRepository.getTmxRetryCount(),
                remoteConfigRepository.getTmxTimeoutSeconds(),
                remoteConfigRepository.isTmxCustomFingerprintUrlEnabled(),
                remoteConfigRepository.getTmxScreenOffTimeoutSeconds()
            )
        }
    }
}
