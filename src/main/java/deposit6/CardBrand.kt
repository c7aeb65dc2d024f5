/*
 * Enumerates the card brand constants, with UNKNOWN declared last after DISCOVER.
 */
package deposit6

enum class CardBrand {
    AMEX,
    CARTEBLEUE,
    DINERS,
    JCB,
    LASER,
    MAESTRO,
    MASTERCARD,
    MC,
    NET_PLUS_CARD,
    NETELLER,
    SKRILL_CARD,
    SKRILL_CARD_ATM,
    SKRILL_CARD_POS,
    VISA,
    VISA_E,
    DISCOVER,
    UNKNOWN
}
