/*
 * Picks where a deep link should lead based on whether stored accounts exist and whether an
 * authentication token is present. Accounts are loaded asynchronously, and the decision is made
 * only in the success callback, after the URI has been turned into a configuration. On failure, an
 * error is reported and the view is told nothing.
 */
package com.solvibex.skrillpayments.v2.ui.deeplink

import android.net.Uri
import accounts.AccountCallback
import accounts.AccountDataRepository
import authentication.AuthenticationTokenInteractor
import com.fenretia.wallet.base.ui.BasePresenter
import deeplinkdispatch.DeepLinkConfigurationExtractor
import deeplinkdispatch.UriDeepLinkDispatcherPresenterContract
import deeplinkdispatch.UriDeepLinkDispatcherView
import app.auth3.ModelProvider as PresenterFacade

class UriDeepLinkDispatcherPresenter(
    presenterFacade: PresenterFacade,
    private val accountDataRepository: AccountDataRepository,
    private val authenticationTokenInteractor: AuthenticationTokenInteractor,
    private val deepLinkConfigurationExtractor: DeepLinkConfigurationExtractor
) : BasePresenter<UriDeepLinkDispatcherView>(presenterFacade), UriDeepLinkDispatcherPresenterContract {

    override fun handleUri(uri: Uri) {
        accountDataRepository.loadAccounts(object : AccountCallback {
            override fun onSuccess() {
                val hasAccounts = accountDataRepository.getAccounts().isNotEmpty()
                val hasAuthToken = authenticationTokenInteractor.hasAuthenticationToken()
                val configuration = deepLinkConfigurationExtractor.extract(uri)

                // If accounts exist, an auth token sends the link to account login and no token
                // sends it through the router. With no accounts, password login is used whether or
                // not a token exists.
                if (hasAccounts && hasAuthToken) {
                    applyOnView { navigateToAccountLogin(configuration) }
                } else if (hasAccounts && !hasAuthToken) {
                    applyOnView { navigateViaRouter(configuration) }
                } else {
                    applyOnView { navigateToPasswordLogin(configuration) }
                }
            }

            override fun onFailure(reason: AccountCallback.AccountCreationFailureReason) {
                // No navigate call is made here, so the dispatcher screen is left in place.
                getErrorReporter().report(IllegalStateException("Could not load accounts from repository."))
            }
        })
    }
}
