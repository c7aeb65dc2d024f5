/*
 * Bank-details variant of the rounded list view. Its only change is that createAdapter supplies a
 * MoneyTransferBankDetailsListAdapter, so rows follow that adapter's layout and click rules.
 */
package com.fenretia.wallet.moneytransfer.ui.details

import android.content.Context
import android.util.AttributeSet
import com.fenretia.wallet.components.listitem.withbackground.RoundedListBaseAdapter
import gartetor.view.BaseGarteTorView

class MoneyTransferBankDetailsListView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseGarteTorView(context, attributes, defStyleAttr) {
    override fun createAdapter(): RoundedListBaseAdapter {
        return MoneyTransferBankDetailsListAdapter()
    }
}
