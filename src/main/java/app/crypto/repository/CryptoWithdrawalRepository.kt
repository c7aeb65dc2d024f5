/*
 * Passes crypto withdrawal operations through to one withdrawal API. These cover listing
 * currencies, instruments, limits, options and destination fields; checking mining fees and
 * travel-rule limits; validating addresses and destination tags; and previewing, submitting and
 * finalizing a withdrawal. Most methods return the service result unchanged; the exceptions are
 * the V2 submit, finalize and destination-tag calls, which build their request objects here, and
 * the options call, which unwraps its details. No state is held besides the service, and its
 * errors reach the caller.
 */
package app.crypto.repository

import app.crypto.api.EvmeBexApi
import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.crypto.data.network.model.WithdrawWarningConsent
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.EvmeBexPreviewRequestV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.EvmeBexRequestV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.ValidateCryptoAddressRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.ValidateDestinationTagRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.WithdrawCryptoFinalizeRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.WithdrawCryptoPreviewRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.WithdrawCryptoRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexDetailsResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexValidationResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.DestinationFieldResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoLimitsResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawInstrumentsResponse
import java.math.BigDecimal

class CryptoWithdrawalRepository(private val withdrawalService: EvmeBexApi) {

    /**
     * Forwards the caller-built request and the session id to the V4 submit endpoint without
     * change.
     */
    suspend fun withdrawCrypto(
        tradeSessionId: String,
        request: WithdrawCryptoRequest
    ) = withdrawalService.submitWithdrawV4(tradeSessionId, request)

    /**
     * Builds the V2 request from separate values, with isCryptoAddressOwnedByUser fixed to true on
     * every call and networkCode placed in the request's network field. Null custodianId,
     * destinationTag and hasNoDestinationTagConsent are passed on as null.
     */
    suspend fun withdrawCryptoV2(
        tradeSessionId: String,
        accountId: String,
        fiatAmount: BigDecimal,
        cryptoCurrency: String,
        cryptoAddress: String,
        networkCode: String,
        custodianId: String?,
        destinationTag: String?,
        hasNoDestinationTagConsent: Boolean?,
    ) =
        withdrawalService.submitWithdraw(tradeSessionId = tradeSessionId,
            request = EvmeBexRequestV2(
                accountId = accountId,
                fiatAmount = fiatAmount,
                cryptoCurrency = cryptoCurrency,
                cryptoAddress = cryptoAddress,
                isCryptoAddressOwnedByUser = true,
                network = networkCode,
                custodianId = custodianId,
                destinationTag = destinationTag,
                hasNoDestinationTagConsent = hasNoDestinationTagConsent
            )
        )


    /**
     * A null warningConsentGiven leaves warningConsent null, while true or false is wrapped as
     * isConsentAccepted. In the same way, a null scaEvent sends no SCA details, and a present one
     * is rebuilt from only its eventId and clientEventId.
     */
    suspend fun finalizeWithdrawCrypto(
        slipId: Long?,
        processId: String?,
        warningConsentGiven: Boolean?,
        scaEvent: ScaEvent?
    ) =
        withdrawalService.finalizeWithdraw(
            WithdrawCryptoFinalizeRequest(
                slipId = slipId,
                processId = processId,
                warningConsent = warningConsentGiven?.let { WithdrawWarningConsent(isConsentAccepted = it) },
                scaDetails = scaEvent?.let { sca ->
                    ScaEvent(
                        eventId = sca.eventId,
                        clientEventId = sca.clientEventId
                    )
                }
            )
        )

    suspend fun getDestinationFields(currencyCode: String, networkCode: String): List<DestinationFieldResponse> =
        withdrawalService.getDestinationFields(currencyCode, networkCode)

    /**
     * Returns only the details part of the options response, which may be null.
     */
    suspend fun getOption(accountId: String): EvmeBexDetailsResponse? =
        withdrawalService.getWithdrawOptions(accountId).details

    suspend fun getTravelRule() = withdrawalService.getTravelRuleCustodians()

    /**
     * Defaults to not asking for maintenance currencies to be removed.
     */
    suspend fun getWithdrawCurrencies(shouldRemoveMaintenanceCurrencies: Boolean = false) = withdrawalService.getWithdrawCurrencies(shouldRemoveMaintenanceCurrencies)

    suspend fun getWithdrawInstruments(accountId: String): WithdrawInstrumentsResponse =
        withdrawalService.getWithdrawInstruments(accountId)

    suspend fun getWithdrawCryptoLimits(accountId: String): WithdrawCryptoLimitsResponse = withdrawalService.getWithdrawLimits(accountId)

    /**
     * cryptoAddress defaults to null and is passed through as such.
     */
    suspend fun getCryptoMiningFee(selectedFiatCurrency: String, cryptoCurrency: String, network: String, cryptoAddress: String? = null) =
        withdrawalService.getMiningFee(selectedFiatCurrency, cryptoCurrency, network, cryptoAddress)

    /**
     * Both travel-rule checks call the same endpoint. This one names the crypto amount and
     * currency and leaves the fiat arguments unset, and the next does the reverse.
     */
    suspend fun getTravelRuleLimitByCrypto(cryptoAmount: BigDecimal, cryptoCurrency: String, custodianId: String?) =
        withdrawalService.checkTravelRuleLimit(custodianId, cryptoAmount = cryptoAmount, cryptoCurrency = cryptoCurrency)

    suspend fun getTravelRuleLimitByFiat(fiatAmount: BigDecimal, fiatCurrency: String, custodianId: String?) =
        withdrawalService.checkTravelRuleLimit(custodianId, fiatAmount = fiatAmount, fiatCurrency = fiatCurrency)

    suspend fun validateCryptoAddress(validateCryptoAddressRequest: ValidateCryptoAddressRequest): EvmeBexValidationResponse =
        withdrawalService.validateCryptoAddress(validateCryptoAddressRequest)

    /**
     * The four strings are passed by position, so their order here must match the
     * ValidateDestinationTagRequest constructor: network, currency, address, tag.
     */
    suspend fun validateDestinationTag(networkCode: String, currencyCode: String, address: String, tag: String): EvmeBexValidationResponse =
        withdrawalService.validateDestinationTag(ValidateDestinationTagRequest(networkCode, currencyCode, address, tag))

    /**
     * Both preview calls hand the caller's request straight to the matching V1 or V2 preview
     * endpoint.
     */
    suspend fun previewWithdrawCrypto(request: WithdrawCryptoPreviewRequest) =
        withdrawalService.createWithdrawPreview(request)

    suspend fun previewWithdrawCryptoV2(request: EvmeBexPreviewRequestV2) =
        withdrawalService.createWithdrawPreviewV2(request)
}
