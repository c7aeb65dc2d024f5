package app.points

/**
 * Purchase categories for points redemption.
 */
enum class PurchaseCategory {
    BALANCE_CREDIT,
    CRYPTO_BITCOIN,
    CRYPTO_ETHEREUM,
    RC_GIFT_CARDS,
    MERCHANT_GAMBLING,
    SWEEPSTAKES,
    MERCHANT_REGULAR,
    /**
     * UNKNOWN is the default groupId of PurchaseItemGroup.
     */
    UNKNOWN
}
