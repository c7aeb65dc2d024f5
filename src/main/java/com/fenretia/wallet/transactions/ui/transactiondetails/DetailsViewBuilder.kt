/*
 * Turns a list of AdditionalDetail models into Android views and appends them, in list order, to
 * the LinearLayout it was given. addDetails walks the list, createView picks a factory by model
 * type, and each factory builds a new view from the shared context. The builder keeps no state
 * beyond the context and the target layout.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenretia.wallet.components.listitem.DetailsListItemView
import com.fenretia.wallet.corecomponents.divider.DividerView
import com.fenretia.wallet.transactions.ui.transactiondetails.model.AdditionalDetail
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Description
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Divider
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Label
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
class DetailsViewBuilder(
    private val context: Context,
    private val layout: LinearLayout
) {

    /**
     * Appends without clearing the layout, so existing children stay ahead of the new ones, a
     * second call adds a second set, and an empty list adds nothing.
     */
    fun addDetails(details: List<AdditionalDetail>) {
        details.forEach { item ->
            layout.addView(createView(item))
        }
    }

    private fun createView(item: AdditionalDetail): View {
        // The when has no else branch, so a new AdditionalDetail subtype needs its own branch
        // here.
        return when (item) {
            is Label -> createDetailsItem(item)
            is Description -> createTextView(item)
            // Divider is matched by equality rather than by type, so it is a single object.
            Divider -> createDivider()
        }
    }

    private fun createTextView(item: Description): View {
        return TextView(context).apply {
            setTextAppearance(context.getThemeStyleResId(ColorResources.detailsTextAppearance))
            setTextColor(context.getThemeColor(ColorResources.detailsTextColor))
            text = item.message
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // setMargins takes pixels, so these are 16 px above and below at every screen
                // density.
                setMargins(0, 16, 0, 16)
            }
        }
    }

    private fun createDetailsItem(detail: Label) =
        DetailsListItemView(context).apply {
            setType(DetailsListItemView.Type.NORMAL)
            setLeftLabel(detail.label)
            setRightLabel(detail.value)
            setLeftSubtitle(detail.leftDescription)
            setRightSubtitle(detail.rightDescription)
            setHasHorizontalMargins(false)
        }

    private fun createDivider(): View = DividerView(context)
}
