/*
 * Base presenter that turns failures into view calls. onError and handleError first hide progress,
 * then map a DataException's reason to a dialog, an analytics event or a general-error fallback.
 * Dialogs are sent through applyOnView, and account dialogs through runWhenViewAvailable, only for
 * views that also implement AccountStatusView. The analytics hub is taken from the ModelProvider
 * once at construction, and every error path, the coroutine exception handler and the getter
 * aliases share it.
 */
package com.fenretia.wallet.base.ui

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner

import analytics.AnalyticsHub

import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.networking.model.DataException

import app.errors.ErrorCode

import kotlinx.coroutines.CoroutineExceptionHandler

import java.io.IOException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import app.mvp.MvpPresenter
import app.mvp.MvpPresenter2

import app.auth3.AccountStatusView
import app.auth3.ModelProvider
import app.auth3.ProgressErrorView

abstract class BasePresenter<V : ProgressErrorView>(presenterFacade: ModelProvider) :
    MvpPresenter2<V>(),
    MvpPresenter<V> {

    // Presenters read it as the property or through getAnalyticsTracker().
    @get:JvmName("analyticsHub")
    protected val analyticsTracker: AnalyticsHub = presenterFacade.getModel()

    /**
     * Builds a new handler on each call, keyed as CoroutineExceptionHandler so it can be added to
     * a coroutine context.
     */
    override fun getDispatcher(): CoroutineExceptionHandler {
        return object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                // IOException and InterruptedException are swallowed without logging, and every
                // other throwable, listed or not, goes to logError.
                when (exception) {
                    is IOException -> {
                        // Do nothing
                    }

                    is InterruptedException -> {
                        // Do nothing
                    }

                    is NullPointerException,
                    is IllegalArgumentException,
                    is IllegalStateException -> {
                        analyticsTracker.logError(exception)
                    }

                    else -> analyticsTracker.logError(exception)
                }
            }
        }
    }

    /**
     * CallSuper makes lint flag subclass overrides that skip this call, so the base onStart still
     * runs.
     */
    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onError(throwable: Throwable) {
        // Passes the same general-error fallback that handleError already uses as its default.
        handleError(throwable) { applyGeneralErrorFallback(this@BasePresenter) }
    }

    protected fun getAnalyticsTracker(): AnalyticsHub {
        return analyticsTracker
    }

    // The same hub under the other names presenters read it by.
    protected fun analyticsTracker(): AnalyticsHub = analyticsTracker

    /**
     * The JvmName gives Java callers trackerHub() instead of getTracker().
     */
    protected val tracker: AnalyticsHub @JvmName("trackerHub") get() = analyticsTracker

    // The hub's crash logger, as presenters call it.
    protected fun crashReporter(): analytics.Logger2 = analyticsTracker.crashReporter
    protected val errorLogger: analytics.Logger2 get() = analyticsTracker.errorLogger

    /**
     * Default implementation of throwable handling.
     * This is similar to [onError] but allow to customise the general error case.
     */
    fun handleError(throwable: Throwable, onGeneralError: () -> Unit = { applyGeneralErrorFallback(this) }) {
        // Every error, whatever its kind, hides progress before any dialog is shown.
        applyOnView { applyDismissProgress(this) }
        when {
            throwable is DataException -> {
                when (throwable.reason) {
                    ErrorCode.NO_CONNECTION -> {
                        applyOnView { applyNoInternetDialog(this) }
                    }
                    ErrorCode.UNAUTHORIZED_ACCOUNT_LOCKED -> {
                        applyOnAccountErrorHandling { applyLockedAccountDialog(this) }
                    }
                    ErrorCode.UNAUTHORIZED_ACCOUNT_TERMINATED -> {
                        applyOnAccountErrorHandling { applyTerminatedAccountDialog(this) }
                    }
                    ErrorCode.SESSION_EXPIRED -> {
                        applyOnView { applySessionExpiredDialog(this) }
                    }
                    ErrorCode.UNAUTHORIZED -> {
                        // The analytics state is reset before the event is tracked, so the
                        // error_dialog_shown event is recorded after the reset.
                        logSessionExpiredEvent()
                        refreshTokenOrExpire()
                    }
                    ErrorCode.INVALID_REFRESH_TOKEN -> {
                        // Ends the same way as UNAUTHORIZED, but without the reset and the
                        // analytics event.
                        refreshTokenOrExpire()
                    }
                    ErrorCode.RESILIENCE_OPERATION_NOT_ALLOWED -> {
                        applyOnView { applyResilienceAlertDialog(this) }
                    }
                    ErrorCode.MOSHI_JSON_PARSE_ERROR -> {
                        // Parse failures are the only DataException case that is logged before the
                        // fallback runs.
                        analyticsTracker.logError(throwable)
                        onGeneralError()
                    }
                    ErrorCode.TIMEOUT_ERROR -> {
                        applyOnView { applyTimeoutDialog(this) }
                    }
                    else -> {
                        onGeneralError()
                    }
                }
            }
            else -> {
                // Any throwable that is not a DataException, such as a plain IOException, gets the
                // general-error path.
                onGeneralError()
            }
        }
    }

    // Runs the action only for views that also handle account errors
    private fun applyOnAccountErrorHandling(action: AccountStatusView.() -> Unit) {
        // runWhenViewAvailable decides when the action runs, and the cast below filters the view
        // type.
        runWhenViewAvailable(object : MvpPresenter2.ViewAction<V> {
            override fun run(view: V) {
                // Views that do not also implement AccountStatusView are skipped.
                (view as? AccountStatusView)?.let { action(it) }
            }
        })
    }

    // Shows the expired credentials dialog only while a view is available
    private fun refreshTokenOrExpire() {
        // Goes on only when getView() returns without throwing. A thrown exception is swallowed by
        // runCatching, and no dialog is requested.
        runCatching { getView() }
            .onSuccess { applyOnAccountErrorHandling { applyCredentialsExpiredDialog(this) } }
    }

    private fun logSessionExpiredEvent() {
        analyticsTracker.reset()
        analyticsTracker.trackEvent(
            AnalyticsTrackerEvent.Builder()
                .eventName("error_dialog_shown")
                .eventLabel("reason session_expired")
                .build()
        )
    }

    private fun applySessionExpiredDialog(view: ProgressErrorView) {
        view.showSessionExpired()
    }

    private fun applyTerminatedAccountDialog(view: AccountStatusView) {
        view.showAccountTerminated()
    }

    private fun applyCredentialsExpiredDialog(view: AccountStatusView) {
        view.showCredentialsExpired()
    }

    private fun applyDismissProgress(view: ProgressErrorView) {
        view.hideProgress()
    }

    private fun applyNoInternetDialog(view: ProgressErrorView) {
        view.showNoNetwork()
    }

    private fun applyTimeoutDialog(view: ProgressErrorView) {
        view.showTimeout()
    }

    private fun applyLockedAccountDialog(view: AccountStatusView) {
        view.showAccountLocked()
    }

    private fun applyGeneralErrorDialog(view: ProgressErrorView) {
        view.showGeneralError()
    }

    /**
     * Takes the presenter as a parameter so that the default lambda in handleError and the one in
     * onError can both call it.
     */
    private fun applyGeneralErrorFallback(presenter: BasePresenter<V>) {
        presenter.applyOnView { applyGeneralErrorDialog(this) }
    }

    private fun applyResilienceAlertDialog(view: ProgressErrorView) {
        view.showResilienceAlert()
    }



    companion object{
        private val TAG = BasePresenter::class.java.simpleName
    }
}
