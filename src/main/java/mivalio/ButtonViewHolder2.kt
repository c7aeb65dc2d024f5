/*
 * Binds a resend button item to a Button view. The field title serves as both the view tag and the
 * visible label. Enablement follows the inverse of the field's disabled flag, and each click is
 * passed on to the listener's onResendClicked.
 */
package mivalio

import android.view.View
import app.form2.FormItem
import com.fenretia.wallet.corecomponents.button.Button
import com.fenretia.wallet.obrovia.ui.dynamicfields.adapter.DynamicFieldsAdapter

class ButtonViewHolder2(view: Button) : BaseViewHolder<Button>(view) {

    private fun onButtonClicked(listener: DynamicFieldsAdapter.DynamicFieldsListener, view: View?) {
        listener.onResendClicked()
    }

    @Suppress("UNUSED_PARAMETER")
    fun bind(
        fieldUiModel: FormItem.ButtonItem.ResendButton,
        listener: DynamicFieldsAdapter.DynamicFieldsListener
    ) {
        this.view.tag = fieldUiModel.field.title
        this.view.setButtonTitle(fieldUiModel.field.title)
        this.view.setOnButtonClickedListener { button ->
            this.onButtonClicked(listener, button)
        }
        this.view.setIsEnabled(!fieldUiModel.field.isDisabled)
    }
}
