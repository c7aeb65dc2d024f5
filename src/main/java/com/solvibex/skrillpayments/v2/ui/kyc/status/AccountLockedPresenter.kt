/*
 * Drives the locked-account screen. Each AccountLockedState is mapped both to a set of view calls
 * and to an analytics resolution value. The continue tap goes to one of two flows, chosen by a
 * remote config flag. Verification results arriving through onActivityResult can trigger a KYC
 * status reload, which runs on an IO thread and is delivered on the main thread. Back presses go
 * to OnBackPressedProcessor, whose stream is subscribed in onViewStarted and decides between
 * closing and resetting the screen.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.status

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository
import com.solvibex.skrillpayments.events.AnalyticsEvents
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.verification.VerificationResult
import com.fenretia.wallet.utils.OnBackPressedProcessor
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountLockedPresenter(
    tracker: Tracker,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val onBackPressedProcessor: OnBackPressedProcessor,
    private val kycRepository: KycRepository
) : BasePresenter<AccountLockedView>(tracker), AccountLockedPresenterApi {

    companion object {
        private const val SCREEN_NAME = "locked_account_screen"
        private const val RESOLUTION_KEY = "resolution"
    }

    /**
     * The flag is read on every tap, so a config change applies without recreating the presenter.
     */
    override fun onContinueClicked() {
        if (remoteConfigRepository.isTaldaVikEnabled()) {
            dispatch {
                openTaldaVik()
            }
        } else {
            dispatch {
                openWebLogin()
            }
        }
    }

    override fun trackViewState(viewState: AccountLockedState) {
        tracker.logEvent(
                AnalyticsEvent.Builder().apply {
                    screen(SCREEN_NAME)
                    param(RESOLUTION_KEY, getAnalyticsValue(viewState))
                }.build()
        )
    }

    /**
     * This when is an expression with no else, so it must cover every AccountLockedState; a new
     * state will not compile until it gets a value here. For example, STATE_KYC_RESTRICTED_ONLY
     * logs "KYC".
     */
    private fun getAnalyticsValue(viewState: AccountLockedState): String {
        return when (viewState) {
            AccountLockedState.STATE_KYC_RESTRICTED,
            AccountLockedState.STATE_KYC_RESTRICTED_ONLY,
            AccountLockedState.STATE_KYC_PENDING -> "KYC"
            AccountLockedState.STATE_LOGIN_RESTRICTED -> "WEB_LOGIN"
            AccountLockedState.STATE_BLOCKED -> "CONTACT_SUPPORT"
        }
    }

    override fun showViewState(state: AccountLockedState) {
        dispatch {
            // This runs first in the same dispatched block, so the previous state's restriction UI
            // is cleared before the new one is shown.
            clearRestrictionState()
            when (state) {
                AccountLockedState.STATE_LOGIN_RESTRICTED -> showWebLoginRestriction()
                AccountLockedState.STATE_KYC_PENDING -> showRestrictionMessage(R.string.restriction_state_kyc_pending)
                AccountLockedState.STATE_KYC_RESTRICTED_ONLY,
                AccountLockedState.STATE_KYC_RESTRICTED -> showKycRestriction()
                // STATE_BLOCKED reuses the web-login restriction string, but as a plain message
                // rather than through showWebLoginRestriction.
                AccountLockedState.STATE_BLOCKED -> showRestrictionMessage(R.string.restriction_state_web_login)
            }
        }
    }

    override fun onBackPressed() {
        onBackPressedProcessor.navigateBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        // 1 is the request code the verification flow is started with
        if (requestCode == 1) {
            // VERIFICATION_COMPLETED returns early and skips the reload. RESULT_OK shows the
            // pending state and then falls through to loadKycStatus. Any other result code only
            // reloads.
            when (resultCode) {
                VerificationResult.VERIFICATION_COMPLETED.value -> {
                    dispatch { completeVerification() }
                    return
                }
                Activity.RESULT_OK -> {
                    dispatch { showPendingVerification() }
                    showViewState(AccountLockedState.STATE_KYC_PENDING)
                }
            }
            loadKycStatus()
        }
    }

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)
        // A true value from the processor closes the screen; false resets it. The subscription is
        // registered with addDisposable so it is tied to the presenter's disposables.
        addDisposable(onBackPressedProcessor.observe()
            .subscribe { doubleBackPressed ->
                if (doubleBackPressed) {
                    dispatch { close() }
                } else {
                    dispatch { resetScreen() }
                }
            })
    }

    private fun loadKycStatus() {
        // The loading indicator is hidden on both success and error, so a failed request does not
        // leave it on screen; the error itself is otherwise dropped.
        dispatch { showLoading() }
        val disposable = kycRepository.kycStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { status ->
                    dispatch {
                        showKycStatus(status)
                        hideLoading()
                    }
                },
                {
                    dispatch { hideLoading() }
                })
        addDisposable(disposable)
    }

    /**
     * A null status only logs a message: the view is not updated and no analytics event is sent.
     */
    override fun onKycStatusLoaded(status: KycStatus?) {
        if (status != null) {
            dispatch { updateKycStatus(status) }
            AnalyticsEvents.trackEvent(
                tracker,
                "account_locked_verify_now_tap"
            )
        } else {
            tracker.logger().log("Kyc status should not be null on Kyc restricted screen.")
        }
    }

    override fun openUrl(url: String) {
        navigator.openUrl(url)
    }

    override fun onCloseClicked() {
        navigator.close()
    }
}
