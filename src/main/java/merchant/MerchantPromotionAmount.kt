/*
 * Holds one promotion amount; both currency and value are nullable strings, so readers must handle
 * their absence.
 */
package merchant

data class MerchantPromotionAmount (
    val currency: String?,
    val value: String?
)
