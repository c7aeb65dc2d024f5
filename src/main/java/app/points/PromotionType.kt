/*
 * Enumerates the kinds of promotion, with UNKNOWN as the default that PromotionAction uses.
 */
package app.points

enum class PromotionType {
    CRYPTOEXCHANGE,
    CRYPTOSEND,
    WITHDRAWAL,
    DEPOSIT,
    SENDMONEY,
    EXTERNAL_PROMOTION,
    PREPAID,
    MISSION,
    INTERNAL_WEBVIEW_PROMOTION,
    INTERNAL_WEBVIEW_SESSION_PROMOTION,
    UNKNOWN
}
