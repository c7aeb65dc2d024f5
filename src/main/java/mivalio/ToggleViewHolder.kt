/*
 * Binds a toggle item to a list row made of a GenericListItemView, which holds the title and
 * subtitle, and a SwitchView, which holds the on/off state. Switch changes go to onToggleChanged
 * with the bound item. Clickable parts in the description forward their links through
 * onLinkClicked.
 */
package mivalio

import android.widget.CompoundButton
import app.form2.ClickableTextUiModel
import app.form2.FormItem
import com.fenretia.wallet.components.listitem.GenericListItemView
import com.fenretia.wallet.components.listitem.ListItemContainerView
import com.fenretia.wallet.gui.components.toggle.SwitchView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper.ClickablePartAction
import com.fenretia.wallet.obrovia.ui.dynamicfields.adapter.DynamicFieldsAdapter

class ToggleViewHolder(
    view: ListItemContainerView,
    private val genericListItemView: GenericListItemView,
    private val switchView: SwitchView
) : BaseViewHolder<ListItemContainerView>(view) {

    private fun onSwitchChanged(
        listener: DynamicFieldsAdapter.DynamicFieldsListener,
        fieldUiModel: FormItem.VisibleFormItem.Toggle,
        button: CompoundButton?,
        isChecked: Boolean
    ) {
        listener.onToggleChanged(fieldUiModel, isChecked)
    }

    private fun onLinkClicked(
        listener: DynamicFieldsAdapter.DynamicFieldsListener,
        clickableText: ClickableTextUiModel,
        text: String?
    ) {
        listener.onLinkClicked(clickableText.link)
    }

    fun bind(
        fieldUiModel: FormItem.VisibleFormItem.Toggle,
        listener: DynamicFieldsAdapter.DynamicFieldsListener
    ) {
        this.view.tag = fieldUiModel.field.key
        // The old listener is detached before isChecked is set. This way, restoring the bound
        // value on a recycled row is not reported to the previous item's listener as if it were a
        // user change.
        this.switchView.setOnCheckedChangeListener(null)
        this.switchView.isChecked = fieldUiModel.field.value
        this.switchView.setOnCheckedChangeListener { button, checked ->
            this.onSwitchChanged(listener, fieldUiModel, button, checked)
        }

        this.genericListItemView.setTitle(fieldUiModel.title)
        // Without clickable texts the description becomes a plain subtitle. Otherwise labels are
        // map keys, so when two texts share a label only the last one's link is kept.
        if (fieldUiModel.clickableTexts.isEmpty()) {
            this.genericListItemView.setSubtitle(fieldUiModel.description)
        } else {
            val links = fieldUiModel.clickableTexts.associate {
                it.label to ClickablePartAction { text ->
                    this.onLinkClicked(
                        listener,
                        it,
                        text
                    )
                }
            }
            this.genericListItemView.setTextWithParts(fieldUiModel.description, links)
        }
    }
}
