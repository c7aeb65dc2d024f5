/*
 * Fetches the travel rule limit for a withdrawal by picking the repository call that matches the
 * kind of balance, crypto or fiat.
 */
package com.fenretia.wallet.crypto.ui.withdraw.address

import app.crypto3.Balance2 as Balance
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.TravelRuleLimitResponse
import app.crypto.repository.CryptoWithdrawalRepository

class TravelRuleLimitFetcher(
    private val withdrawalRepository: CryptoWithdrawalRepository
) {

    /**
     * A when used as an expression without an else branch compiles only if these two cases cover
     * every Balance subtype; amount, currency and custodialId, even when null, are passed on
     * unchanged.
     */
    suspend fun fetchTravelRuleLimit(configuration: Balance, custodialId: String?): TravelRuleLimitResponse {
        return when (configuration) {
            is Balance.CryptoBalance ->
                withdrawalRepository.getTravelRuleLimitByCrypto(
                    configuration.amount,
                    configuration.currency,
                    custodialId
                )
            is Balance.FiatBalance ->
                withdrawalRepository.getTravelRuleLimitByFiat(
                    configuration.amount,
                    configuration.currency,
                    custodialId
                )
        }
    }
}
