/*
 * Maps an environment name to a KycEnvironment; any name other than "integration" or "staging",
 * including the default, gives PRODUCTION.
 */
package app.config

import kyc.config.KycEnvironment

class EnvironmentConfig(
    private val environmentName: String = "production",
) {
    fun resolveEnvironment(): KycEnvironment =
        when (environmentName) {
            "integration" -> KycEnvironment.DEV
            "staging" -> KycEnvironment.STAGING
            else -> KycEnvironment.PRODUCTION
        }
}
