package com.fenretia.wallet.customerfeedback.internal.data.network.mapper

import app.feedback.domain.PaymentMethod

/**
 * It is used to map the [PaymentMethod] to an internal API subtype name.
 */
internal class CsatDepositSurveySubtypeMapper {

    /**
     * Maps a [PaymentMethod] to the corresponding API subtype name.
     * @param subtype The [PaymentMethod] to be mapped.
     * @return The subtype name as a [String].
     */
    fun mapSubtypeToName(subtype: PaymentMethod): String {
        // There is no else branch, so a new PaymentMethod entry fails to compile here until it is
        // given a name.
        return when (subtype) {
            // Each name equals its enum entry. The domain mapper produces only ten of these
            // entries plus OTHER; the rest are mapped but never reached from there.
            PaymentMethod.VISA -> "VISA"
            PaymentMethod.MASTERCARD -> "MASTERCARD"
            PaymentMethod.PAYSAFECARD -> "PAYSAFECARD"
            PaymentMethod.BLIK -> "BLIK"
            PaymentMethod.RAPID_TRANSFER -> "RAPID_TRANSFER"
            PaymentMethod.MBWAY -> "MBWAY"
            PaymentMethod.SAFETYPAY_PIX -> "SAFETYPAY_PIX"
            PaymentMethod.LOYALTY_BONUS -> "LOYALTY_BONUS"
            PaymentMethod.SOFORT -> "SOFORT"
            PaymentMethod.MULTIBANCO -> "MULTIBANCO"
            PaymentMethod.EPAY -> "EPAY"
            PaymentMethod.EPS -> "EPS"
            PaymentMethod.IDEAL -> "IDEAL"
            PaymentMethod.PRZELEWY24 -> "PRZELEWY24"
            PaymentMethod.TRUSTLY -> "TRUSTLY"
            PaymentMethod.CVS_PHARMACY_GIFTCARD -> "CVS_PHARMACY_GIFTCARD"
            PaymentMethod.DOLLAR_GENERAL_GIFTCARD -> "DOLLAR_GENERAL_GIFTCARD"
            PaymentMethod.CARDS -> "CARDS"
            PaymentMethod.ACCOUNT_AND_CARD -> "ACCOUNT_AND_CARD"
            PaymentMethod.MY_PINS -> "MY_PINS"
            PaymentMethod.PAYSAFECARD_MASTERCARD -> "PAYSAFECARD_MASTERCARD"
            PaymentMethod.PAYSAFECARD_ACCOUNT_AND_CARD -> "PAYSAFECARD_ACCOUNT_AND_CARD"
            PaymentMethod.OTHER -> "OTHER"
        }
    }

    companion object
}
