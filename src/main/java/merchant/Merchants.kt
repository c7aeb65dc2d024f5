/*
 * Pairs the merchant list with its analytics context, which is declared non-null.
 */
package merchant

data class Merchants(
        val merchants: List<Merchant>,
        val analytics: MerchantAnalytics
)
