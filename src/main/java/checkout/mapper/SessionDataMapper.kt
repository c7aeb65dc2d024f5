/*
 * Assembles a PaymentSessionData from a SessionDataResponse. Payment fields are copied or parsed
 * here, while payment details and merchant data go through PaymentDetailsMapper and
 * MerchantResponseMapper. Status, error code and disclaimer key strings become enums with an
 * UNKNOWN fallback, and missing lists become empty lists, so an unknown value never makes parsing
 * throw.
 */
package checkout.mapper

import app.payment.confirmation.FeatureFlags
import app.payment.confirmation.MerchantDisclaimer
import app.payment.confirmation.PaymentData
import app.payment.confirmation.PaymentErrorCode
import app.payment.confirmation.PaymentSessionData
import app.payment.confirmation.ProcessingStatus
import app.payment.confirmation.RenneNixFailure
import com.fenretia.wallet.zendarix.data.network.model.SessionDataResponse

class SessionDataMapper(
    private val paymentDetailsResponseMapper: PaymentDetailsMapper,
    private val merchantDataResponseMapper: MerchantResponseMapper
) {

    internal fun map(sessionData: SessionDataResponse): PaymentSessionData {
        val paymentData = sessionData.paymentData
        // merchantData may be null, and then merchantName is null and acceptPurposes is empty.
        // merchantId is still read from paymentSessionData.merchant, the same object
        // MerchantResponseMapper receives.
        val merchantData = paymentData.merchantData

        // A null disclaimer stays null in the result, a null paymentDetails list is mapped as
        // empty, and featureFlags carries only mobileCheckoutPhase2.
        return PaymentSessionData(
            paymentData = PaymentData(
                merchantName = merchantData?.merchantName,
                merchantId = sessionData.paymentSessionData.merchant.merchantId,
                merchantLogoUrl = merchantData?.logoUrl ?: "",
                amount = paymentData.amount,
                currency = paymentData.currency,
                expirationTimestamp = paymentData.expirationTimestamp.timeInMillis,
                status = paymentData.status?.let {
                    // Same fallback as ConfirmPaymentResponseMapper: a null status, or one that
                    // names no ProcessingStatus constant, gives UNKNOWN.
                    try {
                        ProcessingStatus.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        ProcessingStatus.UNKNOWN
                    }
                } ?: ProcessingStatus.UNKNOWN,
                errorCode = paymentData.errorCode?.let {
                    // errorCode follows the same rule, so a null or unmatched string becomes
                    // PaymentErrorCode.UNKNOWN.
                    try {
                        PaymentErrorCode.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        PaymentErrorCode.UNKNOWN
                    }
                } ?: PaymentErrorCode.UNKNOWN,
                acceptPurposes = merchantData?.acceptPurposes ?: emptyList(),
                disclaimer = paymentData.disclaimer?.let { disclaimer ->
                    MerchantDisclaimer(
                        key = disclaimer.key?.let {
                            // A null disclaimer key, or one with no matching constant, gives
                            // RenneNixFailure.UNKNOWN.
                            try {
                                RenneNixFailure.valueOf(it)
                            } catch (e: IllegalArgumentException) {
                                RenneNixFailure.UNKNOWN
                            }
                        } ?: RenneNixFailure.UNKNOWN,
                        currency = disclaimer.currency,
                    )
                },
            ),
            paymentDetails = paymentDetailsResponseMapper.map(
                paymentDetails = paymentData.paymentDetails ?: emptyList()
            ),
            ipCountry = sessionData.paymentSessionData.ipCountry,
            merchantData = merchantDataResponseMapper.map(sessionData.paymentSessionData.merchant),
            featureFlags = FeatureFlags(
                mobileCheckoutPhase2 = sessionData.featureFlags.mobileCheckoutPhase2
            )
        )
    }
}
