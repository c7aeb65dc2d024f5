package com.fenretia.wallet.activation.ui.login

import app.account.storage.UserAccount
import app.auth3.ProgressErrorView
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

/**
 * View abstraction for account flow.
 *
 */
interface AccountSelectionView : ProgressErrorView {
    /**
     * Receives the single account chosen from the list given to showAccounts.
     */
    fun onAccountSelected(selectedAccount: UserAccount)

    fun showAccountSelector()

    /** Display selected user account */
    fun showAccountDetails(accountData: UserAccount)

    /** Display list of user accounts */
    fun showAccounts(userAccounts: List<UserAccount>)

    /**
     * Hands the view a deep-link configuration to act on, separately from account selection.
     */
    fun showDeepLinkConfiguration(uriDeepLinkConfiguration: UriDeepLinkConfiguration)
}
