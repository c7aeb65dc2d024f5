/*
 * Stores the access token, its expiry time and the refresh token. Each property is a delegate
 * bound to secureStore under its own tag key, with a null default. Reads and writes go through
 * that store rather than a field.
 */
package com.fenretia.wallet.activation.domain.repository

import com.fenretia.wallet.security.securestore.SecureStore
import securestore.longProperty
import securestore.stringProperty

class TokenProvider(secureStore: SecureStore) {

    var accessToken: String? by stringProperty(secureStore, ACCESS_TOKEN_TAG, null)

    var accessTokenExpiryTime: Long? by longProperty(secureStore, ACCESS_TOKEN_EXPIRY_TIME_TAG, null)

    var refreshToken: String? by stringProperty(secureStore, REFRESH_TOKEN_TAG, null)

    /**
     * Assigns null to all three properties, so each delegate writes null under its tag.
     */
    fun clearTokens() {
        accessToken = null
        accessTokenExpiryTime = null
        refreshToken = null
    }

    companion object {
        private const val ACCESS_TOKEN_TAG = "access_token"
        private const val ACCESS_TOKEN_EXPIRY_TIME_TAG = "access_token_expiry_time"
        private const val REFRESH_TOKEN_TAG = "refresh_token"
    }
}
