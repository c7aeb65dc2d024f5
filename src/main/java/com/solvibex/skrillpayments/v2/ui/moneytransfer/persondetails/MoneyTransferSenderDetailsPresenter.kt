/*
 * Runs the sender-details step of a money transfer by supplying sender-specific data to the shared
 * person-details presenter base. After the base initialize runs, a load analytics event is
 * tracked. The form's fields and prefilled values come from the sender parts of MoneyTransferData,
 * and isFieldVisibleForRecipient answers true for every field. On continue, the entered values go
 * to the repository inside launchInScope. Only if that call succeeds are they saved into
 * MoneyTransferData and the next step opened.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.persondetails

import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import app.auth3.ModelProvider as PresenterFacade
import remittance.RemittanceFieldsFormInteractor
import screenrecording.ScreenRecordingInteractor
import senderdetails.MoneyTransferSenderDetailsContract
import senderdetails.MoneyTransferSenderDetailsView
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import transferdata.PaymentField
import transferdata.RecipientType
import transferrepository.MoneyTransferPersonDetailsRepository
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
class MoneyTransferSenderDetailsPresenter(
    presenterFacade: PresenterFacade,
    moneyTransferPersonDetailsRepository: MoneyTransferPersonDetailsRepository,
    remittanceFieldsFormInteractor: RemittanceFieldsFormInteractor,
    screenRecordingInteractor: ScreenRecordingInteractor
) :
    MoneyTransferPersonDetailsPresenter<MoneyTransferSenderDetailsView>(
        presenterFacade,
        moneyTransferPersonDetailsRepository,
        remittanceFieldsFormInteractor,
        screenRecordingInteractor
    ),
    MoneyTransferSenderDetailsContract {

    override fun initialize(
        moneyTransferData: MoneyTransferData,
        recipientType: RecipientType?,
        moneyTransferStep: MoneyTransferStep
    ) {
        // The base setup runs first, so the load event is tracked once per initialize call and
        // only after the shared state is prepared.
        super.initialize(moneyTransferData, recipientType, moneyTransferStep)
        analyticsTracker.track(
            AnalyticsEvent.AnalyticsEventBuilder()
                .eventName("smt_02_add_sender_load")
                .build()
        )
    }

    /**
     * Returns true for any field and any recipient type, null included, so recipient type never
     * hides a sender field.
     */
    override fun isFieldVisibleForRecipient(
        paymentInstrumentField: PaymentField,
        recipientType: RecipientType?
    ) = true

    override fun getPaymentInstrumentFields(moneyTransferData: MoneyTransferData): List<PaymentField> {
        return moneyTransferData.senderFields
    }

    override fun getFieldKeyValues(moneyTransferData: MoneyTransferData): Map<String, String> {
        return moneyTransferData.senderDetails
    }

    override fun onContinueClicked(inputFieldsData: Map<String, String>, moneyTransferData: MoneyTransferData) {
        postSenderDetails(inputFieldsData, moneyTransferData)
    }

    private fun postSenderDetails(inputFieldsData: Map<String, String>, moneyTransferData: MoneyTransferData) {
        // The loading state starts before the request. On failure this method does not hide it;
        // that is left to onError.
        applyOnView { showLoading() }

        launchInScope {
            try {
                repository.updateSenderDetails(inputFieldsData)
            } catch (error: Throwable) {
                onError(error)
                // Returning here skips the success path, so MoneyTransferData keeps its earlier
                // sender details and the flow stays on this step when the update fails.
                return@launchInScope
            }
            // Local data is saved only after the remote update succeeds, so it never holds values
            // the server rejected.
            moneyTransferData.saveSenderDetails(inputFieldsData)
            applyOnView {
                hideLoading()
                openNextStep(moneyTransferData)
            }
        }
    }
}
