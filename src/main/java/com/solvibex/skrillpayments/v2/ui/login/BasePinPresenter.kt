/*
 * Drives the PIN-reset part of login for any PIN view: checkStoredPin decides between showing the
 * stored email and asking the repository to retrieve the PIN, and handleResult sends only a
 * Verified check into that same path. The retrieval runs in launchAsync, and its outcome reaches
 * the view through applyOnView as one of the private singleton actions at the bottom, or through
 * runErrorOnView. Session storage is shared with the base class and with subclasses through the
 * protected getters, and attaching a view clears its login-required flag.
 */
package com.solvibex.skrillpayments.v2.ui.login

import a50.CustomerSharedApi
import com.fenretia.wallet.activation.ui.login.BaseAuthPresenter
import com.fenretia.wallet.shared.utils.ConnectivityInfoProvider
import com.fenretia.wallet.shared.utils.RootCheckHelper
import session.SessionStorage
import h6.PreloadedDataHelper
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import m8.PinPresenterContract
import m8.PinViewContract
import n50.PinCheckResult
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import app.auth3.ModelProvider as PresenterFacade
import xc.AuthRepository
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import xc.LoginSharedPreferences
import app.activation.repository.PinRepository
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import com.solvibex.skrillpayments.core.data.ApiException
abstract class BasePinPresenter<V : PinViewContract>(
    private val sessionStorage: SessionStorage,
    private val preloadedDataHelper: PreloadedDataHelper,
    private val pinRepository: PinRepository,
    deviceProfileRepo: DeviceProfileAndroidHelper,
    resetPasswordInteractor: ResetPasswordInteractor,
    authRepository: AuthRepository,
    customerSharedApi: CustomerSharedApi,
    loginSharedPreferences: LoginSharedPreferences,
    rootCheckHelper: RootCheckHelper,
    connectivityInfoProvider: ConnectivityInfoProvider,
    tokenProvider: TokenProvider,
    presenterFacade: PresenterFacade
) : BaseAuthPresenter<V>(deviceProfileRepo, resetPasswordInteractor, authRepository, customerSharedApi, loginSharedPreferences, rootCheckHelper, connectivityInfoProvider, tokenProvider, presenterFacade),
    PinPresenterContract<V> {

    /**
     * The view is reset synchronously before the coroutine starts. The progress indicator is
     * hidden only on the success path and the UNKNOWN-error path, because both actions call
     * hideProgress.
     */
    private fun retrievePin() {
        applyOnView(ResetPinViewAction)

        launchAsync {
            runCatching {
                pinRepository.retrievePin()
            }.onSuccess {
                applyOnView(PinRetrieveSuccessAction)
            }.onFailure {
                // Only an ApiException whose errorCode is UNKNOWN shows the reset-failed dialog.
                // Any other ApiException code, or any non-API throwable, goes to runErrorOnView
                // instead.
                if (it is ApiException && it.errorCode == AddCardErrorCode.UNKNOWN) {
                    applyOnView(PinRetrieveFailureAction)
                } else {
                    runErrorOnView(it)
                }
            }
        }
    }

    /**
     * An empty string counts the same as a null stored PIN, so neither one starts a retrieval.
     */
    override fun checkStoredPin() {
        val pin = getStoredPinState().pin
        if (pin.isNullOrEmpty()) {
            applyOnView { showStoredEmail(sessionStorage.storedEmail) }
        } else {
            retrievePin()
        }
    }

    override fun trackEvent(eventName: String) {
        analyticsTracker.track(AnalyticsEvent.AnalyticsEventBuilder().name(eventName).build())
    }

    override fun attachView(view: V) {
        super.attachView(view)
        // This is set after super.attachView, so it happens on every attach, even when a view is
        // attached again.
        sessionStorage.isLoginRequired = false
    }

    protected fun getPinRepository() : PinRepository {
        return pinRepository
    }
    override fun savePin(pin: String) {
        sessionStorage.pin = pin
    }

    protected fun getPreloadedDataHelper() : PreloadedDataHelper {
        return preloadedDataHelper
    }

    protected fun getSessionStorage() : SessionStorage {
        return sessionStorage
    }

    /**
     * onCompleted runs inside the same coroutine, only after preload returns normally. If preload
     * throws, the callback is never called.
     */
    fun preloadData(onCompleted: () -> Unit) = launchAsync {
        preloadedDataHelper.preload()
        onCompleted()
    }

    override fun hideLoading() {
        applyOnView(HideLoadingAction)
    }

    /**
     * Only Verified leads on to the stored-PIN check. Skipped and Failed leave the view untouched.
     */
    override fun handleResult(result: PinCheckResult) {
        when(result) {
            PinCheckResult.Verified -> checkStoredPin()
            PinCheckResult.Skipped -> {
                //noop
            }

            PinCheckResult.Failed -> {
                //noop
            }
        }
    }

    /**
     * These are stateless singletons, so each applyOnView call reuses one instance instead of
     * allocating a lambda.
     */
    private object ResetPinViewAction : (PinViewContract) -> Unit {
        override fun invoke(view: PinViewContract) = view.resetPinView()
    }

    private object PinRetrieveSuccessAction : (PinViewContract) -> Unit {
        override fun invoke(view: PinViewContract) {
            view.hideProgress()
            view.showResetSuccessDialog()
        }
    }

    private object PinRetrieveFailureAction : (PinViewContract) -> Unit {
        override fun invoke(view: PinViewContract) {
            view.hideProgress()
            view.showResetFailDialog()
        }
    }

    private object HideLoadingAction : (PinViewContract) -> Unit {
        override fun invoke(view: PinViewContract) {
            view.hideProgress()
        }
    }

}
