/*
 * Lists promotional card kinds, including an UNKNOWN constant.
 */
package app.card.types

enum class PromoCardType {
    PROMO_PREPAID_CARD_ACTIVATE,
    PROMO_PREPAID_CARD,
    UNKNOWN
}
