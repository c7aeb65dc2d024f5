/*
 * Picks the FAQ service on each call: the token service when a session token is present, else the
 * public one. A FaqApi fetched before a login or logout keeps its old choice.
 */
package app.faq2

import app.auth.SessionTokenProvider
import com.fenretia.wallet.helpcenter.data.network.FaqPublicService
import com.fenretia.wallet.helpcenter.data.network.FaqTokenService

class FaqApiProvider(
    private val authenticationFacade: SessionTokenProvider,
    private val faqServicePublicServiceInterface: FaqPublicService,
    private val faqTokenServiceInterface: FaqTokenService
) {

    fun getService(): FaqApi {
        // A null, empty or whitespace-only token counts as logged out.
        val isUserLoggedIn = authenticationFacade.getSessionToken().isNullOrBlank().not()

        return if (isUserLoggedIn) {
            faqTokenServiceInterface
        } else {
            faqServicePublicServiceInterface
        }
    }
}
