/*
 * Recipient details presenter contract: sender details behaviour plus saving recipient input for a
 * transfer.
 */
package app.moneytransfer.hilt

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

interface RecipientDetailsPresenter : SenderDetailsPresenter<RecipientDetailsView> {
    fun saveRecipientDetails(inputFieldsData: Map<String, String>, moneyTransferData: MoneyTransferData)
}
