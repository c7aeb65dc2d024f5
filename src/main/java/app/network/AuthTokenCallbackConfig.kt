/*
 * Two ways to supply auth token callbacks: a public multi-token form with an optional second
 * suspend callback, and an internal single-token form.
 */
package app.network

import app.chat.res.OperationResult

sealed class AuthTokenCallbackConfig {

    data class MultiToken(
        val getAuthToken: suspend () -> String,
        val getAdditionalAuthToken: (suspend (Boolean) -> OperationResult)? = null
    ): AuthTokenCallbackConfig()

    /**
     * Its Boolean-taking callback is a var, so it can be replaced after construction.
     */
    internal data class SingleToken(
        var getAuthToken: suspend (Boolean) -> OperationResult
    ): AuthTokenCallbackConfig()
}
