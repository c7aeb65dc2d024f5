/*
 * Keeps a local recipient table in step with the recipient list from the remote API, and the DAO
 * is the state that every method shares. getRecipientsWithSenderFields fetches from the network
 * and replaces the whole cached table, and both stored-lookup methods call it when the table is
 * empty. Otherwise they read only from the DAO. Deleting goes to the remote service before the
 * local row. Saving sender data and the business-availability check touch only the DAO.
 */
package com.fenretia.wallet.moneytransfer.domain.repository

import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.data.network.model.SenderAndRecipientsListData
import app.crypto.data.RecipientDao
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import moneytransfer.api.RecipientListApi

public class MoneyTransferRecipientRepository(
   private val moneyTransferRecipientService: RecipientListApi,
   private val moneyTransferExistingRecipientsDao: RecipientDao,
) {
    public suspend fun deleteRecipient(recipient: Recipient) {
        // Remote delete runs first, so if it throws, the local row stays and the cache still
        // matches the server.
        moneyTransferRecipientService.deleteRecipient(recipient.id)
        moneyTransferExistingRecipientsDao.deleteRecipient(recipient)
    }

    public suspend fun getRecipientsWithSenderFields(
        recipientCountry: String,
        recipientCurrency: String,
        deliveryType: String,
        paymentOption: String,
        operatorName: String?,
    ): SenderAndRecipientsListData {
        val senderAndRecipientsListData =
            moneyTransferRecipientService.getRecipients(
                recipientCountry,
                recipientCurrency,
                deliveryType,
                paymentOption,
                operatorName,
            )
        // Clearing before inserting means recipients no longer returned by the API don't survive
        // in the cache; the table ends up holding exactly this response's list.
        moneyTransferExistingRecipientsDao.deleteAllRecipients()
        moneyTransferExistingRecipientsDao.insertRecipients(senderAndRecipientsListData.recipientsList)
        return senderAndRecipientsListData
    }

    public suspend fun getStoredRecipient(
        recipientId: String,
        recipientCountry: String,
        recipientCurrency: String,
        deliveryType: String,
        paymentOption: String,
        operatorName: String?,
    ): Recipient = if (moneyTransferExistingRecipientsDao.getRecipientCount() == 0) {
        val senderAndRecipientsListData =
            getRecipientsWithSenderFields(
                recipientCountry,
                recipientCurrency,
                deliveryType,
                paymentOption,
                operatorName,
            )
        senderAndRecipientsListData.recipientsList.first { it.id == recipientId }
    } else {
        // With a non-empty cache there is no refetch, so an id missing from the cache makes the !!
        // throw a NullPointerException.
        moneyTransferExistingRecipientsDao.getRecipientById(recipientId)!!
    }

    // Loads from the network only when nothing is cached and a refresh is due.
    public suspend fun getStoredRecipients(
        recipientCountry: String,
        recipientCurrency: String,
        deliveryType: String,
        paymentOption: String,
        operatorName: String?,
    ): List<Recipient> {
        return coroutineScope {
            // Both DAO queries run concurrently as children of coroutineScope, which returns only
            // after both finish.
            val recipientsCount = async { moneyTransferExistingRecipientsDao.getRecipientCount() }
            val shouldFetchRecipients =
                async { moneyTransferExistingRecipientsDao.shouldFetchRecipients() }
            // Because && short-circuits, the fetch flag is only awaited when the count is 0. For
            // example, a count of 3 serves the cache whatever the flag says, and a count of 0 with
            // the flag false also reads the DAO instead of the network.
            if (recipientsCount.await() == 0 && shouldFetchRecipients.await()) {
                val senderAndRecipientsListData =
                    getRecipientsWithSenderFields(
                        recipientCountry,
                        recipientCurrency,
                        deliveryType,
                        paymentOption,
                        operatorName,
                    )
                senderAndRecipientsListData.recipientsList
            } else {
                moneyTransferExistingRecipientsDao.getAllRecipients()
            }
        }
    }

    /**
     * Writes straight to the DAO with no network call.
     */
    public suspend fun saveSenderAndRecipients(senderAndRecipientListData: SenderAndRecipientsListData) {
        moneyTransferExistingRecipientsDao.insertSenderAndRecipientsData(
            senderAndRecipientListData
        )
    }

    public suspend fun isSendToBusinessAvailable(): Boolean =
        moneyTransferExistingRecipientsDao.isSendToBusinessAvailable()

    public companion object
}
