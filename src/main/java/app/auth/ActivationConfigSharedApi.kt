package app.auth

/**
 * Activation's remote configuration as other features see it: copies the TMX and session-warning
 * values into local storage so they stay fixed until the next copy.
 */
interface ActivationConfigSharedApi {
    fun cacheTmxConfig()

    fun cacheSessionExpirationWarningConfig()
}
