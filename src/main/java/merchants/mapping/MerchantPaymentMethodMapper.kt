/*
 * Parses a payment method name into PaymentMethod by exact, case-sensitive constant name.
 */
package merchants.mapping

import merchant.PaymentMethod

internal class MerchantPaymentMethodMapper {

    fun mapPaymentMethod(paymentMethod: String): PaymentMethod {
        try {
            return PaymentMethod.valueOf(paymentMethod)
        } catch (exception: IllegalArgumentException) {
            // Unrecognised values fall back to UNKNOWN below
        }
        // This line runs only when valueOf threw, so any unrecognised name yields UNKNOWN.
        return PaymentMethod.UNKNOWN
    }
}
