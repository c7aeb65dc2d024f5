/*
 * Presenter contract for ObroViaFormView, whose form is a list of FormItem models. Most field
 * updates pass the changed field together with the current uiModels list, so each call carries the
 * list it applies to. Prefill comes in one of two forms: domain FormElements with PrefillValues,
 * or values with state applied onto models. Picker, search and date results name their field by
 * position.
 */
package app.obrovia.form

import android.content.Intent
import com.fenretia.wallet.obrovia.ui.group.model.GroupSelectionResult
import com.fenretia.wallet.obrovia.ui.search.model.SearchSelectionResult
import app.attestation.FormElement
import app.errors2.InvalidFieldUiModel
import app.form2.FormItem
import app.mvp.MvpPresenter
import app.action.model.PrefillValue
import app.action.model.PrefillValueWithState
import selection.ui.model.SelectOutcome
import java.util.Calendar

interface ObroViaDynamicFieldsContract : MvpPresenter<ObroViaFormView>{
    fun showFieldDetails(fieldUiModel: FormItem.VisibleFormItem.Date)

    fun applyPrefillValues(domainFields: List<FormElement>, prefillValues: List<PrefillValue>)

    fun applyPrefillValuesWithState(prefillValuesWithState: List<PrefillValueWithState>, models: List<FormItem>)

    fun showInvalidFields(invalidFields: List<InvalidFieldUiModel>, uiModels: List<FormItem>)

    fun showTimeRemaining(totalSeconds: Long, uiModels: List<FormItem>)

    fun openLink(link: String)

    fun updateTextField(fieldUiModel: FormItem.VisibleFormItem.InputItem<*>, value: String, uiModels: List<FormItem>)

    fun refreshTextField(fieldUiModel: FormItem.VisibleFormItem.Phone)

    fun updateGenericField(fieldUiModel: FormItem.VisibleFormItem.OptionItem<*>)

    fun updateCheckboxField(fieldUiModel: FormItem.VisibleFormItem.Checkbox, isChecked: Boolean, uiModels: List<FormItem>)

    fun showPickerResult(pickerPosition: Int, result: SelectOutcome, uiModels: List<FormItem>)

    fun showSearchResult(pickerPosition: Int, result: SearchSelectionResult, uiModels: List<FormItem>)

    fun showGroupSelection(result: GroupSelectionResult, uiModels: List<FormItem>)

    fun showGroupField(fieldUiModel: FormItem.VisibleFormItem.Group)

    fun showDatePicked(position: Int, date: Calendar, uiModels: List<FormItem>)

    fun updateToggleField(fieldUiModel: FormItem.VisibleFormItem.Toggle, isChecked: Boolean, uiModels: List<FormItem>)

    fun updateValueField(fieldUiModel: FormItem.VisibleFormItem.Phone, value: String, uiModels: List<FormItem>)

    /**
     * Receives the raw result code and an Intent that can be null, so results from other screens
     * reach the presenter unparsed.
     */
    fun onActivityResult(resultCode: Int, intent: Intent?)
}
