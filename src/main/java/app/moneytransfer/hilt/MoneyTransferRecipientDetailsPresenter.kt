/*
 * Saves a money transfer recipient from form input. Input values are merged over the request map
 * built from the transfer data. The merged map goes to the repository as an update when it has a
 * recipientId key, and as a create otherwise. Each path shows progress and runs the call in a
 * coroutine. On success it stores the merged map as the transfer's recipient data and shows it;
 * failures go to handleError.
 */
package app.moneytransfer.hilt

import app.auth3.ModelProvider
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.domain.remittancefields.RemittanceFieldsFormInteractor
import moneytransfer.recipients.toMoneyTransferRequestMap
import moneytransfer.repository.PersonDetailsRepository

internal class MoneyTransferRecipientDetailsPresenter(
    presenterFacade: ModelProvider,
    moneyTransferPersonDetailsRepository: PersonDetailsRepository,
    remittanceFieldsFormInteractor: RemittanceFieldsFormInteractor,
) : BasePersonDetailsPresenter<RecipientDetailsView>(
    presenterFacade,
    moneyTransferPersonDetailsRepository,
    remittanceFieldsFormInteractor,
), RecipientDetailsPresenter {

    override fun isFieldApplicable(
        paymentInstrumentField: PaymentInstrumentField,
        recipientType: TransferType?,
    ): Boolean {
        // A field with no recipientType list is never applicable; otherwise the given type must
        // appear in that list.
        return paymentInstrumentField.recipientType?.any { it == recipientType } ?: false
    }

    override fun getPaymentInstrumentFields(moneyTransferData: MoneyTransferData): List<PaymentInstrumentField> {
        return moneyTransferData.getRecipientFields()
    }

    override fun saveRecipientDetails(inputFieldsData: Map<String, String>, moneyTransferData: MoneyTransferData) {
        // putAll runs last, so form input overrides the transfer-derived value for any shared key,
        // e.g. k=A merged with input k=B sends k=B.
        val inputFields = toMoneyTransferRequestMap(moneyTransferData).toMutableMap().apply {
            putAll(inputFieldsData)
        }
        // The id may come from the transfer data or from the input itself; either way the
        // recipient is updated instead of created.
        if (inputFields.containsKey("recipientId")) {
            putRecipientDetails(inputFields, moneyTransferData)
        } else {
            postRecipientDetails(inputFields, moneyTransferData)
        }
    }

    private fun postRecipientDetails(
        inputFields: MutableMap<String, String>,
        moneyTransferData: MoneyTransferData,
    ) {
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching { getRepository().postRecipientDetails(inputFields) }
                .onSuccess { mapPostRecipientDetailsSuccess(it, inputFields, moneyTransferData) }
                .onFailure { handleError(it) }
        }
    }

    private fun putRecipientDetails(
        inputFields: MutableMap<String, String>,
        moneyTransferData: MoneyTransferData,
    ) {
        applyOnView { showProgress() }
        launchCoroutine {
            runCatching { getRepository().putRecipientDetails(inputFields) }
                .onSuccess { mapPutRecipientDetailsSuccess(inputFields, moneyTransferData) }
                .onFailure { handleError(it) }
        }
    }

    private fun mapPostRecipientDetailsSuccess(
        recipient: Recipient,
        inputFields: MutableMap<String, String>,
        moneyTransferData: MoneyTransferData,
    ) {
        // The id from the created Recipient is added before storing, so the saved recipient data
        // includes it.
        inputFields["recipientId"] = recipient.recipientId
        moneyTransferData.setRecipientData(inputFields)
        applyOnView {
            hideProgress()
            showRecipientData(moneyTransferData.getRecipientData())
        }
    }

    private fun mapPutRecipientDetailsSuccess(
        inputFields: MutableMap<String, String>,
        moneyTransferData: MoneyTransferData,
    ) {
        // The update call's result is ignored; the stored data is exactly the submitted map.
        moneyTransferData.setRecipientData(inputFields)
        applyOnView {
            hideProgress()
            showRecipientData(moneyTransferData.getRecipientData())
        }
    }

    override fun getSavedFieldData(moneyTransferData: MoneyTransferData): Map<String, String> {
        return moneyTransferData.getRecipientData()
    }
}
