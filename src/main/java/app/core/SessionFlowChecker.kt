/*
 * Decides whether transaction flows may run. A flow counts as enabled only when biometrics are on
 * in session storage and its category is in a fixed set.
 */
package app.core

import session.FlowValidator
import session.SessionStorage
import wallet.model.TransactionCategory

class SessionFlowChecker(private val sessionStorage: SessionStorage) : FlowValidator {
    private val enabledFlows = setOf(
        TransactionCategory.DEPOSIT,
        TransactionCategory.CRYPTO_TRANSACTIONS,
        TransactionCategory.WITHDRAW,
        TransactionCategory.MONEY_TRANSFER,
        TransactionCategory.P2P,
        TransactionCategory.EXCHANGE,
        TransactionCategory.LOYALTY_REDEEM,
        TransactionCategory.KYC
    )

    override fun isFlowEnabled(flow: TransactionCategory): Boolean {
        return sessionStorage.isBiometricEnabled && enabledFlows.contains(flow)
    }

    override fun areFlowsEnabled(flows: List<TransactionCategory>): Boolean {
        // An empty list gives true, because all holds vacuously; with biometrics off, any
        // non-empty list gives false.
        return flows.all { isFlowEnabled(it) }
    }
}
