/*
 * Shared presenter logic for choosing a stored payment instrument in a money-transfer flow. init
 * reads four fields from MoneyTransferData and resets the view. It then loads stored instruments
 * from InstrumentsRepository inside launchInScope and either shows them or reports the failure and
 * clears the list. The other callbacks turn user choices into view updates. A pay-with method is
 * recorded on the data and routed by transfer mode to a native or an other-instrument screen, and
 * displayInstruments maps the data's stored instruments through TransferMethodsMapper. View
 * changes are packaged as small action objects passed to applyOnView.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.instruments

import `as`.InstrumentsRepository
import b60.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import ds.MoneyTransferEligibilityResolver
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import h50.TransferMode
import l60.trackEvent
import s8.PayWithMethod
import s8.TransferMethodsMapper
import u8.BaseInstrumentsPresenter
import u8.BaseInstrumentsView
import app.auth3.ModelProvider as PresenterFacade

/**
 * V lets a subclass narrow the view type, while every action here needs only BaseInstrumentsView.
 */
internal abstract class MoneyTransferBaseInstrumentsPresenter<V : BaseInstrumentsView>(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val instrumentsRepository: InstrumentsRepository,
    private val moneyTransferEligibilityResolver: MoneyTransferEligibilityResolver,
    private val transferMethodsMapper: TransferMethodsMapper
) : MoneyTransferPresenter<V>(presenterFacade, screenRecordingInteractor), BaseInstrumentsPresenter<V> {

    override fun init(moneyTransferData: MoneyTransferData) {
        // All four values are read before the launch, so the fetch uses the data as it stood when
        // init was called.
        val paymentOptionType = moneyTransferData.getString("paymentOptionType")
        val senderAmount = moneyTransferData.getBigDecimal("senderAmount")
        val senderCurrency = moneyTransferData.getString("senderCurrency")
        val timestamp = moneyTransferData.getString("timestamp")

        // The reset is requested before the asynchronous fetch is launched.
        applyOnView(ResetInstrumentsViewAction)

        launchInScope {
            // runCatching turns any exception thrown by fetchStoredInstruments into a Result, so a
            // failure lands in onFailure instead of propagating out of the launched block.
            runCatching {
                instrumentsRepository.fetchStoredInstruments(
                    paymentOptionType,
                    senderAmount,
                    senderCurrency,
                    timestamp
                )
            }
                .onSuccess { data ->
                    applyOnView(ShowStoredInstrumentsAction(data))
                }
                .onFailure { e ->
                    errorReporter.report(Exception("Unable to load stored SMT payment instruments from local db table.", e))

                    // After a failure the view is left with a cleared list. This presenter shows
                    // no error message.
                    applyOnView(ShowEmptyInstrumentsAction)
                }
        }
    }

    override fun onPayWithMethodSelected(moneyTransferData: MoneyTransferData, selectedPayWithMethod: PayWithMethod) {
        // The id is stored before branching, and the same getMethodId value then decides the
        // transfer mode.
        moneyTransferData.setPayWithMethodId(selectedPayWithMethod.getMethodId())

        // Any previously selected instrument is reset on every method change, before either screen
        // is shown.
        applyOnView(ResetSelectedInstrumentAction)

        // Only TransferMode.NATIVE takes the native path. Every other mode value goes to the
        // other-instrument screen.
        if (moneyTransferEligibilityResolver.resolveTransferMode(selectedPayWithMethod.getMethodId()) == TransferMode.NATIVE) {
            applyOnView(ShowNativeInstrumentAction(moneyTransferData))
        } else {
            applyOnView(ShowOtherInstrumentAction(moneyTransferData))
        }
    }

    override fun displayInstruments(moneyTransferData: MoneyTransferData) {
        // Mapping runs inside the view lambda and uses the stored instruments and senderCurrency
        // from the same data object.
        applyOnView {
            showPaymentInstruments(
                transferMethodsMapper.mapToInstruments(moneyTransferData.getStoredInstruments(), moneyTransferData.getString("senderCurrency"))
            )
            showTitle()
            hideAnotherPayment()
            showDefaultState()
        }
    }

    override fun onAnotherPaymentTapped() {
        // The event is tracked before the selection is cleared.
        errorReporter.trackEvent("smt_05_payment_another_payment_tapped")

        applyOnView(ClearPaymentSelectionAction)
    }

    /**
     * Clearing before showing means each successful load starts the view from an empty list.
     */
    private class ShowStoredInstrumentsAction(private val list: List<PaymentInstrument>) : (BaseInstrumentsView) -> Unit {
        override fun invoke(view: BaseInstrumentsView) {
            view.clearInstruments()

            view.showStoredInstruments(list)
        }
    }

    private object ResetInstrumentsViewAction : (BaseInstrumentsView) -> Unit {
        override fun invoke(view: BaseInstrumentsView) {
            view.resetInstruments()
        }
    }

    private object ShowEmptyInstrumentsAction : (BaseInstrumentsView) -> Unit {
        override fun invoke(view: BaseInstrumentsView) {
            view.clearInstruments()
        }
    }

    private object ClearPaymentSelectionAction : (BaseInstrumentsView) -> Unit {
        override fun invoke(view: BaseInstrumentsView) {
            view.clearPaymentSelection()
        }
    }

    private object ResetSelectedInstrumentAction : (BaseInstrumentsView) -> Unit {
        override fun invoke(view: BaseInstrumentsView) {
            view.resetSelectedInstrument()
        }
    }

    /**
     * Keeps the MoneyTransferData it was given, so the view receives the same instance whose
     * method id was just set.
     */
    private class ShowNativeInstrumentAction(private val moneyTransferData: MoneyTransferData) : (BaseInstrumentsView) -> Unit {
        override fun invoke(view: BaseInstrumentsView) {
            view.showNativeInstrument(moneyTransferData)
        }
    }

    private class ShowOtherInstrumentAction(private val moneyTransferData: MoneyTransferData) : (BaseInstrumentsView) -> Unit {
        override fun invoke(view: BaseInstrumentsView) {
            view.showOtherInstrument(moneyTransferData)
        }
    }
}
