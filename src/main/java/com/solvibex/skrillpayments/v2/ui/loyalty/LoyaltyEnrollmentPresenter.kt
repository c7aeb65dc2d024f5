/*
 * Drives the loyalty enrollment screen. When the view is shown, it checks the account's
 * eligibility and either shows the form and builds a checkbox validator, or shows the unavailable
 * state. When the view starts, it subscribes to that validator to enable the enroll button.
 * Enrolling and loading the terms link both run on the io scheduler, report back on the main
 * thread, and send failures to handleError. The validator is built only in onEnrollViewShown, so
 * onViewStarted must follow it or the button is never wired.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty

import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.util.AccountUtils
import com.solvibex.skrillpayments.core.data.ApiException
import com.fenretia.wallet.web.domain.ExternalLinksRepository
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.network.error.ErrorType
import session.SessionStorage
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import com.fenretia.wallet.utils.FormValidator
import io.reactivex.android.schedulers.AndroidSchedulers

class LoyaltyEnrollmentPresenter(
        tracker: Tracker,
        private val loyaltyRepository: LoyaltyRepository,
        private val linksRepository: ExternalLinksRepository,
        private val sessionStorage: SessionStorage
) : BasePresenter<LoyaltyEnrollmentView>(tracker), LoyaltyEnrollmentPresenter2 {

    /**
     * Null until onEnrollViewShown finds the account eligible. Every use goes through a safe call,
     * so checkbox changes and observation do nothing before then.
     */
    private var checkBoxState: FormValidator? = null

    /**
     * Tracking the event calls
     */
    private fun trackEvent(eventName: String) {
        analyticsTracker.track(AnalyticsEvent.AnalyticsEventBuilder().eventName(eventName).build())
    }

    override fun openTermsAndConditions(termsAndConditionsUrl: String, headerTitle: Int) {
        trackEvent("lp_terms_and_conditions_tap")
        postToView { openWebView(termsAndConditionsUrl, headerTitle) }
    }

    override fun enroll() {
        trackEvent("lp_enroll_tap")
        postToView { showLoading() }
        // Registered with addDisposable so the request can be disposed with the presenter. Success
        // hides the loader and shows the success state, and any error goes to handleError.
        val enrollDisposable = loyaltyRepository
                .enroll()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    postToView { hideLoading(); showEnrollmentSuccess() }
                }, ::handleError)
        addDisposable(enrollDisposable)
    }

    override fun handleError(throwable: Throwable) {
        // An already-registered member is treated as a success, so a repeated enroll ends on the
        // same screen as a first one. A general loyalty failure shows the failure state, and every
        // other error falls back to the base handling.
        when {
            throwable is ApiException && throwable.errorType == ErrorType.LOYALTY_MEMBER_ALREADY_REGISTERED -> postToView { hideLoading(); showEnrollmentSuccess() }
            throwable is ApiException && throwable.errorType == ErrorType.LOYALTY_GENERAL_FAILURE -> postToView { hideLoading(); showEnrollmentFailure() }
            else -> super.handleError(throwable)
        }
    }

    private fun setupCheckBox(@IdRes checkBoxResId: Int) {
        // Replaces any earlier validator with one holding a single field keyed by the checkbox id,
        // which counts as valid only when its value equals true.
        checkBoxState = FormValidator.FormValidatorBuilder(0L, io.reactivex.schedulers.Schedulers.computation())
                .addField(checkBoxResId, FormValidator.Transform<Boolean> { it == true }, null)
                .build()
    }

    private fun observeCheckBox() {
        // If checkBoxState is still null, the whole chain yields null and nothing is subscribed.
        val validityDis = checkBoxState
                ?.observeValidity()
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { isEnabled -> postToView { setEnrollButtonEnabled(isEnabled) } }
        validityDis?.let { addDisposable(it) }
    }

    override fun onCheckBoxChanged(@IdRes checkBoxResId: Int, confirmed: Boolean) {
        checkBoxState?.updateField(checkBoxResId, confirmed)
    }

    override fun onViewStarted(lifecycleOwner: LifecycleOwner) {
        super.onViewStarted(lifecycleOwner)
        observeCheckBox()
    }

    override fun loadExternalLinks() {

        // The account id is converted to a string and sent under the "loyalty" key. Only the
        // terms-and-conditions URL from the response reaches the view.
        val dis = linksRepository.loadExternalLinks("loyalty",
                sessionStorage.getAccountId().toString()
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ externalLinksResponse ->
                    postToView { showTermsAndConditionsUrl(externalLinksResponse.loyaltyTermsAndConditionsUrl) }
                }, ::handleError)
        addDisposable(dis)
    }

    override fun onEnrollViewShown(@IdRes checkBoxResId: Int) {
        trackEvent("lp_enroll_shown")
        if (AccountUtils.isEligibleForLoyalty(sessionStorage.getAccountId())) {
            postToView { showEnrollmentForm() }
            setupCheckBox(checkBoxResId)
        } else {
            postToView { showEnrollmentUnavailable() }
        }
    }
}
