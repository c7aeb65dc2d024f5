/*
 * Drives the pending out-of-band authorization screen for a prepaid card: it fills the view from a
 * PendingOobAuthUiModel and sends the user's confirm or decline decision. Confirm and decline
 * follow the same sequence. They log an analytics event, show loading, run the repository call on
 * the io scheduler and observe on the main thread, then hide the overlay and show the outcome.
 * Failures go to handleError, and each subscription is handed to addDisposable.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.oob

import com.solvibex.skrillpayments.l.AnalyticsEvents
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.deposit.AmountFormatter
import com.solvibex.skrillpayments.v2.ui.prepaidcard.CardNumberFormatter
import app.prepaidcard.PendingOobAuthUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrepaidCard3dsVerificationPresenter(
        tracker: Tracker,
        private val prepaidCardRepository: PrepaidCardRepository) : BasePresenter<PrepaidCard3dsVerificationView>(tracker), PendingOobAuthActions {

    override fun showPendingAuth(pendingOobAuthUiModel: PendingOobAuthUiModel) {
        postToView {
            it.setPendingAuth(pendingOobAuthUiModel)
            // The label is shown with a trailing colon, so a label of "Merchant" becomes
            // "Merchant:".
            it.setAuthLabel(pendingOobAuthUiModel.label + ":")
            it.setCardNumber(CardNumberFormatter.format(pendingOobAuthUiModel.cardNumber))
            it.setAmount(AmountFormatter.format(pendingOobAuthUiModel.amount, pendingOobAuthUiModel.currency, true))
        }
    }

    override fun trackPendingScreen() {
        AnalyticsEvents.trackEvent(tracker, "ppc_oob_auth_pending_scr")
    }

    override fun declinePendingAuth(authId: String, provider: String) {
        AnalyticsEvents.trackEvent(tracker, "ppc_oob_auth_pending_scr_decline_btn")
        postToView { it.showLoading() }
        // doOnTerminate hides the overlay on both success and error, so a failed decline does not
        // leave the loading state showing; the success callback also hides it before calling
        // showDeclined.
        addDisposable(prepaidCardRepository.declineAuth(authId, provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { postToView { it.hideOverlay() } }
                .subscribe({
                    postToView {
                        it.hideOverlay()
                        it.showDeclined()
                    }
                }, ::handleError))

    }

    override fun confirmPendingAuth(authId: String, provider: String) {
        AnalyticsEvents.trackEvent(tracker, "ppc_oob_auth_pending_scr_confirm_btn")
        postToView { it.showLoading() }
        // Mirrors declinePendingAuth and differs only in the repository call, the analytics event
        // and showConfirmed.
        addDisposable(prepaidCardRepository.confirmAuth(authId, provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { postToView { it.hideOverlay() } }
                .subscribe({
                    postToView {
                        it.hideOverlay()
                        it.showConfirmed()
                    }
                }, ::handleError))

    }

}
