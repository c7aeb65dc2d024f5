/*
 * Bank-instrument variant of the shared instruments presenter. It passes all five collaborators
 * unchanged to MoneyTransferBaseInstrumentsPresenter and adds three bank callbacks. Each callback
 * hands a stateless singleton view action to applyOnView, and the same object is reused on every
 * call. Only onInstrumentConfirmed also writes to the MoneyTransferData it receives, and it does
 * so before asking the view to show the confirmation.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.instruments

import `as`.InstrumentsRepository
import b60.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import ds.MoneyTransferEligibilityResolver
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import s8.TransferMethodsMapper
import u8.BankInstrumentsPresenter
import u8.BankInstrumentsView
import app.auth3.ModelProvider as PresenterFacade

internal class MoneyTransferBankInstrumentsPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    instrumentsRepository: InstrumentsRepository,
    moneyTransferEligibilityResolver: MoneyTransferEligibilityResolver,
    transferMethodsMapper: TransferMethodsMapper
) : MoneyTransferBaseInstrumentsPresenter<BankInstrumentsView>(
    presenterFacade,
    screenRecordingInteractor,
    instrumentsRepository,
    moneyTransferEligibilityResolver,
    transferMethodsMapper
),
    BankInstrumentsPresenter {

    /**
     * The instrument and data arguments are ignored. Selecting a bank instrument only asks the
     * view to show the bank list.
     */
    override fun onBankInstrumentSelected(instrument: PaymentInstrument, moneyTransferData: MoneyTransferData) = applyOnView(ShowBankInstrumentsAction)

    override fun onInstrumentConfirmed(instrument: PaymentInstrument, moneyTransferData: MoneyTransferData) {
        // Both puts change the caller's MoneyTransferData in place, and both finish before the
        // confirm action is applied.
        moneyTransferData.put("paymentInstrument", instrument.getInstrumentId())

        // Copies whatever is stored under paymentOptionType into paymentOption, so afterwards both
        // keys hold the same string.
        moneyTransferData.put("paymentOption", moneyTransferData.getString("paymentOptionType"))

        applyOnView(ConfirmInstrumentAction)
    }

    /**
     * Like onBankInstrumentSelected, this ignores its argument and only resets the bank list in
     * the view.
     */
    override fun onBankInstrumentsRequested(moneyTransferData: MoneyTransferData) = applyOnView(ResetBankInstrumentsViewAction)

    private object ShowBankInstrumentsAction : (BankInstrumentsView) -> Unit {
        override fun invoke(view: BankInstrumentsView) = view.showBankInstruments()
    }

    private object ResetBankInstrumentsViewAction : (BankInstrumentsView) -> Unit {
        override fun invoke(view: BankInstrumentsView) = view.resetBankInstruments()
    }

    private object ConfirmInstrumentAction : (BankInstrumentsView) -> Unit {
        override fun invoke(view: BankInstrumentsView) = view.showConfirmInstrument()
    }
}
