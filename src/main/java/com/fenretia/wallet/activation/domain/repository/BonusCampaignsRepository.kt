/*
 * Wraps the bonus-campaign API: one call returns the campaign response, and the other sends a code
 * for validation together with a qualifying event.
 */
package com.fenretia.wallet.activation.domain.repository

import androidx.annotation.VisibleForTesting
import activation.api.BonusCampaignApi
import com.fenretia.wallet.activation.data.network.model.BonusCampaignsResponse
import com.fenretia.wallet.activation.data.network.model.ValidateBonusCampaignCodeRequest

class BonusCampaignsRepository(
    private val bonusCampaignsService: BonusCampaignApi,
) {
    suspend fun getBonusCampaigns(): BonusCampaignsResponse = bonusCampaignsService.hasBonusCampaign()
    /**
     * The event defaults to QUALIFYING_EVENT. The service result is not returned, so this method
     * yields Unit.
     */
    suspend fun validateBonusCampaignCode(bonusCode: String, qualifyingEvent: String = QUALIFYING_EVENT) {
        val request = ValidateBonusCampaignCodeRequest(bonusCode, qualifyingEvent)
        bonusCampaignsService.validateBonusCode(request)
    }

    companion object {
        @VisibleForTesting
        const val QUALIFYING_EVENT = "MYACCOUNT_SIGNUP_KYC"
    }
}
