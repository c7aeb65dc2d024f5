/*
 * A feature-flag client: suspend calls to initialize and refresh, an initialized check, a flag
 * check, and typed lookups of one variable within a named feature.
 */
package app.featureflags

interface FeatureClient {
    suspend fun initialize()
    fun isInitialized(): Boolean
    suspend fun refresh()

    fun isFeatureEnabled(featureKey: String): Boolean

    fun getStringVariable(
        featureKey: String,
        variableKey: String
    ): String

    fun getIntVariable(
        featureKey: String,
        variableKey: String
    ): Int

    fun getBooleanVariable(
        featureKey: String,
        variableKey: String
    ): Boolean
}
