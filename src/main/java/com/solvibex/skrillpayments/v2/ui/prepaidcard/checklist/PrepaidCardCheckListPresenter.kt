/*
 * Builds the prepaid-card checklist screen from card-apply details and routes its buttons to the
 * next screen. When details arrive, a pending FINISH_REGISTRATION only moves the view to step 0.
 * Otherwise the card provider is shown and one action is picked by priority for highlighting. With
 * a non-zero fee the checklist is drawn at once using the model's KYC status; with a zero fee a
 * fresh KYC status is first loaded on the IO scheduler and the checklist is drawn on the main
 * thread. Click handlers consult the dashboard resolver and remote config, and each one also logs
 * an analytics event.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.checklist

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.analytics.AnalyticsEvents
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.PrepaidCardDashboardResolver
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyDetails
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyInfoModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrepaidCardCheckListPresenter(
        tracker: Tracker,
        private val kycRepository: KycRepository,
        private val remoteConfigRepository: RemoteConfigRepository,
        private val prepaidDashboardResolver: PrepaidCardDashboardResolver
) : BasePresenter<PrepaidCardCheckListView>(tracker), PrepaidCardCheckListContract {

    companion object {

        private const val ACTION_FEE = "FEE"
        private const val ACTION_KYC = "KYC"
        private const val ACTION_APPLY = "APPLY"
        private const val ACTION_KYC_PENDING = "KYC_PENDING"
        private const val ACTION_MOBILE_NUMBER = "MOBILE_NUMBER"
        private const val FINISH_REGISTRATION = "FINISH_REGISTRATION"
        private const val CARD_PIN = "CARD_PIN"

        /**
         * This is the only request code handleActivityResult accepts; any other code throws.
         */
        private const val INTERMEDIARY_ACTIVITY_REQUEST_CODE = 0
    }

    // The first pending action in this priority order is the one the checklist highlights.
    private fun pickRequiredAction(requiredActions: MutableList<String>): String {
        // The first match wins, so ["CARD_PIN", "KYC"] gives KYC. An empty list, or one holding
        // only unknown strings, falls through to APPLY.
        return when {
            requiredActions.contains(ACTION_FEE) -> ACTION_FEE
            requiredActions.contains(ACTION_KYC) -> ACTION_KYC
            requiredActions.contains(ACTION_KYC_PENDING) -> ACTION_KYC_PENDING
            requiredActions.contains(ACTION_MOBILE_NUMBER) -> ACTION_MOBILE_NUMBER
            requiredActions.contains(CARD_PIN) -> CARD_PIN
            else -> ACTION_APPLY
        }
    }

    private fun isFeeAction(action: String): Boolean = ACTION_FEE == action

    /**
     * MOBILE_NUMBER and CARD_PIN count as apply actions, so the last checklist step is highlighted
     * when either one is the picked action.
     */
    private fun isApplyAction(action: String): Boolean =
            ACTION_APPLY == action || ACTION_MOBILE_NUMBER == action || CARD_PIN == action

    private fun isKycAction(action: String): Boolean = ACTION_KYC == action

    override fun getFeeStepIndex(requiredActions: MutableList<String>): Int {
        // Returns 0 while the fee is still required and 1 once it is not.
        return if (requiredActions.contains(ACTION_FEE)) {
            0
        } else {
            1
        }
    }

    override fun getStepIndex(requiredActions: MutableList<String>): Int {
        // KYC is checked first, so a list holding both KYC and KYC_PENDING gives 0. A list with
        // neither gives 1.
        return if (requiredActions.contains(ACTION_KYC)) {
            0
        } else if (requiredActions.contains(ACTION_KYC_PENDING)) {
            2
        } else {
            1
        }
    }

    override fun onUploadFeeDepositClicked() {
        // The resolver decides between the apply flow and the dashboard; the event below is logged
        // in both cases.
        if (prepaidDashboardResolver.isCardApplyRequired()) {
            runOnView { it.openCardApplyFlow() }
        } else {
            runOnView { it.openCardDashboard() }
        }
        AnalyticsEvents.trackEvent(tracker, "ppmc_upload_fee_scr_deposit_btn")
    }

    override fun showKycStatus(kycStatus: KycStatus?) {
        // A null status updates nothing and logs no event.
        kycStatus?.let {
            runOnView {
                it.setKycStatus(kycStatus)
            }
            AnalyticsEvents.trackEvent(tracker, "ppmc_kyc_scr_verify_btn")
        }
    }

    private fun hasFinishRegistration(action: MutableList<String>): Boolean {
        return action.contains(FINISH_REGISTRATION)
    }

    private fun isNonZeroFee(isZeroFee: Boolean): Boolean {
        return !isZeroFee
    }

    private fun showNextStep() {
        if (remoteConfigRepository.isRegistrationEnabled()) {
            runOnView { it.showRegistrationPrompt() }
        } else {
            runOnView { it.showOnboardingPrompt() }
        }
    }

    private fun showChecklist(details: CardApplyDetails, action: String, showFee: Boolean, kycStatus: KycStatus?) {
        // Steps are added in a fixed order after the old ones are cleared: fee (only when shown),
        // then KYC, then either PIN or apply, then finishChecklist.
        runOnView {
            it.hideLoading()
            it.clearChecklist()

            if (showFee) {
                it.showFeeStep(isFeeAction(action), details.requiredActions, details.feeAmount, details.feeCurrency)
            }

            it.showKycStep(isKycAction(action), details.requiredActions, kycStatus)

            // A pending CARD_PIN replaces the apply step with the PIN step, even when a
            // higher-priority action such as FEE is the one highlighted.
            if (details.requiredActions.contains(CARD_PIN)) {
                it.showCardPinStep(isApplyAction(action), action)
            } else {
                it.showApplyStep(isApplyAction(action), action)
            }

            it.finishChecklist()
        }
    }

    override fun onCardApplyInfoLoaded(cardApplyInfoModel: CardApplyInfoModel) {
        val details = cardApplyInfoModel.details

        // FINISH_REGISTRATION overrides everything else, and no checklist is drawn in that case.
        if (hasFinishRegistration(details.requiredActions)) {
            runOnView { it.showStepIndex(0) }
        } else {
            runOnView { it.showCardProvider(details.cardProvider) }

            val action = pickRequiredAction(details.requiredActions)
            val showFee = isNonZeroFee(details.isZeroFee)

            // With a non-zero fee the model's own KYC status is used. With a zero fee the status
            // is fetched from the repository before drawing.
            if (showFee) {
                showChecklist(details, action, showFee, details.kycStatus)
            } else {
                view.showLoading()
                val kycStatusDisposable = kycRepository.loadKycStatus()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { runOnView { it.hideLoading() } }
                        .subscribe({ kycStatus ->
                            showChecklist(details, action, showFee, kycStatus)
                        }, { handleError(it) })
                // The subscription is handed to BasePresenter's addDisposable rather than kept in
                // a field.
                addDisposable(kycStatusDisposable)
            }
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, provider: PrepaidCardProvider) {
        when (requestCode) {
            INTERMEDIARY_ACTIVITY_REQUEST_CODE -> {
                // Only a cancelled result closes the screen; every other result code is ignored.
                if (resultCode == Activity.RESULT_CANCELED) {
                    runOnView { it.finish() }
                }
            }
            else -> throw IllegalStateException("Unknown request code.")
        }
    }

    override fun openUrl(url: String) {
        view.openUrl(url)
    }

    override fun onCardActionClicked(action: String) {
        // MOBILE_NUMBER opens its own screen only when registration is disabled; with registration
        // enabled it goes to showNextStep like the other non-PIN actions.
        if (ACTION_MOBILE_NUMBER == action && !remoteConfigRepository.isRegistrationEnabled()) {
            runOnView { it.openMobileNumberScreen() }
        } else if (CARD_PIN != action) {
            showNextStep()
        } else {
            runOnView { it.openCardPinScreen() }
        }
        AnalyticsEvents.trackEvent(tracker, "ppmc_get_card_btn")
    }

    override fun attachView(view: PrepaidCardCheckListView) {
        super.attachView(view)
        // The screen view is tracked only when the attached view is a LifecycleOwner.
        if (view is LifecycleOwner) {
            tracker.trackScreen("ppmc_get_card_scr", view)
        }
    }
}
