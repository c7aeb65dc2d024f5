package com.fenretia.wallet.customerfeedback.domain.mapper

import app.feedback.domain.PaymentMethod

/**
 * It is used to map the payment options to the deposit subtypes.
 */
class CustomerFeedbackCsatDepositSubtypeMapper {

    /**
     * Maps the payment option to the subtype.
     *
     * @param paymentOption The payment option to map.
     * @return The matching subtype, or [PaymentMethod.OTHER] for unknown options.
     */
    fun mapPaymentOption(paymentOption: String): PaymentMethod {
        // Matching is exact and case-sensitive: "visa" or "VISA " falls through to OTHER.
        return when (paymentOption) {
            SOFORT -> PaymentMethod.SOFORT
            SAFETYPAY_PIX -> PaymentMethod.SAFETYPAY_PIX
            MASTERCARD -> PaymentMethod.MASTERCARD
            PAYSAFECARD -> PaymentMethod.PAYSAFECARD
            BLIK -> PaymentMethod.BLIK
            VISA -> PaymentMethod.VISA
            MBWAY -> PaymentMethod.MBWAY
            LOYALTY_BONUS -> PaymentMethod.LOYALTY_BONUS
            RAPID_TRANSFER -> PaymentMethod.RAPID_TRANSFER
            MULTIBANCO -> PaymentMethod.MULTIBANCO
            else -> null
        } ?: PaymentMethod.OTHER
    }

    companion object {
        /**
         * Constants representing different payment options.
         */
        private const val SOFORT = "SOFORT"
        /**
         * Each value must equal the payment option string the callers pass; here every name and
         * value are the same.
         */
        private const val SAFETYPAY_PIX = "SAFETYPAY_PIX"
        private const val MASTERCARD = "MASTERCARD"
        private const val PAYSAFECARD = "PAYSAFECARD"
        private const val BLIK = "BLIK"
        private const val VISA = "VISA"
        private const val MBWAY = "MBWAY"
        private const val LOYALTY_BONUS = "LOYALTY_BONUS"
        private const val RAPID_TRANSFER = "RAPID_TRANSFER"
        private const val MULTIBANCO = "MULTIBANCO"
    }
}
