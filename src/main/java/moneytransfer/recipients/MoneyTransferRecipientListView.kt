/*
 * Screen contract for the recipient list, which a presenter drives to show recipient data, form
 * fields, the list or an empty state, and to reflect single-row changes.
 */
package moneytransfer.recipients

import app.moneytransfer.base.MoneyTransferView
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient

internal interface MoneyTransferRecipientListView : MoneyTransferView {

    fun showRecipientData(recipientData: Map<String, String>)

    fun showRecipientFields(
        recipientData: Map<String, String>,
        recipientFields: List<PaymentInstrumentField>,
        recipientType: TransferType
    )

    /**
     * The flag controls whether the swipe hint is shown with this list, and hideSwipePreview turns
     * it off again later.
     */
    fun showRecipientList(
        moneyTransferRecipientListAdapterData: MoneyTransferRecipientListData,
        shouldShowSwipePreview: Boolean
    )

    fun showEmptyState()

    fun showRecipientAt(position: Int)

    /**
     * The index is passed along with the recipient so that showRecipientRestored can put the same
     * recipient back at the same place.
     */
    fun showRecipientDeleted(recipient: Recipient, deletedIndex: Int)

    fun showRecipientRestored(recipient: Recipient, deletedIndex: Int)

    fun hideSwipePreview()

    fun removeRecipientAt(position: Int)
}
