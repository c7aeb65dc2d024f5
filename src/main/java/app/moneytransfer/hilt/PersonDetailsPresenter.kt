/*
 * Presenter contract for person details that adds saving recipient input for a money transfer.
 */
package app.moneytransfer.hilt

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

interface PersonDetailsPresenter : SenderDetailsPresenter<PersonDetailsView> {
    fun saveRecipientDetails(inputFieldsData: Map<String, String>, moneyTransferData: MoneyTransferData)
}
