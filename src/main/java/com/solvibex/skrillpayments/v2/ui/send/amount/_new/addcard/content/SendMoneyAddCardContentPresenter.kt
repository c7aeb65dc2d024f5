/*
 * Presenter for the add-card screen of the send-money flow. Its constructor passes most
 * dependencies straight to `BaseAddCardPresenter` and keeps only `addPaymentInstrumentService` for
 * itself. `addCard` shows a loading state and sends the parameters to the service on the IO
 * scheduler. Results come back on the main thread: success hides loading and shows success, and
 * failures go to the inherited `handleError`. `loadAcceptedCards` needs no network and only pushes
 * a fixed list of card types to the view.
 */
package com.solvibex.skrillpayments.v2.ui.send.amount._new.addcard.content

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.AccountSettings
import com.solvibex.skrillpayments.core.data.repository.IxrerexRepository
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.transactions.AddCardParameters
import com.solvibex.skrillpayments.v2.data.service.AddPaymentInstrumentService
import com.solvibex.skrillpayments.v2.ui.addCard.fragment.BaseAddCardPresenter
import com.solvibex.skrillpayments.validation.CreditCardValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendMoneyAddCardContentPresenter constructor(
    tracker: Tracker,
    creditCardValidator: CreditCardValidator,
    ixrerexRepository: IxrerexRepository,
    depositMethodsRepository: AccountSettings,
    sessionStorage: SessionStorage,
    remoteConfigRepository: RemoteConfigRepository,
    private val addPaymentInstrumentService: AddPaymentInstrumentService,
) :
    BaseAddCardPresenter<SendMoneyAddCardContentView>(
        tracker,
        creditCardValidator,
        ixrerexRepository,
        depositMethodsRepository,
        sessionStorage,
        remoteConfigRepository
    ), SendMoneyAddCardContentPresenterContract {

    companion object {
        /**
         * Fixed list of card type names handed to the view as-is; it is not read from remote
         * config or any repository.
         */
        private val ACCEPTED_CARDS = listOf("MASTERCARD", "VISA")
    }

    //region Presenter Contract implementation
    //----------------------------------------------------------------------------------------------

    override fun addCard(params: AddCardParameters) {
        // Loading is shown before the request starts, so it stays visible while the service call
        // is in flight.
        sendToView { showLoading() }
        // The subscription is registered through `addDisposable` instead of being held in a field
        // here, so this class keeps no reference to it.
        addDisposable(
            addPaymentInstrumentService.addPaymentInstrument(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both view calls run in one `sendToView` block, so loading is hidden right
                    // before success is shown.
                    sendToView {
                        hideLoading()
                        showSuccess()
                    }
                }, ::handleError)
        )
    }
    //endregion

    //region Other
    //----------------------------------------------------------------------------------------------
    override fun loadAcceptedCards() {
        // Sends the same two-item list on every call.
        sendToView { setAcceptedCardTypes(ACCEPTED_CARDS) }
    }

    //endregion
}
