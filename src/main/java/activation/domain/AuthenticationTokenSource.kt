/*
 * Adapts TokenProvider to SessionTokenProvider: every session token request reads the provider's
 * access token at call time, so a null token passes straight through to the caller.
 */
package activation.domain

import app.auth.SessionTokenProvider
import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor
import com.fenretia.wallet.activation.domain.repository.TokenProvider

class AuthenticationTokenSource(
    private val authenticationTokenInteractor: AuthenticationTokenInteractor,
    private val tokenProvider: TokenProvider,
) : SessionTokenProvider {

    override fun getSessionToken(): String? = tokenProvider.accessToken
}
