/*
 * A DetailsListView that uses BankDetailsAdapter from createAdapter. @JvmOverloads provides the
 * constructors that XML layout inflation calls.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.details

import android.content.Context
import android.util.AttributeSet
import detailslist.DetailsAdapter
import detailslist.DetailsListView

class MoneyTransferBankDetailsListView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DetailsListView(context, attributes, defStyleAttr) {

    override fun createAdapter(): DetailsAdapter {
        return BankDetailsAdapter()
    }

}
