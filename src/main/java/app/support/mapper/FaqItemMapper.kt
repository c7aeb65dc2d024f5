/*
 * Turns a FAQ item into a rounded list row. The item's URL is the row id, the item's string
 * resource gives the text, and the action icon is a right arrow.
 */
package app.support.mapper

import android.content.res.Resources
import com.fenretia.wallet.gui.components.R
import contactus.FaqItem
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
class FaqItemMapper(private val resources: Resources) {

    fun mapFaqItem(faqItem: FaqItem): GarteTorUiModel =
        GarteTorUiModel(
            id = faqItem.url,
            text = resources.getString(faqItem.text),
            actionIcon = R.drawable.ic_ui_arrow_right
        )
}
