/*
 * Builds at most one row, pairing the provider invoice id with a label chosen from the payment
 * instrument brand. A missing invoice id, missing payment details or an unrecognized brand gives
 * an empty array.
 */
package app.transactions.details

import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import resources2.StringIds

object TransactionItemMapper {

internal fun createTransactionItems(transaction: Transaction): Array<LabeledValue> {
    return transaction.providerInvoiceId?.let { providerInvoiceId ->
        arrayOf(
            transaction.paymentDetails?.instrumentBrand
                ?.let(::resolveInstrumentBrandResId)
                ?.let {
                    LabeledValue(labelResId = it, value = providerInvoiceId)
                }
        )
    }?.filterNotNull()
        ?.toTypedArray()
        ?: emptyArray()
}

/**
 * The match is exact and case-sensitive, and only "BitPay" has a label.
 */
private fun resolveInstrumentBrandResId(instrumentBrand: String?): Int? = when (instrumentBrand) {
    "BitPay" -> StringIds.bitPayInvoiceLabel
    else -> null
}
}
