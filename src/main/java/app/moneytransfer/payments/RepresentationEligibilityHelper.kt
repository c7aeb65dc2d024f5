/*
 * Combines the user-level money transfer allowance with specific remote config switches. Every
 * check except isUserEligible also needs its own switch, and all of them return false when the
 * allowance is false.
 */
package app.moneytransfer.payments

import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRemoteConfig

class RepresentationEligibilityHelper(
    private val moneyTransferUserEligibilityHelper: MoneyTransferUserEligibilityHelper,
    private val remoteConfigRepository: MoneyTransferRemoteConfig
) {
    /**
     * Because && short-circuits, the remote switch is read only when the user is allowed.
     */
    fun isNativeEnabled(): Boolean = moneyTransferUserEligibilityHelper.isMoneyTransferAllowed() && remoteConfigRepository.isNativeSmtEnabled()

    fun isWebViewEnabled(): Boolean = moneyTransferUserEligibilityHelper.isMoneyTransferAllowed() && remoteConfigRepository.isSmtEnabled()

    fun isBankWireEnabled(): Boolean = moneyTransferUserEligibilityHelper.isMoneyTransferAllowed() && remoteConfigRepository.isBankDepositNativeEnabled()

    fun isUserEligible(): Boolean = moneyTransferUserEligibilityHelper.isMoneyTransferAllowed()
}
