/*
 * Card-instrument presenter that passes its five constructor dependencies unchanged to
 * MoneyTransferBaseInstrumentsPresenter and also implements MoneyTransferInstrumentsPresenter. Its
 * three callback overrides hold no state. Each one only passes applyOnView a block that calls a
 * single MoneyTransferInstrumentsView method: showNoInstrumentsAvailable, showInstrumentSelected
 * or proceedWithInstrument.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.instruments

import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import eligibility.MoneyTransferEligibilityResolver
import instrumentscontract.MoneyTransferInstrumentsPresenter
import instrumentscontract.MoneyTransferInstrumentsView
import mappers.TransferMethodsMapper
import app.auth3.ModelProvider as PresenterFacade
import repository.InstrumentsRepository
import screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
class MoneyTransferCardInstrumentsPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    instrumentsRepository: InstrumentsRepository,
    moneyTransferEligibilityResolver: MoneyTransferEligibilityResolver,
    transferMethodsMapper: TransferMethodsMapper
) : MoneyTransferBaseInstrumentsPresenter<MoneyTransferInstrumentsView>(
    presenterFacade,
    screenRecordingInteractor,
    instrumentsRepository,
    moneyTransferEligibilityResolver,
    transferMethodsMapper
),
    MoneyTransferInstrumentsPresenter {

    /**
     * When there are no instruments, the view is told to show its empty state.
     */
    override fun onNoInstrumentsAvailable() {
        applyOnView { showNoInstrumentsAvailable() }
    }

    override fun onInstrumentSelected(instrument: PaymentInstrument) {
        applyOnView { showInstrumentSelected() }
    }

    /**
     * Of the two arguments, only the instrument is handed to the view's proceedWithInstrument.
     */
    override fun onInstrumentTransferData(instrument: PaymentInstrument, moneyTransferData: MoneyTransferData) {
        applyOnView { proceedWithInstrument(instrument) }
    }
}
