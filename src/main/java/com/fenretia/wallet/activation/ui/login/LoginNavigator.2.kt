package com.fenretia.wallet.activation.ui.login

import account.UserAccount
import android.content.Context
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import app.mvp.MvpPresenter

interface LoginNavigator : MvpPresenter {

    fun navigateToAccount(userAccount: UserAccount)

    fun navigateToLogin()

    fun navigateToDashboard(
        context: Context,
        userAccount: UserAccount
    )

    fun navigateWithAccount(
        context: Context,
        accountData: UserAccount,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration?
    )

    fun openDeepLink(
        context: Context,
        uriDeepLinkConfiguration: UriDeepLinkConfiguration?
    )
}
