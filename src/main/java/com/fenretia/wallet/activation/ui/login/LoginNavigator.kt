/*
 * Declares two presenter contracts, one for the login screen, bound to LoginView and also
 * receiving login events, and one for account selection, bound to AccountSelectionView. Only
 * signatures appear here, so what each call does and the order of calls rest with the
 * implementations.
 */
package com.fenretia.wallet.activation.ui.login

import android.content.Context
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import app.mvp.MvpPresenter
import activation.sca.ScaResult
import signup.ObroViaOutcome
import app.account.storage.UserAccount

interface LoginNavigator : MvpPresenter<LoginView>, LoginEventListener {
    fun showResult(result: ObroViaOutcome)
    fun showSource(source: String?)
    fun handleRegistrationResult(result: ScaResult, isNewRegistration: Boolean)
    fun launchRedirect(context: Context, isNewRegistration: Boolean, redirectId: String?)
    fun showRetry()
    fun hideKeyboard()
    fun showEmailRegistrationConflict(email: String?, isRegistrationConflict: Boolean, isPasswordVerification: Boolean)
    /**
     * Takes the raw result code, with the redirect id and deep-link configuration, both of which
     * may be null.
     */
    fun handleDeepLinkResult(
        resultCode: Int,
        redirectId: String?,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration?,
    )
}

interface AccountManagementContract : MvpPresenter<AccountSelectionView> {

    fun navigateToAccount(userAccount: UserAccount)

    fun loadUserAccounts()

    fun onUserAccountSelected(
        context: Context,
        userAccount: UserAccount
    )

    /**
     * Deleting an account takes the nullable deep-link configuration along with the account.
     */
    fun onDeleteConfirmed(
        context: Context,
        accountData: UserAccount,
        configuration: UriDeepLinkConfiguration?
    )

    fun onAddAccountClicked(
        context: Context,
        configuration: UriDeepLinkConfiguration?
    )
}
