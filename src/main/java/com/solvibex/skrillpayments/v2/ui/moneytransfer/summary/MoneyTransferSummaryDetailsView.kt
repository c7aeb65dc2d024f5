/*
 * Overrides the inherited value setter so the text goes into this layout's
 * tv_summary_details_value TextView.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.solvibex.skrillpayments.R

class MoneyTransferSummaryDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SummaryDetailsView(context, attrs, defStyleAttr) {

    override fun setValue(value: String) {
        findViewById<TextView>(R.id.tv_summary_details_value).text = value
    }
}
