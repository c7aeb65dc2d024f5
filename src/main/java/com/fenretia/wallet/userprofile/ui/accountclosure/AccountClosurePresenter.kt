/*
 * Turns screen events into view commands and runs the account-closure and logout calls in
 * coroutines, showing progress around each. Closing goes from the confirm dialog to closeAccount
 * and then to the closed dialog, whose button logs out and navigates to login. Failures of
 * closeAccount are mapped to a specific error message or a contact-us dialog.
 */
package com.fenretia.wallet.userprofile.ui.accountclosure

import account.close.CloseAccountUseCase
import app.auth.SessionFlowManager
import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.userprofile.data.network.error.UserProfileDataException
import resources.StringResourceIds

class AccountClosurePresenter(
        presenterFacade: ModelProvider,
        private val closeAccountRepository: CloseAccountUseCase,
        private val logoutSharedApi: SessionFlowManager,
) : BasePresenter<AccountClosureView>(presenterFacade), AccountClosurePresenterContract {

    override fun onCloseAccountClicked() {
        applyOnView { showCloseAccountConfirmDialog() }
    }

    override fun onCloseClicked() {
        applyOnView { closeScreen() }
    }

    override fun onAcknowledgeLinkClicked() {
        applyOnView { openWebPage() }
    }

    override fun onContactUsClicked() {
        applyOnView { openHelpCenter() }
    }

    override fun onLogoutClicked() {
        // Progress is shown before the coroutine starts; hideProgress below runs only if
        // finishFlow returns normally, since errors go to the default handler.
        applyOnView { showProgress() }
        launchWithDefaultErrorHandling {
            logoutSharedApi.finishFlow()
            applyOnView {
                hideProgress()
                navigateToLogin()
            }
        }
    }

    override fun onCloseAccountConfirmed() {
        launch {
            applyOnView { showProgress() }
            // runCatching routes any failure of closeAccount to handleThrowable instead of the
            // default error handling used for logout.
            runCatching { closeAccountRepository.closeAccount() }
                .onSuccess { applyOnView {
                    hideProgress()
                    showAccountClosedDialog()
                } }
                .onFailure { handleThrowable(it) }
        }
    }

    private fun handleThrowable(throwable: Throwable) {
        applyOnView { hideProgress() }
        // The safe cast yields null for other exception types, so, for example, an IOException
        // falls to the else branch and shows the contact-us dialog.
        when (throwable as? UserProfileDataException) {
            is UserProfileDataException.AvailableBalance -> applyOnView { showErrorDialog(StringResourceIds.api_error_closeaccountavailablebalance_description) }
            is UserProfileDataException.AvailableCryptoBalance -> applyOnView { showErrorDialog(StringResourceIds.api_error_closeaccountbalanceunliquidated_description) }
            else -> applyOnView { showContactUsDialog() }
        }
    }
}
