/*
 * Fixed set of payment method constants; ordinals follow declaration order, so inserting a
 * constant shifts the ordinals of all those after it.
 */
package app.feedback.domain

enum class PaymentMethod {
    VISA,
    MASTERCARD,
    PAYSAFECARD,
    BLIK,
    RAPID_TRANSFER,
    MBWAY,
    SAFETYPAY_PIX,
    LOYALTY_BONUS,
    SOFORT,
    MULTIBANCO,
    EPAY,
    EPS,
    IDEAL,
    PRZELEWY24,
    TRUSTLY,
    CVS_PHARMACY_GIFTCARD,
    DOLLAR_GENERAL_GIFTCARD,
    CARDS,
    ACCOUNT_AND_CARD,
    MY_PINS,
    PAYSAFECARD_MASTERCARD,
    PAYSAFECARD_ACCOUNT_AND_CARD,
    OTHER,
}
