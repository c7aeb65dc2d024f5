/*
 * Shared presenter logic that turns a Throwable into a view action. handleError hides progress,
 * then passes the throwable to the imported handle function with an ErrorCallback, whose branches
 * show a retry dialog, open the history screen, show an info dialog, or defer to
 * BasePresenter.onError.
 */
package app.moneytransfer.base

import androidx.annotation.StringRes
import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.moneytransfer.ui.common.errors.ErrorCallback
import com.fenretia.wallet.moneytransfer.ui.common.errors.handle as dispatchError

abstract class MoneyTransferBasePresenter<V : MoneyTransferView>(
    presenterFacade: ModelProvider
) : BasePresenter<V>(presenterFacade), MoneyTransferPresenter<V> {

    open fun handleError(throwable: Throwable) {
        showErrorAndRun { dispatchError(throwable, createErrorCallback(throwable)) }
    }

    override fun onRetry() {
        applyOnView { startFlow() }
    }

    /**
     * Progress is hidden before the action runs, so any dialog or navigation it starts happens
     * with the spinner already gone.
     */
    private fun showErrorAndRun(errorHandlingAction: () -> Unit) {
        applyOnView {
            hideProgress()
        }
        errorHandlingAction.invoke()
    }

    private fun createErrorCallback(throwable: Throwable): ErrorCallback =
        object : ErrorCallback {
            // The confirm dialog's OK leads to onRetry and then startFlow on the view.
            override fun onExpired() {
                applyOnView { showConfirmDialog() }
            }

            // Errors not handled here fall back to the default handling of the base presenter
            override fun onIgnored() {
                super@MoneyTransferBasePresenter.onError(throwable)
            }

            override fun onNetwork() {
                applyOnView { navigateNext() }
            }

            override fun onInformative(@StringRes titleResId: Int, @StringRes messageResId: Int) {
                applyOnView {
                    showOkDialog(titleResId, messageResId)
                }
            }
        }
}
