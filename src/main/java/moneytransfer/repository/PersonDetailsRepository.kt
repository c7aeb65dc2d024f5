/*
 * Loads and saves transfer recipient and sender details through RecipientApi, and maps network
 * fields and choices with PaymentFieldMapper. Recipients returned by the create and update calls
 * are also written to RecipientDao before they are returned. Sender details and validation
 * requests go only to the network.
 */
package moneytransfer.repository

import app.crypto.data.RecipientDao
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.ValueChoice
import app.transfer.recipient.RecipientFieldsRequestHolder as RecipientFieldsHolder
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import moneytransfer.api.RecipientApi
import moneytransfer.mapper.PaymentFieldMapper

internal class PersonDetailsRepository(
    private val moneyTransferPersonDetailsService: RecipientApi,
    private val moneyTransferExistingRecipientsDao: RecipientDao,
    private val paymentInstrumentFieldMapper: PaymentFieldMapper
) {

    /**
     * Each branch returned for the given bank, country and currency is mapped one-to-one into a
     * ValueChoice, in the order the server sent them.
     */
    suspend fun getBranchesForBank(
        bank: String,
        recipientCountry: String,
        recipientCurrency: String
    ): List<ValueChoice> = moneyTransferPersonDetailsService.getBankBranches(bank, recipientCountry, recipientCurrency)
        .map(paymentInstrumentFieldMapper::mapChoice)

    suspend fun getRecipientFields(
        model: RecipientFieldsHolder
    ): List<PaymentInstrumentField> {

        // The amounts, currencies and payment option go into this map, while the recipient country
        // and delivery type are passed as separate arguments.
        val requestParams = mutableMapOf(
            "senderAmount" to model.senderAmount,
            "senderCurrency" to model.senderCurrency,
            "recipientAmount" to model.recipientAmount,
            "recipientCurrency" to model.recipientCurrency,
            "paymentOption" to model.paymentOption,
        )
        val operatorName = model.operatorName
        // operatorName is added only when it is non-null, so an absent operator leaves the key out
        // of the map instead of sending it with no value.
        if (operatorName != null) {
            requestParams["operatorName"] = operatorName
        }

        return moneyTransferPersonDetailsService.getRecipientFields(
            recipientCountry = model.recipientCountry,
            deliveryType = model.deliveryType,
            recipientDetailsMap = requestParams,
        ).recipientFields.map {
            paymentInstrumentFieldMapper.mapField(it)
        }
    }

    suspend fun postRecipientDetails(
        recipientDetails: Map<String, String>
    ): Recipient {
        val result = moneyTransferPersonDetailsService.createRecipientDetails(recipientDetails)
        // The recipient stored and returned is the server's result, not the input map, so local
        // data matches what the server created.
        moneyTransferExistingRecipientsDao.insertRecipient(result)
        return result
    }

    suspend fun putRecipientDetails(
        recipientDetails: Map<String, String>
    ): Recipient {
        val result = moneyTransferPersonDetailsService.updateRecipientDetails(recipientDetails)
        moneyTransferExistingRecipientsDao.insertRecipient(result)
        return result
    }

    suspend fun saveSenderDetails(
        senderDetails: Map<String, String>
    ) {
        moneyTransferPersonDetailsService.updateSenderDetails(senderDetails)
    }

    suspend fun saveRequestDetails(
        request: Map<String, String>
    ) {
        moneyTransferPersonDetailsService.validateRecipientDetails(request)
    }
}
