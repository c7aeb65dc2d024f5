package com.fenretia

import app.api2.Environment2

/**
 * Stand-in for the card 3-D Secure library's API client and its builder DSL (b_2.a), under the short names the app's
 * ThreeDSecureFactory calls: the client keeps the credentials and environment it is built with.
 */
class FenretiaApiClient(
    val apiKey: String,
    val apiSecret: String,
    val accountId: String,
    val environment: Environment2,
    val isLoggingEnabled: Boolean
) {
    class a_2 {
        private var apiKey = ""
        private var apiSecret = ""
        private var accountId = ""
        private var environment = Environment2.LIVE
        private var isLoggingEnabled = false

        fun g(apiKey: String) { this.apiKey = apiKey }
        fun h(apiSecret: String) { this.apiSecret = apiSecret }
        fun f(accountId: String) { this.accountId = accountId }
        fun i(environment: Environment2) { this.environment = environment }
        fun j(isLoggingEnabled: Boolean) { this.isLoggingEnabled = isLoggingEnabled }

        fun build() = FenretiaApiClient(apiKey, apiSecret, accountId, environment, isLoggingEnabled)
    }
}

object b_2 {
    fun a(block: FenretiaApiClient.a_2.() -> Unit): FenretiaApiClient = FenretiaApiClient.a_2().apply(block).build()
}
