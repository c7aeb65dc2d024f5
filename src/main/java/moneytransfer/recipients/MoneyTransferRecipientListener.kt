/*
 * Presenter contract for the recipient list screen, bound to MoneyTransferRecipientListView
 * through the base presenter type. The view forwards user actions here, and most of them carry the
 * current MoneyTransferData so the presenter can continue the transfer with it.
 */
package moneytransfer.recipients

import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient

internal interface MoneyTransferRecipientListener :
    MoneyTransferPresenter2<MoneyTransferRecipientListView> {

    fun onAddRecipientRequested(moneyTransferData: MoneyTransferData)

    fun onSearchRecipientsRequested(moneyTransferData: MoneyTransferData)

    /**
     * The position is the recipient's row in the list, so the presenter can point the view back to
     * that row.
     */
    fun onRecipientSelected(moneyTransferData: MoneyTransferData, recipient: Recipient, position: Int)

    fun onRecipientDetailsRequested(recipient: Recipient)

    fun onRecipientEditRequested(recipient: Recipient, position: Int)

    /**
     * The position is what lets the view later report the deletion and any restore at the same
     * index.
     */
    fun onRecipientDeleteRequested(recipient: Recipient, position: Int)

    fun onRecipientConfirmed(moneyTransferData: MoneyTransferData, recipient: Recipient)

    /**
     * Receives the new state of the send-to-business switch together with the transfer data.
     */
    fun onSendToBusinessToggled(isSendToBusinessAvailable: Boolean, moneyTransferData: MoneyTransferData)

    fun onBusinessRecipientRequested(moneyTransferData: MoneyTransferData)
}
