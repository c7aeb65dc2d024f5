/*
 * Holds request headers for authentication token calls.
 */
package com.fenretia.wallet.activation.domain.repository.model

/**
 * The constructor is private, so instances come only from Builder.build().
 */
data class AuthenticationTokenHeadersConfiguration private constructor(
    val headers: Map<String, String>
) {
    class Builder {
        private val headers = mutableMapOf<String, String>()

        /**
         * A null value leaves the map as it was. A repeated call replaces the earlier value for
         * the same key.
         */
        fun setRecaptchaResponse(value: String?) = apply {
            value?.let { headers["X-RECAPTCHA-RESPONSE"] = it }
        }

        fun setIntegrityToken(value: String?) = apply {
            value?.let { headers["X-ANDROID-INTEGRITY-TOKEN"] = it }
        }

        fun build() = AuthenticationTokenHeadersConfiguration(headers)

        companion object
    }
}
