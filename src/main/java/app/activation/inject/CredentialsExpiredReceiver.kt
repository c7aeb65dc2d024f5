/*
 * Reacts to a broadcast intent by starting device profiling with settings read from remote config,
 * then asks an optional view to show itself. Both steps run only for the one matching action
 * string.
 */
package app.activation.inject

import android.content.Context
import android.content.Intent
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper

class CredentialsExpiredReceiver(
    deviceProfileRepo: DeviceProfileAndroidHelper,
    remoteConfigRepo: ActivationRemoteConfig,
) {
    private val deviceProfileRepository = deviceProfileRepo
    private val remoteConfigRepository = remoteConfigRepo

    /**
     * Any other intent action is ignored. A null view still lets profiling start.
     */
    fun onReceive(view: CredentialsExpiredView?, intent: Intent, context: Context) {
        if (intent.action == "com.solvibex.skrillpayments.USER_CREDENTIALS_EXPIRED") {
            // The four settings are read from remote config on each matching intent, not cached in
            // this class.
            deviceProfileRepository.startProfiling(
                remoteConfigRepository.getTmxRetryCount(),
                remoteConfigRepository.getTmxTimeoutSeconds(),
                remoteConfigRepository.isTmxCustomFingerprintUrlEnabled(),
                remoteConfigRepository.getTmxScreenOffTimeoutSeconds()
            )
            view?.show(context)
        }
    }
}
