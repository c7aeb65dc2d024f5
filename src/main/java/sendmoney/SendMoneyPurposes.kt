/*
 * Supplies the transfer-purpose title and required flag, labels single purposes, and translates a
 * possibly null list of purposes.
 */
package sendmoney

import app.p2p.recipient.TransactionPurposeTranslated
import app.p2p.recipient.TransferPurpose

interface SendMoneyPurposes {

    fun getTitle(): String

    fun isRequired(): Boolean

    fun getPurposeLabel(transactionPurpose: TransferPurpose): String

    fun translatePurposes(transactionPurposes: List<TransferPurpose>?): List<TransactionPurposeTranslated>
}
