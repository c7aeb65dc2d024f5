package app.crypto.repository

import app.crypto.api.CryptoBonusApi
import com.fenretia.wallet.crypto.data.network.model.CryptoBonusActiveCampaignResponse
import com.fenretia.wallet.crypto.data.network.model.CryptoBonusSignUpRequest

/**
 * Nothing here catches exceptions, so service failures reach the caller.
 */
class CryptoBonusRepository(
	private val cryptoBonusService: CryptoBonusApi
) {

	suspend fun getActiveCampaign(): CryptoBonusActiveCampaignResponse = cryptoBonusService.getActiveCampaign()

	suspend fun signUpForCampaign(campaignId: String, cryptoCurrency: String) {
		cryptoBonusService.signUp(campaignId, CryptoBonusSignUpRequest(cryptoCurrency))
	}

	/**
	 * Dismissing is done through the service's claimProfit call for that campaign.
	 */
	suspend fun dismissCampaign(campaignId: String) {
		cryptoBonusService.claimProfit(campaignId)
	}
}
