/*
 * Binds a text area item to a LinksLabelView. The label appears as plain text, or with clickable
 * parts drawn in the given color, and each part sends its matching link to the listener's
 * onLinkClicked.
 */
package mivalio

import androidx.annotation.ColorInt
import app.form2.ClickableTextUiModel
import app.form2.FormItem
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper.ClickablePartAction
import com.fenretia.wallet.obrovia.ui.dynamicfields.adapter.DynamicFieldsAdapter

class LinksLabelViewHolder(view: LinksLabelView, @ColorInt private val clickablePartsColor: Int) :
    BaseViewHolder<LinksLabelView>(view) {

    private fun onLinkClicked(
        listener: DynamicFieldsAdapter.DynamicFieldsListener,
        clickableText: ClickableTextUiModel,
        text: String?
    ) {
        listener.onLinkClicked(clickableText.link)
    }

    fun bind(
        fieldUiModel: FormItem.VisibleFormItem.TextArea,
        listener: DynamicFieldsAdapter.DynamicFieldsListener
    ) {
        this.view.tag = fieldUiModel.field.key
        // With no clickable texts, the label is set as plain text and the link color is not used.
        if (fieldUiModel.clickableTexts.isEmpty()) {
            this.view.setText(fieldUiModel.label)
        } else {
            // Each clickable label maps to an action that forwards its own link. Because associate
            // keeps the last entry when two texts share a label, only the last link of such
            // duplicates is reachable.
            val links = fieldUiModel.clickableTexts.associate {
                it.label to ClickablePartAction { text ->
                    this.onLinkClicked(
                        listener,
                        it,
                        text
                    )
                }
            }
            this.view.setTextWithParts(fieldUiModel.label, links, this.clickablePartsColor)
        }
        this.view.isEnabled = !fieldUiModel.field.isDisabled
    }
}
