/*
 * Turns a raw variant string into a Variant.
 */
package merchant.analytics

import merchant.Variant

class MerchantAnalyticsVariantMapper {

    fun parseVariant(variant: String?) = try {
        // Null and unmatched names both end as UNKNOWN.
        Variant.valueOf(variant ?: Variant.UNKNOWN.name)
    } catch (e: IllegalArgumentException) {
        Variant.UNKNOWN
    }
}
