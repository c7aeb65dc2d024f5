/*
 * Presenter base for the PIN login screen, built on BaseAuthPresenter. Attaching a view clears the
 * session's PIN-enabled flag. A login click, or a successful verification result, checks the token
 * provider's access token. With a token, it fetches the PIN on a coroutine and routes the outcome
 * to the view. Without one, it only fills in the stored email. Deep links write straight into
 * session storage.
 */
package com.fenretia.wallet.activation.ui.login

import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.fenretia.wallet.activation.domain.repository.AuthenticationRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.LoginSharedPreferences
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.networking.model.DataException
import app.auth.CustomerRepository
import app.navigation.SuspendAction
import app.errors.ErrorCode
import kotlinx.coroutines.Job
import app.auth3.ModelProvider
import app.activation.repository.PinRepository
import app.recaptcha.RootCheckHelper
import session.ConnectionStatus
import session.SessionStorage
import activation.sca.VerificationResult

abstract class BasePinPresenter<V : PinView>(
    protected val sessionStorage: SessionStorage,
    protected val dashboardSharedApi: SuspendAction,
    protected val pinRepository: PinRepository,
    deviceProfileRepo: DeviceProfileAndroidHelper,
    resetPasswordInteractor: ResetPasswordInteractor,
    authRepository: AuthenticationRepository,
    customerSharedApi: CustomerRepository,
    loginSharedPreferences: LoginSharedPreferences,
    rootCheckHelper: RootCheckHelper,
    connectivityInfoProvider: ConnectionStatus,
    tokenProvider: TokenProvider,
    presenterFacade: ModelProvider,
) : BaseAuthPresenter<V>(
    deviceProfileRepo, resetPasswordInteractor, authRepository, customerSharedApi, loginSharedPreferences, rootCheckHelper, connectivityInfoProvider, tokenProvider, presenterFacade
), PinPresenter<V> {

    /**
     * The base attachView runs first so that the view is in place before the session flag is reset
     * for this screen.
     */
    open fun attachPinView(view: V) {
        super.attachView(view)
        sessionStorage.isPinEnabled = false
    }

    /**
     * Only Success retries login; Error and Canceled leave the screen as it is.
     */
    override fun onResultReceived(result: VerificationResult) {
        when (result) {
            VerificationResult.Success -> onLoginClicked()
            VerificationResult.Error -> {/* noop */
            }

            VerificationResult.Canceled -> {/* noop */
            }
        }
    }

    override fun onLoginClicked() {
        // A null token makes the safe call yield null, which is not equal to true, so both null
        // and "" fall to the email branch.
        if (tokenProvider.accessToken?.isNotEmpty() == true) {
            retrievePin()
        } else {
            applyOnView { setEmail(sessionStorage.email) }
        }
    }

    private fun retrievePin() {
        // Progress is shown before the coroutine starts; the success and UNKNOWN branches hide it
        // themselves.
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching { pinRepository.retrievePin() }
                .onSuccess { applyOnView { hideProgress(); showShareViaEmailDialog() } }
                .onFailure {
                    when {
                        // Only a DataException whose reason is UNKNOWN leads to biometric setup;
                        // every other DataException and throwable goes to handleError.
                        it is DataException && it.reason == ErrorCode.UNKNOWN -> applyOnView {
                            hideProgress(); showBiometricSetup()
                        }

                        else -> handleError(it)
                    }
                }
        }
    }

    /**
     * runCatching swallows any failure of execute, so onCompleted runs whether or not preloading
     * worked; the returned Job lets the caller wait for or cancel it.
     */
    fun preloadData(onCompleted: () -> Unit): Job = launchCoroutine {
        runCatching { dashboardSharedApi.execute() }
        onCompleted()
    }

    override fun onDeepLinkReceived(deepLinkSource: String?) {
        // Overwrites the session access token with the raw deep link value, null included.
        sessionStorage.accessToken = deepLinkSource
    }

    override fun onSkipClicked() {
        applyOnView { hideProgress() }
    }

    /**
     * The event carries only its name.
     */
    override fun trackEvent(eventName: String) {
        analyticsTracker.trackEvent(AnalyticsTrackerEvent.Builder().withName(eventName).build())
    }
}
