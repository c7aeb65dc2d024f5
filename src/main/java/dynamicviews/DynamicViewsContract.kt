/*
 * Contract between the dynamic form view and its presenter. The view reports picker, search and
 * date results, field changes and raw input by integer field id. The presenter builds, restores
 * and extends the field list, and forwards values for validation.
 */
package dynamicviews

import app.form.FieldContainer
import app.form.FormField
import app.form.InputFilter2
import app.mvp.MvpPresenter
import com.fenretia.wallet.risk.api.search.model.SearchResult
import country.CountryIsoResult
import savedstate.SavedValueUiModel
import java.util.Calendar

interface DynamicViewsContract: MvpPresenter<DynamicViewsScreen> {

    fun onActivityResult(activityResult: SearchResult, id: Int, field: FieldContainer?)
    fun setFieldsWithValues(dynamicFields: List<FormField>?, fieldsValues: List<SavedValueUiModel>?)
    fun <T> setFieldValue(id: Int, value: T?)
    fun applyInputFilter(input: String, id: Int, inputFilter: InputFilter2)
    fun onDateSelected(id: Int, date: Calendar)
    fun onFieldChanged(id: Int, field: FormField)
    /**
     * dynamicFieldsSize is the count of fields already shown; ids of the additional fields
     * continue from it, and null counts as zero.
     */
    fun setAdditionalFields(dynamicFieldsSize: Int?, additionalDynamicFields: List<FormField>)
    fun onPickerResult(result: CountryIsoResult, id: Int, field: FieldContainer?)
    fun setDynamicFields(dynamicFields: List<FormField>, areRestored: Boolean)
}
