/*
 * Reads send-money settings from the current session customer and the refresh interval from remote
 * config.
 */
package app.p2p.errors

import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig
import com.fenretia.wallet.p2p.utils.SendMoneySharedPrefs
import session.SessionStorage

class SendMoneyAvailability(
    private val sessionStorage: SessionStorage,
    private val remoteConfigRepository: P2pRemoteConfig,
    private val sendMoneySharedPrefs: SendMoneySharedPrefs
) {

    /**
     * Returns the refresh interval as text.
     */
    fun getRemoteConfigValue() = remoteConfigRepository.refreshIntervalHours.toString()

    /**
     * Returns false when there is no customer, no profile settings, or no flag.
     */
    fun isProfileSettingEnabled() = sessionStorage.customer?.profileSettings?.enableRequestMoney ?: false

    /**
     * Returns true unless disableSendMoney is true. A missing customer or flag also yields true.
     */
    fun isProfileSettingDisabled() = !(sessionStorage.customer?.profileSettings?.disableSendMoney ?: false)
}
