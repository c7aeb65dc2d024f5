/*
 * Turns errors reported to a presenter into dialogs on its attached view. onError sends a
 * DataException2 whose reason is NO_CONNECTION or TIMEOUT_ERROR to the matching dialog, and
 * anything else to the technical-problem dialog, including DataException2 with other reasons. Each
 * dialog is shown through applyOnView, so reaching the view is left to MvpPresenter2.
 * getDispatcher supplies a CoroutineExceptionHandler that rethrows uncaught exceptions.
 */
package com.fenretia.wallet.obrovia.ui.base

import app.error2.DataException2
import app.error2.ErrorReason as ErrorCode
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.mvp.MvpPresenter2

abstract class BasePresenter<V : BaseView> : MvpPresenter2<V>() {

    /**
     * onGeneralError runs for any non-DataException2 and for any other reason; for example, a
     * TIMEOUT_ERROR shows the timeout dialog, while an IllegalStateException shows the general
     * one.
     */
    private fun handleErrorWithFallback(throwable: Throwable, onGeneralError: () -> Unit) {
        when {
            throwable is DataException2 -> {
                when (throwable.reason) {
                    // Inside applyOnView the receiver is the view, which is passed on to the
                    // private helper.
                    ErrorCode.NO_CONNECTION -> applyOnView { showNoInternetDialog(this) }
                    ErrorCode.TIMEOUT_ERROR -> applyOnView { showTimeoutDialog(this) }
                    else                    -> onGeneralError()
                }
            }
            else                    -> onGeneralError()
        }
    }

    private fun showGeneralError(presenter: BasePresenter<V>) {
        presenter.applyOnView { showTechnicalProblemDialog(this) }
    }

    private fun showTechnicalProblemDialog(view: BaseView) {
        view.showTechnicalProblemDialog()
    }

    private fun showNoInternetDialog(view: BaseView) {
        view.showNoInternetConnectionErrorDialog()
    }

    private fun showTimeoutDialog(view: BaseView) {
        view.showTimeoutErrorDialog()
    }

    override fun getDispatcher(): CoroutineExceptionHandler = BasePresenterExceptionHandler()

    // Rethrows every uncaught coroutine exception instead of swallowing it.
    class BasePresenterExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            throw exception
        }
    }

    override fun onError(throwable: Throwable) {
        handleErrorWithFallback(throwable) { showGeneralError(this) }
    }

    companion object {
        private val TAG = BasePresenter::class.java.simpleName
    }
}
