/*
 * Collapsing header layout for a transaction screen that supplies a BasicCollapsingHeaderView as
 * its header view and passes amount and date strings on to the typed header held by the base
 * layout.
 */
package com.solvibex.skrillpayments.v2.ui.transactions2.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import com.solvibex.skrillpayments.v2.ui.common.widget.CollapsingHeaderBaseLayout

class TransactionCollapsingHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingHeaderBaseLayout<TransactionHeader>(context, attrs, defStyleAttr),
    AppBarLayout.OnOffsetChangedListener {

    override fun getBasicCollapsingHeaderView() = BasicCollapsingHeaderView(context)

    /**
     * The string is passed through unchanged, so any formatting has to happen before this call.
     */
    fun setAmount(amount: String) {
        header.setAmount(amount)
    }

    fun setDate(date: String) {
        header.setDate(date)
    }
}
