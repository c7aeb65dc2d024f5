/*
 * Shared base for money transfer presenters: it sends errors to MoneyTransferErrorHandler,
 * dismisses the view on reset and drives screen recording through a ScreenRecordingInteractor.
 * Each error path first hides loading on the view. It then gives the handler an ErrorCallbacks
 * bound to the failing throwable, and that object turns the handler's choice into a view call or
 * falls back to BasePresenter's onError.
 */
package com.fenretia.wallet.moneytransfer.ui.common.base

import android.view.View
import androidx.annotation.StringRes
import screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.moneytransfer.ui.common.errors.ErrorHandlerCallbacks
import com.fenretia.wallet.moneytransfer.ui.common.errors.MoneyTransferError
import com.fenretia.wallet.moneytransfer.ui.common.errors.MoneyTransferErrorHandler
import moneytransfercontract.MoneyTransferPresenterContract
import moneytransfercontract.MoneyTransferView
import app.auth3.ModelProvider as PresenterFacade

internal abstract class MoneyTransferPresenter<V : MoneyTransferView>(
    presenterFacade: PresenterFacade,
    private val screenRecordingInteractor: ScreenRecordingInteractor
) : BasePresenter<V>(presenterFacade), MoneyTransferPresenterContract<V> {

    override fun onError(throwable: Throwable) {
        applyOnView { hideLoading() }
        MoneyTransferErrorHandler.handle(throwable, createErrorCallbacks(throwable))
    }

    override fun resetView() {
        applyOnView { dismiss() }
    }

    override fun bindView(view: View) {
        screenRecordingInteractor.bind(view)
    }

    /**
     * Subclasses use this when they already have a MoneyTransferError. That error goes to
     * handleError, while the receiver throwable is kept in the callbacks, so a fallback still
     * reaches the base onError with it.
     */
    fun Throwable.reportError(error: MoneyTransferError) {
        applyOnView { hideLoading() }
        MoneyTransferErrorHandler.handleError(error, createErrorCallbacks(this))
    }

    private fun createErrorCallbacks(error: Throwable) = ErrorCallbacks(error)

    inner class ErrorCallbacks(
        private val error: Throwable
    ) : ErrorHandlerCallbacks {
        override fun fallBackToBaseError() {
            // This calls BasePresenter's onError, not this class's override, which would send the
            // same throwable back into MoneyTransferErrorHandler.
            super@MoneyTransferPresenter.onError(error)
        }

        override fun showGenericError() {
            applyOnView { showGenericError() }
        }

        override fun showRetryPrompt() {
            applyOnView { showRetry() }
        }

        override fun showErrorMessage(@StringRes titleRes: Int, @StringRes messageRes: Int) {
            applyOnView { showErrorMessage(titleRes, messageRes) }
        }
    }
    override fun stopScreenRecording() {
        screenRecordingInteractor.stop()
    }

    /**
     * The recording name is set on the interactor before start is called.
     */
    override fun startScreenRecording(name: String) {
        screenRecordingInteractor.setRecordingName(name)
        screenRecordingInteractor.start()
    }
}
