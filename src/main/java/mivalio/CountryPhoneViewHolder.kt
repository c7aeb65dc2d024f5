/*
 * Binds a phone form item to two InputViews in one layout: a country code input that reports
 * clicks through onPhoneClicked, and a phone number text field whose edits go to onPhoneChanged.
 * The text watcher is registered once in init, but it reads the lateinit model and listener that
 * bind stores. Each edit is therefore reported for the item bound last, and bind must run before
 * any text change arrives, or the lateinit read throws. Each input gets its own tag, hint,
 * validation error and enabled state.
 */
package mivalio

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.attestation.ValidationResult
import app.form2.FormItem
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.components.input.text
import com.fenretia.wallet.obrovia.ui.dynamicfields.adapter.DynamicFieldsAdapter

class CountryPhoneViewHolder(
    view: ConstraintLayout,
    private val countryCodeView: InputView,
    private val phoneNumberView: InputView
) : BaseViewHolder<ConstraintLayout>(view) {
    private lateinit var phoneUiModel: FormItem.VisibleFormItem.Phone

    private lateinit var listener: DynamicFieldsAdapter.DynamicFieldsListener

    init {
        this.phoneNumberView.afterTextChanged { text -> this.onPhoneTextChanged(text) }
    }

    private fun onPhoneTextChanged(text: String?) {
        this.listener.onPhoneChanged(this.phoneUiModel, text ?: "")
    }

    private fun onFieldClicked(
        listener: DynamicFieldsAdapter.DynamicFieldsListener,
        fieldUiModel: FormItem.VisibleFormItem.Phone,
        view: View?
    ) {
        listener.onPhoneClicked(fieldUiModel)
    }

    fun bind(
        fieldUiModel: FormItem.VisibleFormItem.Phone,
        listener: DynamicFieldsAdapter.DynamicFieldsListener
    ) {
        // These are assigned before the views are filled because setting the phone text below can
        // fire the text callback, which reads both fields.
        this.phoneUiModel = fieldUiModel
        this.listener = listener

        this.countryCodeView.let {
            it.tag = fieldUiModel.fieldCountryCode.key
            it.text = fieldUiModel.fieldCountryCode.value.getSelectedValue()
            it.setInputFieldClickListener { view ->
                this.onFieldClicked(
                    listener,
                    fieldUiModel,
                    view
                )
            }
            it.setContainerHint(fieldUiModel.displayHintCountryCode)
            // NotValidated leaves any error already shown untouched, Empty and Valid clear it, and
            // Error shows its message; the phone field below follows the same rule.
            when (val validationResult = fieldUiModel.fieldCountryCode.validation) {
                is ValidationResult.NotValidated -> {
                }
                is ValidationResult.Empty, is ValidationResult.Valid -> {
                    it.setError(null)
                }
                is ValidationResult.Error -> {
                    it.setError(validationResult.errorMessage)
                }
            }
            it.setEnabledState(!fieldUiModel.fieldCountryCode.isDisabled)
        }

        this.phoneNumberView.let {
            it.tag = fieldUiModel.fieldPhone.key
            val phoneField = fieldUiModel.fieldPhone
            // The text is written only when it differs, so re-binding with what the user just
            // typed neither moves the cursor nor reports the same text again. When it is written,
            // the cursor goes to the end; for example, "5551234" puts it at position 7.
            if (it.text != phoneField.value) {
                it.text = phoneField.value
                it.setSelection(phoneField.value.length)
            }
            it.setContainerHint(fieldUiModel.displayHintPhoneNumber)
            when (val validationResult = fieldUiModel.fieldPhone.validation) {
                is ValidationResult.NotValidated -> {
                }
                is ValidationResult.Empty, is ValidationResult.Valid -> {
                    it.setError(null)
                }
                is ValidationResult.Error -> {
                    it.setError(validationResult.errorMessage)
                }
            }
            it.setEnabledState(!fieldUiModel.fieldPhone.isDisabled)
        }
    }
}
