/*
 * Binds a text-input form field to an input row and reports each text change to the listener. The
 * text watcher is installed once in init and reads the model and listener stored by the most
 * recent bind. Because of this, bind must run before any text change reaches the watcher.
 */
package mivalio

import app.attestation.ValidationResult
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.components.input.text
import com.fenretia.wallet.obrovia.ui.dynamicfields.adapter.DynamicFieldsAdapter.DynamicFieldsListener
import app.form2.FormItem.VisibleFormItem

class TextInputViewHolder(
    view: InputView,
) : BaseViewHolder<InputView>(view) {

    private lateinit var fieldUiModel: VisibleFormItem.InputItem<*>
    private lateinit var listener: DynamicFieldsListener

    init {
        view.afterTextChanged {
            // Null text is reported as an empty string.
            listener.onInputChanged(fieldUiModel, it.orEmpty())
        }
    }

    fun bind(
        fieldUiModel: VisibleFormItem.InputItem<*>,
        listener: DynamicFieldsListener,
    ) {
        this.fieldUiModel = fieldUiModel
        this.listener = listener

        view.tag = fieldUiModel.field.key
        val field = fieldUiModel.field
        // The text is replaced only when it differs, so rebinding with the text already shown
        // keeps the cursor where it is. When it is replaced, the cursor moves to the end.
        if (view.text != field.value) {
            // The value must be a String; a null or non-String value makes this cast throw.
            view.text = field.value as String
            view.setSelection((field.value as String).length)
        }

        view.setContainerHint(fieldUiModel.displayHint)
        // Uses the same validation handling as the date row: NotValidated changes nothing, Empty
        // and Valid clear the error and show the helper text, and Error shows its message.
        when (val validation = field.validation) {
            is ValidationResult.NotValidated -> {
                // Not validate yet
            }

            is ValidationResult.Empty,
            is ValidationResult.Valid,
            -> {
                view.setError(null)
                view.setHelperText(fieldUiModel.helperText)
            }

            is ValidationResult.Error -> {
                view.setError(validation.errorMessage)
            }
        }

        view.setEnabledState(!field.isDisabled)
    }
}
