/*
 * Parses an optional string into a CheckoutType and returns null both when it is absent and when
 * it names no constant.
 */
package checkout.mapper

import app.payment.confirmation.CheckoutType

class SuggestedPaymentFlowMapper {

    fun map(response: String?): CheckoutType? {
        if (response == null) {
            return null
        }
        return try {
            CheckoutType.valueOf(response)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
