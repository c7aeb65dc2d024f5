package com.fenretia.wallet.activation.ui.login

import app.account.storage.UserAccount
import android.content.Context
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import app.mvp.MvpPresenter

interface AccountManagementContract : MvpPresenter<AccountSelectionView> {

    fun navigateToAccount(userAccount: UserAccount)

    fun loadUserAccounts()

    fun onUserAccountSelected(
        context: Context,
        userAccount: UserAccount
    )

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
