/*
 * Drives the sender-details form of a money transfer on top of BasePersonDetailsPresenter. It
 * feeds the base class the sender's fields and saved sender data, accepts every field whatever the
 * transfer type, and tracks an analytics event after each load. Saving runs in a coroutine that
 * stores the input through the repository. Only when that call succeeds does it copy the input
 * into the shared MoneyTransferData and let the view show the saved details.
 */
package app.moneytransfer.hilt

import app.auth3.ModelProvider
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.domain.remittancefields.RemittanceFieldsFormInteractor
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import moneytransfer.repository.PersonDetailsRepository

internal class MoneyTransferSenderDetailsPresenter(
    presenterFacade: ModelProvider,
    moneyTransferPersonDetailsRepository: PersonDetailsRepository,
    remittanceFieldsFormInteractor: RemittanceFieldsFormInteractor
) : BasePersonDetailsPresenter<PersonDetailsView>(
    presenterFacade,
    moneyTransferPersonDetailsRepository,
    remittanceFieldsFormInteractor
), PersonDetailsPresenter {

    /**
     * This PersonDetailsPresenter entry point sends the form input down the sender save path, not
     * a recipient one.
     */
    override fun saveRecipientDetails(
        inputFieldsData: Map<String, String>,
        moneyTransferData: MoneyTransferData
    ) {
        postSenderDetails(inputFieldsData, moneyTransferData)
    }

    /**
     * No sender field is filtered out by recipientType, including when it is null.
     */
    override fun isFieldApplicable(paymentInstrumentField: PaymentInstrumentField, recipientType: TransferType?) = true

    override fun getPaymentInstrumentFields(moneyTransferData: MoneyTransferData) =
        moneyTransferData.getSenderFields()

    override fun getSavedFieldData(moneyTransferData: MoneyTransferData) =
        moneyTransferData.getSenderData()

    override fun onSenderDetailsLoad(
        moneyTransferData: MoneyTransferData,
        recipientType: TransferType?,
        moneyTransferStep: MoneyTransferStep
    ) {
        // The base load runs first, so the event is tracked only after it returns.
        super.onSenderDetailsLoad(moneyTransferData, recipientType, moneyTransferStep)
        val event = AnalyticsTrackerEvent
            .AnalyticsTrackerEventBuilder()
            .setEventName("smt_02_add_sender_load")
            .build()
        tracker.track(event)
    }

    private fun postSenderDetails(input: Map<String, String>, moneyTransferData: MoneyTransferData) {
        // Progress is hidden below only on success; failures are passed to handleError.
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching {
                getRepository().saveSenderDetails(input)
            }.onSuccess {
                // MoneyTransferData is updated only after the repository call returns without
                // throwing, so a failed save leaves the earlier sender data in place.
                moneyTransferData.setSenderData(input)
                applyOnView {
                    hideProgress()
                    showSenderDetails(moneyTransferData)
                }
            }.onFailure { throwable ->
                handleError(throwable)
            }
        }
    }
}
