/*
 * Wraps a send-money network API and adds single-use caching for the options and preview calls.
 * getOptions and getPreview can store a successful response when asked. A later call with
 * useCachedResponse and equal inputs returns the stored response and clears it, so the network is
 * not called that time. The two caches are separate mutable fields on this repository instance.
 * The other methods forward their arguments to the API unchanged.
 */
package app.p2p.repository

import app.p2p.recipient.Contact
import com.fenretia.wallet.p2p.data.network.model.Options
import com.fenretia.wallet.p2p.data.network.model.PaymentInstrumentsResponse
import com.fenretia.wallet.p2p.data.network.model.S3dCredentials
import com.fenretia.wallet.p2p.data.network.model.SendMoneyFinalizeRequest
import com.fenretia.wallet.p2p.data.network.model.SendMoneyOptionsRequest
import com.fenretia.wallet.p2p.data.network.model.SendMoneyPreviewRequest
import com.fenretia.wallet.p2p.data.network.model.SendMoneyRequest
import com.fenretia.wallet.p2p.data.network.model.SendMoneyResponse
import com.fenretia.wallet.p2p.data.network.model.SendMoneySecure3dRequest
import com.fenretia.wallet.p2p.data.network.model.SendPreviewResponse
import consent.type.SendPreviewRequest
import p2p.network.api.SendMoneyApi
import java.math.BigDecimal

class SendMoneyRepository(private val sendMoneyService: SendMoneyApi) {

    // A cached response is handed out once and then discarded.
    private var optionsCache: OptionsSuccessCache? = null
    /**
     * Holds at most one stored preview response. A new successful call with cacheResponseOnSuccess
     * replaces it. It is cleared only when a matching lookup consumes it.
     */
    private var previewCache: PreviewSuccessCache? = null

    /**
     * Returns send options for a recipient and currency pair. With useCachedResponse, a stored
     * entry for the same three inputs is returned instead of calling the API.
     */
    suspend fun getOptions(recipientContact: Contact,
                           recipientCurrency: String,
                           senderCurrency: String,
                           useCachedResponse: Boolean = false,
                           cacheResponseOnSuccess: Boolean = false): Options {
        // If the stored entry does not match, it is left in place and the API is called. A stale
        // entry therefore survives until a matching lookup or a later caching call.
        if (useCachedResponse) {
            val cachedOptions = optionsCache?.getOptionsFor(recipientContact,
                                                            recipientCurrency,
                                                            senderCurrency)
            if (cachedOptions != null) {
                // Clearing before returning makes the entry single-use. A second call with
                // useCachedResponse and the same inputs goes to the network.
                optionsCache = null
                return cachedOptions
            }
        }
        // Both contact fields are passed as they are. Choosing between email and mobile number is
        // not done here.
        val optionsRequest = SendMoneyOptionsRequest(recipientContact.email,
                                                     recipientContact.mobileNumber,
                                                     recipientCurrency,
                                                     senderCurrency)
        // If this call throws, the cache assignment below never runs, so a failed request leaves
        // any earlier entry untouched.
        val opts = sendMoneyService.getSendMoneyOptions(optionsRequest)
        // Overwrites any earlier entry, even one that was never consumed.
        if (cacheResponseOnSuccess) {
            optionsCache = OptionsSuccessCache(recipientContact,
                                               recipientCurrency,
                                               senderCurrency,
                                               opts)
        }
        return opts
    }

    /**
     * Pass-through to the API. The nullable email, mobile number and requestMoneyId are forwarded
     * without checks.
     */
    suspend fun getPaymentInstruments(recipientEmail: String?,
                                      recipientMobileNumber: String?,
                                      amount: String,
                                      currency: String,
                                      requestMoneyId: String?): PaymentInstrumentsResponse {
        return sendMoneyService.getPaymentInstruments(recipientEmail,
                                                      recipientMobileNumber,
                                                      amount,
                                                      currency,
                                                      requestMoneyId)
    }

    /**
     * Follows the same single-use caching pattern as getOptions, keyed on the whole
     * SendPreviewRequest.
     */
    suspend fun getPreview(request: SendPreviewRequest,
                           useCachedResponse: Boolean = false,
                           cacheResponseOnSuccess: Boolean = false): SendPreviewResponse {
        if (useCachedResponse) {
            val cachedResponse = previewCache?.getResponseFor(request)
            if (cachedResponse != null) {
                previewCache = null
                return cachedResponse
            }
        }
        // Flattens the request into the network model, splitting recipientContact into its email
        // and mobile number.
        val previewRequest = SendMoneyPreviewRequest(request.senderAccountId,
                                                     request.recipientContact.email,
                                                     request.recipientContact.mobileNumber,
                                                     request.amount,
                                                     request.recipientCurrency,
                                                     request.hasUploadGamingPurpose,
                                                     request.paymentOption,
                                                     request.paymentInstrument,
                                                     request.previewStamp,
                                                     request.transactionPurposeKey)
        val response = sendMoneyService.getSendMoneyPreview(previewRequest)
        if (cacheResponseOnSuccess) {
            previewCache = PreviewSuccessCache(request, response)
        }
        return response
    }

    /**
     * Pass-through that fetches 3-D Secure credentials for the given amount, currency and payment
     * choice.
     */
    suspend fun getS3dCredentials(senderCurrency: String,
                                  senderAmount: BigDecimal,
                                  paymentOption: String,
                                  paymentInstrument: String,
                                  isGaming: Boolean): S3dCredentials {
        return sendMoneyService.getS3dCredentials(senderCurrency,
                                                  senderAmount,
                                                  paymentOption,
                                                  paymentInstrument,
                                                  isGaming)
    }

    /**
     * Submits the transfer directly, with no caching.
     */
    suspend fun sendMoney(request: SendMoneyRequest): SendMoneyResponse {
        return sendMoneyService.sendMoney(request)
    }

    /**
     * Forwards the finalize step for an existing slip, identified by slipId.
     */
    suspend fun finalizeSendMoney(slipId: String,
                                  request: SendMoneyFinalizeRequest): SendMoneyResponse {
        return sendMoneyService.finalizeSendMoney(slipId, request)
    }

    /**
     * Forwards a 3-D Secure authentication for the slip to the API's authenticateSecure3d
     * endpoint.
     */
    suspend fun sendMoneySecure3d(slipId: String,
                                  request: SendMoneySecure3dRequest): SendMoneyResponse {
        return sendMoneyService.authenticateSecure3d(slipId, request)
    }

    /**
     * Options entry keyed on contact equality plus both currency strings. For example, an entry
     * stored for (c, "EUR", "USD") does not match a lookup for (c, "USD", "EUR"), because the
     * currencies are compared position by position.
     */
    private data class OptionsSuccessCache(private val recipientContact: Contact,
                                           private val recipientCurrency: String,
                                           private val senderCurrency: String,
                                           private val options: Options) {

        fun getOptionsFor(recipientContact: Contact,
                          recipientCurrency: String,
                          senderCurrency: String): Options? {
            // All three must be equal for a hit; any difference returns null.
            return if (this.recipientContact == recipientContact && this.recipientCurrency == recipientCurrency && this.senderCurrency == senderCurrency) {
                options
            } else {
                null
            }
        }
    }

    /**
     * Preview entry whose match depends entirely on SendPreviewRequest's equals implementation.
     */
    private data class PreviewSuccessCache(private val request: SendPreviewRequest,
                                           private val response: SendPreviewResponse) {

        fun getResponseFor(request: SendPreviewRequest): SendPreviewResponse? {
            return if (this.request == request) {
                response
            } else {
                null
            }
        }
    }
}
