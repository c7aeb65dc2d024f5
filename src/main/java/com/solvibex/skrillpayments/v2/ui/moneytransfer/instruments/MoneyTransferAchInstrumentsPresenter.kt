/*
 * A presenter for the ACH bank-account instrument list in money transfers, built on the shared
 * instruments presenter. Selection and verification checks read the instrument's
 * verificationStatus string and tell the view which verification state to show. Adding or
 * relinking an account builds Plaid Link metadata from the transfer data, adding the instrument id
 * when relinking. It then hands a new PlaidLinkHelper and that metadata to the view. Each view
 * call is wrapped in a small action object or class passed to onView.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.instruments

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.InstrumentsRepository
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.PaymentInstrument
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferEligibilityResolver
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.solvibex.skrillpayments.v2.ui.moneytransfer.plaid.PlaidLinkHelper

class MoneyTransferAchInstrumentsPresenter(
    tracker: Tracker,
    instrumentsRepository: InstrumentsRepository,
    moneyTransferEligibilityResolver: MoneyTransferEligibilityResolver,
    private val sessionStorage: SessionStorage
) : MoneyTransferBaseInstrumentsPresenter<AchInstrumentsView>(
    tracker,
    instrumentsRepository,
    moneyTransferEligibilityResolver
),
    credentialsExpiryHandler {

    override fun onInstrumentSelected(instrument: PaymentInstrument, moneyTransferData: MoneyTransferData) {
        // Only the exact string VERIFIED counts as verified. Any other status, including
        // NOT_VERIFIED or an unknown value, shows the pending state.
        when (instrument.verificationStatus) {
            "VERIFIED" -> onView(ShowVerifiedAction::run)
            else -> onView(ShowVerificationPendingAction::run)
        }
    }

    override fun checkInstrumentVerification(instrument: PaymentInstrument) {
        // Unlike onInstrumentSelected, this shows nothing for VERIFIED or pending statuses, only
        // for the exact value NOT_VERIFIED.
        if (instrument.verificationStatus == "NOT_VERIFIED") {
            onView(ShowNotVerifiedAction::run)
        }
    }

    override fun onAddInstrumentClicked(moneyTransferData: MoneyTransferData) {
        val plaidLinkHelper = PlaidLinkHelper()
        // A null instrument id marks a fresh link, while onRelinkInstrument passes the id of the
        // account being relinked.
        val metadata = plaidLinkHelper.buildMetadata(moneyTransferData,null)

        // A session flag picks the update flow or the plain link flow, and both receive the same
        // helper and metadata.
        if (sessionStorage.shouldUsePlaidUpdate()) {
            onView(OpenPlaidUpdateAction(plaidLinkHelper, metadata)::run)
        } else {
            onView(OpenPlaidLinkAction(plaidLinkHelper, metadata)::run)
        }
    }

    override fun onRelinkInstrument(instrument: PaymentInstrument, moneyTransferData: MoneyTransferData) {
        val plaidLinkHelper = PlaidLinkHelper()
        val metadata = plaidLinkHelper.buildMetadata(moneyTransferData,instrument.id)
        onView(OpenPlaidRelinkAction(plaidLinkHelper, metadata)::run)
    }

    private object ShowVerifiedAction {
        fun run(view: AchInstrumentsView) = view.showVerified()
    }

    private object ShowVerificationPendingAction {
        fun run(view: AchInstrumentsView) = view.showVerificationPending()
    }

    private object ShowNotVerifiedAction {
        fun run(view: AchInstrumentsView) = view.showNotVerified()
    }

    private class OpenPlaidLinkAction(
        private val plaidLinkHelper: PlaidLinkHelper,
        private val map: Map<String, Any>
    ) {
        fun run(view: AchInstrumentsView) = view.openPlaidLink(plaidLinkHelper, map)
    }

    private class OpenPlaidRelinkAction(
        private val plaidLinkHelper: PlaidLinkHelper,
        private val map: Map<String, Any>
    ) {
        fun run(view: AchInstrumentsView) = view.openPlaidRelink(plaidLinkHelper, map)
    }

    private class OpenPlaidUpdateAction(
        private val plaidLinkHelper: PlaidLinkHelper,
        private val map: Map<String, Any>
    ) {
        fun run(view: AchInstrumentsView) = view.openPlaidUpdate(plaidLinkHelper, map)
    }
}
