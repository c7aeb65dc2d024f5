/*
 * Presenter for the account selection screen: it lists the stored user accounts, lets the user add
 * or switch accounts, and deletes accounts. Each action starts a coroutine with launch and wraps
 * its calls in runCatching. Results reach the view through applyOnView, and failures go to
 * handleError. Adding, switching and deleting all clear the session and tokens before the view
 * moves on. Deleting also removes the biometric key and the Smart Lock credential, then either
 * shows the remaining accounts or resets the customer id to -1 and falls back to the deep link or
 * the account selector.
 */
package com.fenretia.wallet.activation.ui.login

import app.account.storage.UserAccount
import app.activation.repository.UserAccountRepository
import android.content.Context
import com.fenretia.wallet.activation.data.util.GoogleSmartLockAndroidHelper
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import app.auth.CustomerRepository
import app.customer.push.PushNotificationManager
import app.auth3.ModelProvider
import cylanix.SecurePromptManager
import session.SessionStorage
import session.WalletAccountRepository

class AccountManagementPresenter(
    presenterFacade: ModelProvider,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val googleSmartLock: GoogleSmartLockAndroidHelper,
    private val customerSharedApi: CustomerRepository,
    private val sessionStorage: SessionStorage,
    private val tokenProvider: TokenProvider,
    private val notificationsSharedApi: PushNotificationManager,
    private val biometrics: SecurePromptManager,
    private val userAccountRepository: UserAccountRepository
) : BasePresenter<AccountSelectionView>(presenterFacade), AccountManagementContract {

    override fun loadUserAccounts() {
        launch {
            runCatching {
                userAccountRepository.getAllUserAccounts()
            }.onSuccess { userAccounts ->
                applyOnView {
                    showAccounts(userAccounts)
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    /**
     * The session and tokens are cleared only after auto sign-in is disabled; if disabling throws,
     * the session is kept and handleError runs instead.
     */
    override fun onAddAccountClicked(context: Context, configuration: UriDeepLinkConfiguration?) {
        launch {
            runCatching {
                googleSmartLock.disableAutoSignIn2(context)
            }.onSuccess {
                sessionStorage.clearSession()
                tokenProvider.clearTokens()
                applyDeepLink(configuration)
            }.onFailure {
                handleError(it)
            }
        }
    }

    override fun navigateToAccount(userAccount: UserAccount) = applyOnView { showAccountDetails(userAccount) }

    /**
     * The view is told of the selection only after clearUserData has cleared the session, hidden
     * progress and set the saved wallet account to null.
     */
    override fun onUserAccountSelected(context: Context, userAccount: UserAccount) {
        launch {
            runCatching {
                googleSmartLock.disableAutoSignIn2(context)
            }.onSuccess {
                clearUserData()
                applyOnView { onAccountSelected(userAccount) }
            }.onFailure {
                handleError(it)
            }
        }
    }

    override fun onDeleteConfirmed(
        context: Context,
        accountData: UserAccount,
        configuration: UriDeepLinkConfiguration?
    ) {
        launch {
            runCatching {
                // performDelete is not suspending and starts its own coroutine, so the push token
                // step below does not wait for the account deletion. A failure inside that
                // coroutine goes to its own handleError, not the one here.
                googleSmartLock.deleteCredential(context, accountData.email)
                performDelete(accountData, configuration)
                deletePushNotificationToken(accountData.customerId.toString())
            }.onFailure {
                handleError(it)
            }
        }
    }

    /**
     * Saving a null wallet account is wrapped in runCatching, so a failure there is dropped and
     * does not reach the caller's onFailure.
     */
    private suspend fun clearUserData() {
        sessionStorage.clearSession()
        tokenProvider.clearTokens()
        applyOnView { hideProgress() }
        runCatching { currentWalletAccountRepository.saveWalletAccount(null) }
    }

    /**
     * This runs only when the notification manager returns a customer id. registerDevice gets the
     * deleted account's id and that stored id, and the listener is unregistered only if the call
     * succeeds.
     */
    private fun deletePushNotificationToken(customerId: String) {
        notificationsSharedApi.getCustomerId()?.let { notificationCustomerId ->
            launch {
                runCatching { notificationsSharedApi.registerDevice(customerId, notificationCustomerId) }
                    .onSuccess { notificationsSharedApi.unregisterListener() }
            }
        }
    }

    /**
     * A null configuration sends the view to the account selector instead of the deep link screen.
     */
    private fun applyDeepLink(configuration: UriDeepLinkConfiguration?) {
        if (configuration != null) {
            applyOnView {
                showDeepLinkConfiguration(configuration)
            }
        } else {
            applyOnView {
                showAccountSelector()
            }
        }
    }

    private fun performDelete(userAccount: UserAccount, configuration: UriDeepLinkConfiguration?) {
        // The biometric key is named by the string form of the account id and is deleted before
        // the coroutine starts.
        biometrics.deleteKey(userAccount.id.toString())
        launch {
            runCatching {
                // A null id is passed as 0L.
                userAccountRepository.deleteUserAccount(userAccount.id ?: 0L)
                clearUserData()
                val userAccounts = userAccountRepository.getAllUserAccounts()
                if (userAccounts.isNotEmpty()) {
                    applyOnView { showAccounts(userAccounts) }
                    // The first remaining account becomes the current customer, but only if its id
                    // is non-null.
                    userAccounts.first().id?.let {
                        customerSharedApi.setCustomerId(it)
                    }
                } else {
                    // No accounts left: reset the selected customer
                    customerSharedApi.setCustomerId(-1)
                    applyDeepLink(configuration)
                }
            }.onFailure {
                handleError(it)
            }
        }
    }
}
