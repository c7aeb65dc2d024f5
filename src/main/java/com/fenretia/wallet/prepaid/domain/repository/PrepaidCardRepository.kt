/*
 * Wraps PrepaidCardApi so the wallet's prepaid-card features call one class, and most methods
 * forward their arguments straight to a single service call. A few do more: some build request
 * bodies, some fix a replacement-type string, one filters the dashboard's cards, and one turns the
 * eligibility payload into an EligibilityStatus through the injected parser. The only state is the
 * two injected collaborators, so calls have no required order. Nothing here catches exceptions,
 * and Response<Void> results are returned without a status check, so callers must inspect
 * isSuccessful themselves.
 */
package com.fenretia.wallet.prepaid.domain.repository

import androidx.annotation.VisibleForTesting
import app.card.types.CampaignType
import app.card.types.CardStatus
import app.cards3.AuthMethod
import app.eligibility.EligibilityParser
import app.prepaid.api.PrepaidCardApi
import action.EligibilityStatus
import com.fenretia.wallet.commons.api.model.prepaidcard.PrepaidCardWalletDashboardResponse
import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.fenretia.wallet.prepaid.data.network.model.PinReminderRequest
import com.fenretia.wallet.prepaid.data.network.model.PinReminderResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardActivateRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardActivateResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyInformationResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyPhysicalRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyV2Response
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyVirtualRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyVirtualResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardBillingAddressRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardCancelCardRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardCancellationReasonsResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardDashboardResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardInformationDocument
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardOobAuthResultRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardPersonalInfoRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardPinRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardPinUrlResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardReplacementInformationResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardReplacementRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardReplacementResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardTokenRefIdRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardTokenizationDataRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardTokenizationDataResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardVirtualDetailsChallengeRequest
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardVirtualDetailsResponse
import retrofit2.Response
import java.util.Locale

/**
 * Stateless apart from its constructor dependencies, so one instance can serve concurrent
 * coroutines.
 */
class PrepaidCardRepository(
	private val prepaidCardService: PrepaidCardApi,
	private val eligibilityStatusResponseMapper: EligibilityParser
) {
	/**
	 * Uppercasing with Locale.ROOT keeps the result independent of the device's case rules, so a
	 * default language of "it" always becomes "IT".
	 */
	private fun Locale.getUpperCaseLanguage(): String = language.uppercase(Locale.ROOT)

	/**
	 * Returns the raw Retrofit Response, so a failed HTTP status comes back to the caller as a
	 * value rather than being raised here.
	 */
	suspend fun updateDeliveryAddress(deliveryAddress: DeliveryAddress): Response<Void> {
		return prepaidCardService.updatePrimaryAddress(deliveryAddress)
	}

	suspend fun registerTokenRefId(cardId: String, tokenRefIdRequest: PrepaidCardTokenRefIdRequest): Response<Void> {
		return prepaidCardService.updateDpanRef(cardId, tokenRefIdRequest)
	}

	/**
	 * Damaged and lost replacement differ only in the type string passed to replaceCard. That
	 * string must match the one used by getDamagedReplacementInformation, or the quote and the
	 * order would refer to different flows.
	 */
	suspend fun replaceDamagedCard(cardId: String, replacementRequest: PrepaidCardReplacementRequest): PrepaidCardReplacementResponse {
		return prepaidCardService.replaceCard(cardId, "REPLACE_DAMAGED", false, replacementRequest)
	}

	suspend fun replaceLostCard(cardId: String, replacementRequest: PrepaidCardReplacementRequest): PrepaidCardReplacementResponse {
		return prepaidCardService.replaceCard(cardId, "REPLACE_LOST", false, replacementRequest)
	}

	/**
	 * Delegates to the service's reportLostCard endpoint and returns the raw response unchecked.
	 */
	suspend fun requestCardReset(cardId: String): Response<Void> {
		return prepaidCardService.reportLostCard(cardId)
	}

	/**
	 * Methods without a return type, such as this one, discard whatever the service call returns
	 * and only surface failures as exceptions.
	 */
	suspend fun setCardPin(cardId: String, pin: String) {
		prepaidCardService.updateCardPin(cardId, PrepaidCardPinRequest(pin))
	}

	/**
	 * Calls the service's unlockCard endpoint; the service method name and this method name
	 * differ, so check the API before renaming either.
	 */
	suspend fun removeCard(cardId: String) {
		prepaidCardService.unlockCard(cardId)
	}

	suspend fun setSplashScreenType(splashScreenType: CampaignType) {
		prepaidCardService.acknowledgeSplashScreen(splashScreenType)
	}

	suspend fun activateCard(cardId: String, request: PrepaidCardActivateRequest): PrepaidCardActivateResponse {
		return prepaidCardService.activateCard(cardId, request)
	}

	suspend fun applyForPhysicalCard(request: PrepaidCardApplyPhysicalRequest): PrepaidCardApplyV2Response {
		return prepaidCardService.applyPhysicalCard(request)
	}

	suspend fun applyForVirtualCard(
		currency: String,
		programName: String,
		phoneNumber: String?,
		personalInfoRequest: PrepaidCardPersonalInfoRequest?,
		billingAddressRequest: PrepaidCardBillingAddressRequest?
	): PrepaidCardApplyVirtualResponse {
		// The request constructor takes programName before currency, which is the reverse of this
		// method's parameter order, so keep the positional order as shown when editing. The three
		// nullable fields are passed through as given, including null.
		return prepaidCardService.applyVirtualCard(
			PrepaidCardApplyVirtualRequest(
				programName,
				currency,
				phoneNumber,
				personalInfoRequest,
				billingAddressRequest
			)
		)
	}

	suspend fun cancelCard(cardId: String, cancelCardRequest: PrepaidCardCancelCardRequest) {
		prepaidCardService.cancelCard(cardId, cancelCardRequest)
	}

	/**
	 * Calls cancelCardWithoutRequest, which sends no cancellation body, unlike cancelCard above.
	 */
	suspend fun lockCard(cardId: String) {
		prepaidCardService.cancelCardWithoutRequest(cardId)
	}

	suspend fun verifyCardPin(cardPin: String) {
		prepaidCardService.commitCardPin(cardPin)
	}

	/**
	 * Approval and decline share one request type and differ only by the ACCEPTED or DECLINED
	 * constant from the companion object.
	 */
	suspend fun approveOobAuth(authId: String) {
		prepaidCardService.submitOobAuthResult(PrepaidCardOobAuthResultRequest(authId, ACCEPTED))
	}

	suspend fun declineOobAuth(authId: String) {
		prepaidCardService.submitOobAuthResult(PrepaidCardOobAuthResultRequest(authId, DECLINED))
	}

	suspend fun getCancellationReasons(cardId: String): PrepaidCardCancellationReasonsResponse {
		return prepaidCardService.getCancellationReasons(cardId)
	}

	suspend fun getApplyInformation(program: String): PrepaidCardApplyInformationResponse {
		// Sends the device's current language, so the same program can return different text after
		// the user changes the system locale.
		return prepaidCardService.getApplyInformation(Locale.getDefault().getUpperCaseLanguage(), program)
	}

	suspend fun getPinUrl(cardPin: String): PrepaidCardPinUrlResponse {
		// Passes a new Any() as the second argument, which leaves that call parameter without any
		// data from this class.
		return prepaidCardService.getPinUrl(cardPin, Any())
	}

	suspend fun getCardsDashboard(): PrepaidCardDashboardResponse {
		val response = prepaidCardService.getDashboard()
		// Drops cards whose status is UNKNOWN and keeps the eligibility status as received. For
		// example, three cards with one UNKNOWN produce a two-card response, and an all-UNKNOWN
		// list yields an empty list rather than null.
		val actualCards = response.cardsInfo.filter { it.status != CardStatus.UNKNOWN }
		return PrepaidCardDashboardResponse(response.eligibilityStatus, actualCards)
	}

	suspend fun getInformationDocument(language: String): PrepaidCardInformationDocument {
		return prepaidCardService.getInformationDocument(INFO_TYPE_DCC, language)
	}

	suspend fun getPrepaidCardEligibilityStatus(): EligibilityStatus {
		val response = prepaidCardService.getEligibilityStatus()
		// Only the prepaidCardEligibility field of the response reaches the parser, so any other
		// fields the endpoint returns are ignored here.
		return eligibilityStatusResponseMapper.parseStatus(response.prepaidCardEligibility)
	}

	suspend fun getDamagedReplacementInformation(cardId: String, program: String): PrepaidCardReplacementInformationResponse {
		return prepaidCardService.getReplacementInformation(cardId, program, "REPLACE_DAMAGED")
	}

	suspend fun getLostReplacementInformation(cardId: String, program: String): PrepaidCardReplacementInformationResponse {
		return prepaidCardService.getReplacementInformation(cardId, program, "REPLACE_LOST")
	}

	suspend fun getTokenizationData(cardId: String, tokenizationDataRequest: PrepaidCardTokenizationDataRequest): PrepaidCardTokenizationDataResponse {
		return prepaidCardService.getTokenizedInfo(cardId, tokenizationDataRequest)
	}

	/**
	 * The challenge input and chosen AuthMethod are wrapped into the request body, and the same
	 * pair is used by requestPinReminder below.
	 */
	suspend fun getVirtualCardDetails(cardId: String, challengeInput: String, challengeOption: AuthMethod) : PrepaidCardVirtualDetailsResponse {
		return prepaidCardService.getVirtualDetails(cardId, PrepaidCardVirtualDetailsChallengeRequest(challengeInput, challengeOption))
	}

	suspend fun getWalletDashboard() : PrepaidCardWalletDashboardResponse {
		return prepaidCardService.getWalletDashboard()
	}

	suspend fun clearCardPin(cardId: String) {
		// Calls the service's lockCard endpoint, which is a different call from this class's own
		// lockCard method.
		prepaidCardService.lockCard(cardId)
	}

	suspend fun requestPinReminder(cardId: String, challengeInput: String, challengeOption: AuthMethod): PinReminderResponse {
		return prepaidCardService.showPin(cardId, PinReminderRequest(challengeInput, challengeOption))
	}

	companion object {
		/**
		 * These are plain vals, not const, and tests read them to check the exact strings sent to
		 * the service.
		 */
		@VisibleForTesting
		val INFO_TYPE_DCC = "DCC"

		@VisibleForTesting
		val ACCEPTED = "ACCEPTED"

		@VisibleForTesting
		val DECLINED = "DECLINED"
	}
}
