/*
 * Lists promotion kinds, which the name prefixes group into deposit, sign-up and trading offers,
 * with UNKNOWN as a separate entry. MerchantPromotion holds one of these as a nullable value.
 */
package merchant

enum class PromotionType {
    DEPOSIT,

    DEPOSIT_SPINS,

    DEPOSIT_PERCENT_BONUS,

    DEPOSIT_PERCENT_BONUS_SPINS,

    SIGN_UP,

    SIGN_UP_SPINS,

    SIGN_UP_PERCENT_BONUS_GC_SC,

    SIGN_UP_GC_SC,

    SIGN_UP_PERCENT_BONUS,

    SIGN_UP_PERCENT_BONUS_SPINS,

    TRADING_DEMO_ACCOUNT,

    TRADING_ASSETS,

    TRADING_FOREX,

    UNKNOWN
}
