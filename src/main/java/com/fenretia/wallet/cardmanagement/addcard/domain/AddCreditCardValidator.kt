package com.fenretia.wallet.cardmanagement.addcard.domain

import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType

/**
 * The Add Credit Card validator class is responsible for implementing all of the required
 * validations needed to apply rules and guidelines for a possible new credit card addition.
 */
internal class AddCreditCardValidator {
    companion object {
        const val CVV_AMEX_LEN = 4
        const val CVV_DEFAULT_LEN = 3
    }

    /**
     * Never returns null; null input becomes "". Only plain spaces are removed, e.g. "4111 1111"
     * gives "41111111".
     */
    fun removeSpaces(cardNumber: String?): String {
        return cardNumber?.replace(" ", "") ?: ""
    }

    /**
     * AMEX takes 4 digits; every other CardType takes 3.
     */
    fun getCvvLength(cardType: CardType): Int =
        if (cardType == CardType.AMEX) {
            CVV_AMEX_LEN
        } else {
            CVV_DEFAULT_LEN
        }

    fun isCardNumberEmpty(cardNumber: String?): Boolean {
        return cardNumber.isNullOrEmpty()
    }

    /**
     * Four characters or fewer count as partial, including an empty string: "1234" is partial,
     * "12345" is not.
     */
    fun isPartialCardNumber(cardNumber: String): Boolean {
        return cardNumber.length <= 4
    }

    /**
     * Checks if the provided CVV is of the registered length based on the given [CardType].
     * @param cvvCode , CVV, cannot be empty and needs to match the corresponding [CardType] length.
     * @param cardType , the card scheme, can be [CardType.AMEX] or other.
     *
     * @return _true_ if the provided CVV is of the correct size; _false_, otherwise.
     */
    fun isValidCvv(cvvCode: String?, cardType: CardType): Boolean =
        !cvvCode.isNullOrEmpty() && cvvCode.length == getCvvLength(cardType)
}
