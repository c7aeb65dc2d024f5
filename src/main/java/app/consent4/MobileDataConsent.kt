/*
 * Three mobile data usage consent kinds, each paired with a fixed string key.
 */
package app.consent4

enum class MobileDataConsent(val key: String) {
    MOBILE_DATA_USAGE_CONSENT_PERFORMANCE("mobileDataUsageConsentPerformance"),
    MOBILE_DATA_USAGE_CONSENT_ANALYTICS("mobileDataUsageConsentAnalytics"),
    MOBILE_DATA_USAGE_CONSENT_TARGETING("mobileDataUsageConsentTargeting")
}
