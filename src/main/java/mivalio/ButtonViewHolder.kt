/*
 * Binds a form group to a button row. It tags the view with the group key, sets the title, and
 * reports clicks to the listener with the bound group.
 */
package mivalio

import com.fenretia.wallet.corecomponents.button.Button
import com.fenretia.wallet.obrovia.ui.dynamicfields.adapter.DynamicFieldsAdapter.DynamicFieldsListener
import app.form2.FormItem.VisibleFormItem

class ButtonViewHolder(
    view: Button,
) : BaseViewHolder<Button>(view) {
    fun bind(
        fieldUiModel: VisibleFormItem.Group,
        listener: DynamicFieldsListener,
    ) {
        view.tag = fieldUiModel.groupKey
        view.setButtonTitle(fieldUiModel.buttonTitle)
        view.setOnButtonClickedListener { listener.onGroupClicked(fieldUiModel) }
    }
}
