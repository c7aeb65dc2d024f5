/*
 * Decides whether money transfer is allowed. The remote config switch must be on, and the
 * signed-in customer's profile flag must be exactly true; a missing customer or profile settings
 * counts as false.
 */
package app.moneytransfer.payments

import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRemoteConfig
import session.SessionStorage

class MoneyTransferUserEligibilityHelper(
    private val sessionStorage: SessionStorage,
    private val remoteConfig: MoneyTransferRemoteConfig
) {
    fun isMoneyTransferAllowed(): Boolean = remoteConfig.isSmtEnabled() && hasProfileFlagSet()

    private fun hasProfileFlagSet(): Boolean =
        sessionStorage.customer
            ?.profileSettings
            ?.enableRemittanceSendMoneyOnMobile == true
}
