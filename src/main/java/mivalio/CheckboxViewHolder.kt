/*
 * Binds a checkbox form field to a labelled checkbox row and reports check changes and link taps
 * to the dynamic-fields listener. Each bind detaches the old change listener, applies the new
 * state, then attaches a fresh CheckboxChangeListener that holds the newly bound model. The label
 * is plain text unless the model has clickable texts, which become tappable parts.
 */
package mivalio

import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper.PartClickListener as ClickablePartAction
import com.fenretia.wallet.obrovia.ui.dynamicfields.adapter.DynamicFieldsAdapter.DynamicFieldsListener
import app.form2.FormItem.VisibleFormItem

class CheckboxViewHolder(
    view: CheckboxLabelView,
) : BaseViewHolder<CheckboxLabelView>(view) {

    fun bind(
        fieldUiModel: VisibleFormItem.Checkbox,
        listener: DynamicFieldsListener,
    ) {
        val field = fieldUiModel.field
        view.tag = field.key
        // The previous listener is removed first, so setting the state does not report it
        // against the previously bound model.
        view.setOnCheckedChangeListener(null)
        view.setChecked(field.value)
        view.setOnCheckedChangeListener(CheckboxChangeListener(listener, fieldUiModel))
        // A disabled field still shows its checked state.
        view.isEnabled = !field.isDisabled
        if (fieldUiModel.clickableTexts.isEmpty()) {
            view.setText(fieldUiModel.label)
        } else {
            // Maps each clickable label to an action that reports that text's link. If two
            // clickable texts share a label, associate keeps only the last one.
            val clickableParts =
                fieldUiModel.clickableTexts.associate { clickableTextUiModel ->
                    clickableTextUiModel.label to (
                        ClickablePartAction { clickablePartId ->
                            listener.onLinkClicked(clickableTextUiModel.link)
                        }
                    )
                }
            view.setLinkParts(fieldUiModel.label, clickableParts)
        }
    }

    /**
     * Captures the model at construction, so every change it reports refers to the model from the
     * bind that created it.
     */
    private class CheckboxChangeListener(
        private val listener: DynamicFieldsListener,
        private val fieldUiModel: VisibleFormItem.Checkbox,
    ) : CheckboxView.OnCheckedChangeListener {

        override fun onCheckedChanged(isChecked: Boolean) {
            listener.onCheckboxChanged(fieldUiModel, isChecked)
        }
    }
}
