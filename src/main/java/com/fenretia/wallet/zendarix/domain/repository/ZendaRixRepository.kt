/*
 * Loads what a payment confirmation screen needs and confirms the chosen payment, using the
 * payment API for the network calls and the injected mappers to turn its responses into app
 * models. The preview path sends two requests at once and merges their results, handing the
 * session's feature flags to each payment-option mapping. The confirm path sends one request with
 * two client headers taken from the usage tracker. No state is kept between calls.
 */
package com.fenretia.wallet.zendarix.domain.repository

import app.checkout.api.PaymentApi
import app.payment.confirmation.BalanceKind
import app.payment.confirmation.ConfirmationPreviewData
import app.payment.confirmation.PaymentConfirmation
import checkout.mapper.ConfirmPaymentResponseMapper
import checkout.mapper.SessionDataMapper
import checkoutmapper.ZendaRixPaymentOptionMapper
import com.fenretia.wallet.business.events.UsageEventTracker
import com.fenretia.wallet.zendarix.data.network.model.ConfirmPaymentRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ZendaRixRepository(
    private val usageTracker: UsageEventTracker,
    private val zendaRixService: PaymentApi,
    private val paymentSessionDataMapper: SessionDataMapper,
    private val zendaRixPaymentOptionMapper: ZendaRixPaymentOptionMapper,
    private val confirmPaymentResponseMapper: ConfirmPaymentResponseMapper,
) {
    companion object {
        private const val HEADER_SESSION_TIMESTAMP = "CLIENT-SESSION-TIMESTAMP"
        private const val HEADER_INSTANCE_ID = "CLIENT-INSTANCE-ID"
    }

    // Session data and payment options are requested concurrently.
    suspend fun getConfirmationPreview(paymentSessionId: String): ConfirmationPreviewData = coroutineScope {
        val sessionData = async {
            zendaRixService.getSessionData(paymentSessionId)
        }
        val paymentOptions = async {
            zendaRixService.getPaymentOptions(paymentSessionId)
        }

        // Session data is awaited and mapped first because its feature flags are needed to map
        // every payment option. If either request fails, coroutineScope cancels the other and
        // rethrows the failure.
        val paymentSessionData = paymentSessionDataMapper.map(sessionData.await())
        val zendaRixPaymentOptions = paymentOptions.await()
        ConfirmationPreviewData(
            paymentSessionData.paymentData,
            paymentSessionData.paymentDetails,
            zendaRixPaymentOptions.map {
                zendaRixPaymentOptionMapper.map(
                    it,
                    paymentSessionData.featureFlags
                )
            },
            paymentSessionData.ipCountry,
            paymentSessionData.merchantData,
            paymentSessionData.featureFlags
        )
    }

    suspend fun confirmPayment(
        paymentSessionId: String,
        paymentOption: BalanceKind,
        paymentInstrumentId: Long,
    ): PaymentConfirmation {
        // A single call with no retry. The response goes straight to the mapper.
        val confirmPaymentResponse = zendaRixService.confirmPayment(
            headers = buildHeaders(),
            paymentData = ConfirmPaymentRequest(paymentSessionId, paymentOption, paymentInstrumentId),
        )
        return confirmPaymentResponseMapper.map(confirmPaymentResponse)
    }

    /**
     * Both values are read from the tracker again on each confirmation. The timestamp header
     * carries the tracker's session id converted to text.
     */
    private fun buildHeaders() =
        mapOf(
            HEADER_SESSION_TIMESTAMP to usageTracker.getSessionId().toString(),
            HEADER_INSTANCE_ID to usageTracker.getConfigurationId()
        )
}
