/*
 * Decides whether the access token needs refreshing and how long it stays valid. It compares the
 * token's expiry, in seconds, with the clock, in milliseconds, and applies a remote-configured
 * early-refresh margin.
 */
package com.fenretia.wallet.activation.domain.interactor

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import session.Clock
import session.SessionStorage
@Suppress("MagicNumber")
class AuthenticationTokenInteractor(
    private val currentTimeProvider: Clock,
    private val tokenProvider: TokenProvider,
    private val session: SessionStorage,
    activationRemoteConfig: ActivationRemoteConfig,
) {
    /**
     * The margin is read once, at construction. For example, 60 seconds becomes 60000 ms, so the
     * token counts as expired one minute before its real expiry.
     */
    private val refreshThresholdMillis: Long =
        activationRemoteConfig.getSessionExpirationWarningSeconds().toLong() * 1000

    val hasNoSession: Boolean
        get() = NO_CUSTOMER == session.getLastSyncTime()

    private val isTokenExpired: Boolean
        get() {
            // A missing token or a missing expiry counts as expired, because the let result is
            // then null rather than true.
            if (
                (tokenProvider.accessToken == null) ||
                tokenProvider.accessTokenExpiryTime?.let {
                    it * 1000 - refreshThresholdMillis > currentTimeProvider.getCurrentTimeMillis()
                } != true
            ) {
                return true
            }

            return false
        }

    fun shouldRefreshToken(): Boolean {
        return isTokenExpired || hasNoSession
    }

    fun getRemainingTokenLifetime(): Long {
        // A missing expiry and an expiry already passed both give 0. For example, an expiry of
        // 1000 s at a clock time of 999500 ms gives 500.
        return maxOf(0, tokenProvider.accessTokenExpiryTime?.let { it * 1000 - currentTimeProvider.getCurrentTimeMillis() } ?: 0)
    }

    companion object {
        @VisibleForTesting
        const val NO_CUSTOMER = 0L
    }
}
