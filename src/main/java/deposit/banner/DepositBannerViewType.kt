/*
 * Lists the two visual styles, warning or promo, that a deposit banner can take.
 */
package deposit.banner

enum class DepositBannerViewType {
    WARNING, PROMO
}
