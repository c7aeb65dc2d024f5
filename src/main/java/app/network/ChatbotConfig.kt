/*
 * Bundles network, application, token callback and nullable feature flag settings for the chatbot.
 */
package app.network

data class ChatbotConfig(
    val networkConfig: NetworkConfig,
    val applicationConfig: ApplicationConfig,
    val authTokenCallbackConfig: AuthTokenCallbackConfig,
    val featureFlagConfig: MiawConfig?
)
