/*
 * Wraps the crypto bonus service for one campaign flow: loading the active campaign, signing up
 * with a chosen cryptocurrency, and dismissing a campaign. Only sign-up checks the response
 * status.
 */
package app.crypto.repository

import app.crypto.api.CryptoBonusApi
import com.fenretia.wallet.crypto.data.network.model.CryptoBonusActiveCampaignResponse
import com.fenretia.wallet.crypto.data.network.model.CryptoBonusSignUpRequest
import retrofit2.HttpException

class CryptoBonusRepository(
	private val cryptoBonusService: CryptoBonusApi
) {

	suspend fun getActiveCampaign(): CryptoBonusActiveCampaignResponse = cryptoBonusService.getActiveCampaign()

	/**
	 * A refused sign-up (e.g. the bonus already granted) throws HttpException.
	 */
	suspend fun signUpForCampaign(campaignId: String, cryptoCurrency: String) {
		val response = cryptoBonusService.signUp(campaignId, CryptoBonusSignUpRequest(cryptoCurrency))
		if (!response.isSuccessful) throw HttpException(response)
	}

	suspend fun dismissCampaign(campaignId: String) {
		// Dismissing goes through the service's claimProfit call, and its result is not checked.
		cryptoBonusService.claimProfit(campaignId)
	}
}
