/*
 * Bundles a device id, a brand and an optional consent provider, comparing, hashing and printing
 * by all three.
 */
package app.analytics.events

import com.fenretia.wallet.business.events.model.Event

class UsageEventTrackerConfiguration(
    val deviceId: String,
    val brand: Event.BrandEnum,
    val consentProvider: ConsentProvider?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsageEventTrackerConfiguration) return false
        if (deviceId != other.deviceId) return false
        if (brand != other.brand) return false
        // The consent provider is compared through its own equals; two nulls count as equal.
        return consentProvider == other.consentProvider
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + brand.hashCode()
        // A null consent provider hashes as 0, keeping hashCode consistent with the null case in
        // equals.
        result = 31 * result + (consentProvider?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UsageEventTrackerConfiguration(deviceId=$deviceId, brand=$brand, consentProvider=$consentProvider)"
    }
}
