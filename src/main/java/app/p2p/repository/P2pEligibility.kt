package app.p2p.repository

import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig
import session.SessionStorage

class P2pEligibility(
    private val sessionStorage: SessionStorage,
    private val p2pRemoteConfig: P2pRemoteConfig
) {
    /**
     * @return true, if the friends flow is enabled in remote config
     * and the customer's profile settings allow it.
     **/
    fun isP2pAllowed(): Boolean {
        // This reads isFriendsEnabled, not the isP2pEnabled flag checked below; a missing customer
        // or missing settings counts as false.
        val isProfileP2pEnabled = sessionStorage.customer?.profileSettings?.enableContactsOnWallet ?: false
        return p2pRemoteConfig.isFriendsFlowEnabled() && isProfileP2pEnabled
    }

    /**
     @return true, if p2p is enabled in the customer's profile settings.
     **/
    fun isProfileP2pEnabled() = sessionStorage.customer?.profileSettings?.showToOtherUsers ?: false
}
