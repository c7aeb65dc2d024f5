/*
 * Handles submitted recipient details for a money transfer. submitRecipientDetails merges the
 * recipient fields mapped from the transfer data with the user's input, then updates or creates
 * the recipient through the repository. On success the merged map is written back into the
 * transfer data and the view gets the resulting key values; failures go to onError. The other
 * overrides read fields straight from the transfer data or decide visibility per recipient type.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.persondetails

import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import mapping.RecipientMapper
import app.auth3.ModelProvider as PresenterFacade
import recipientdetails.MoneyTransferRecipientDetailsContract
import recipientdetails.MoneyTransferRecipientDetailsView
import remittance.RemittanceFieldsFormInteractor
import repository.MoneyTransferPersonDetailsRepository
import screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import transferdata.PaymentField
import transferdata.RecipientType

class MoneyTransferRecipientDetailsPresenter(
    presenterFacade: PresenterFacade,
    moneyTransferPersonDetailsRepository: MoneyTransferPersonDetailsRepository,
    remittanceFieldsFormInteractor: RemittanceFieldsFormInteractor,
    screenRecordingInteractor: ScreenRecordingInteractor
) : MoneyTransferPersonDetailsPresenter<MoneyTransferRecipientDetailsView>(
    presenterFacade,
    moneyTransferPersonDetailsRepository,
    remittanceFieldsFormInteractor,
    screenRecordingInteractor
), MoneyTransferRecipientDetailsContract {

    override fun getPaymentInstrumentFields(moneyTransferData: MoneyTransferData): List<PaymentField> {
        return moneyTransferData.getPaymentInstrumentFields()
    }

    override fun getFieldKeyValues(moneyTransferData: MoneyTransferData): Map<String, String?> {
        return moneyTransferData.getFieldKeyValues()
    }

    override fun submitRecipientDetails(
        inputFieldsData: Map<String, String?>,
        moneyTransferData: MoneyTransferData
    ) {
        val recipientFieldMap = RecipientMapper.toFieldMap(moneyTransferData).toMutableMap<String, String?>()

        // Input is added last, so a key present in both maps keeps the user's value.
        recipientFieldMap.putAll(inputFieldsData)

        // An existing recipient id means the recipient is updated instead of created
        if (recipientFieldMap.containsKey("recipientId")) {
            putRecipientDetails(recipientFieldMap, moneyTransferData)
        } else {
            postRecipientDetails(recipientFieldMap, moneyTransferData)
        }
    }

    private fun postRecipientDetails(
        recipientFieldMap: MutableMap<String, String?>,
        moneyTransferData: MoneyTransferData
    ) {
        // The view is reset before the coroutine starts; in this method hideLoading is called only
        // from the success branch.
        applyOnView { resetView() }
        launchCoroutine {
            runCatching<Recipient> {
                repository.postRecipient(recipientFieldMap)
            }.onSuccess {
                // The id returned by the repository is added to the map before it is saved into
                // the transfer data, so the saved fields carry the new recipientId.
                recipientFieldMap["recipientId"] = it.id
                moneyTransferData.setRecipientFields(recipientFieldMap)
                applyOnView {
                    hideLoading()
                    showRecipientFields(moneyTransferData.getFieldKeyValues())
                }
            }.onFailure { onError(it) }
        }
    }

    private fun putRecipientDetails(
        recipientFieldMap: MutableMap<String, String?>,
        moneyTransferData: MoneyTransferData
    ) {
        applyOnView { resetView() }
        launchCoroutine {
            runCatching<Recipient> {
                repository.putRecipient(recipientFieldMap)
            }.onSuccess {
                // Unlike the create path, the map is saved as submitted, since it already holds
                // recipientId.
                moneyTransferData.setRecipientFields(recipientFieldMap)
                applyOnView {
                    hideLoading()
                    showRecipientFields(moneyTransferData.getFieldKeyValues())
                }
            }.onFailure { onError(it) }
        }
    }

    override fun isFieldVisibleForRecipient(paymentInstrumentField: PaymentField, recipientType: RecipientType): Boolean {
        // A field whose recipient type list is null counts as not visible for any type.
        return paymentInstrumentField.getRecipientTypes()?.contains(recipientType) ?: false
    }
}
