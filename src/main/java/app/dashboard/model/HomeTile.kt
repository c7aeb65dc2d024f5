/*
 * Declares the kinds of home dashboard tile as plain constants, with UNKNOWN last.
 */
package app.dashboard.model

enum class HomeTile {
    KYC,
    REQUEST_MONEY,
    PROMO_CARDS,
    MERCHANT,
    SPORTS_CORNER,
    PROMOTIONS_DISABLED,
    KNECT,
    TRN_HISTORY,
    CRYPTO,
    PROMOTION_CALENDAR,
    REFER_A_FRIEND,
    PROMO_GAME,
    ANALYTICAL_TOOL,
    UNKNOWN
}
