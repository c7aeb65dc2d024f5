/*
 * Enumerates the two kinds of deposit banner that a DepositBannerUiModel can carry.
 */
package deposit.banner

enum class DepositBannerType {
    PLAID_CARD, NON_GAMBLING_COUNTRY_CARD
}
