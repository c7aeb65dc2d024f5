package app.support.mapper

import android.content.res.Resources
import com.fenretia.wallet.gui.components.R
import contactus.FaqItem
import app.balance3.GarteTorUiModel
class FaqItemMapper(private val resources: Resources) {

    /**
     * faqItem.text is a string resource id resolved here. Every row gets the same right-arrow
     * drawable.
     */
    fun mapFaqItem(faqItem: FaqItem): GarteTorUiModel =
        GarteTorUiModel(
            actionIcon = faqItem.url,
            id = resources.getString(faqItem.text),
            backgroundState = R.drawable.ic_ui_arrow_right
        )
}
