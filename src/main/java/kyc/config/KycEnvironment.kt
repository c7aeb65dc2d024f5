/*
 * Holds the base URL for each KYC environment, visible only within the module.
 */
package kyc.config

enum class KycEnvironment(internal val baseUrl: String) {
    PRODUCTION("https://kyc.wallet.example"),
    STAGING("https://kyc-staging.wallet.example"),
    DEV("https://kyc-dev.wallet.example")
}
