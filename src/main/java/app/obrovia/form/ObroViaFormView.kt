/*
 * Declares the operations a form screen offers: rendering form items, input fields and prefill
 * values, showing or clearing field errors, enabling submit, and opening select, search, group or
 * link views.
 */
package app.obrovia.form

import com.fenretia.wallet.obrovia.ui.base.BaseView
import app.attestation.FormElement
import app.form2.FormItem
import picker.PickerUiModel
import app.action.model.PrefillValue
import app.action.model.PrefillValueWithState
import selection.ui.model.SelectScreenUiModel

interface ObroViaFormView : BaseView {

    fun showUiModels(uiModels: List<FormItem>)

    fun updateSubmitButton(isFormValid: Boolean)

    fun onContinueClicked()

    fun showFieldErrors(map: Map<String, String>)

    fun showFields(fields: List<FormElement.InputField<*>>)

    fun clearErrors()

    /**
     * applyPrefillValues takes plain values, while showPrefillValues takes each value paired with
     * its state.
     */
    fun applyPrefillValues(prefillValues: List<PrefillValue>)

    fun showPrefillValues(prefillValuesWithState: List<PrefillValueWithState>)

    /**
     * Select and search screens take an Int position beside their UI model, the same kind of
     * argument onFieldClicked receives.
     */
    fun showSelectScreen(position: Int, selectScreenUiModel: SelectScreenUiModel)

    fun showSearchScreen(position: Int, searchScreenUiModel: PickerUiModel)

    fun showNextStep()

    fun hideLoading4()

    fun showGroupField(groupUiModel: FormItem.VisibleFormItem.Group)

    fun onFieldClicked(position: Int)

    fun openLink(link: String)
}
