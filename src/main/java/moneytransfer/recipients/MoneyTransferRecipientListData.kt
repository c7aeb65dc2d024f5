/*
 * Holds the recipient list and the send-to-business flag as one value, with equals, hashCode and
 * toString written by hand.
 */
package moneytransfer.recipients

import com.fenretia.wallet.moneytransfer.data.network.model.Recipient

internal class MoneyTransferRecipientListData(
    val recipients: List<Recipient>,
    val isSendToBusinessAvailable: Boolean
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MoneyTransferRecipientListData -> false
            // Lists are compared element by element, so two instances holding equal recipients in
            // the same order and the same flag are equal.
            recipients != other.recipients -> false
            else -> isSendToBusinessAvailable == other.isSendToBusinessAvailable
        }
    }

    /**
     * Combines the same two fields that equals compares, so equal instances always produce equal
     * hash codes.
     */
    override fun hashCode(): Int = recipients.hashCode() * 31 + isSendToBusinessAvailable.hashCode()

    override fun toString(): String {
        return "MoneyTransferRecipientListAdapterData(recipients=$recipients, isSendToBusinessAvailable=$isSendToBusinessAvailable)"
    }


}
