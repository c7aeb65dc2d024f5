/*
 * Turns a list of server-described form fields into view calls and drives the form's live
 * validation. Each field is sent to a view method chosen by its concrete type, and each field is
 * also wrapped in a FieldItem that records its position in the list. Those items go to the
 * interactor's validateForm flow, and the presenter collects that flow in validationJob. The
 * events it emits then show or hide field errors and switch the submit button. User actions such
 * as picker selections, activity results, input filtering and value changes come back through the
 * contract methods. Those methods either update the view directly or forward the value to the
 * interactor.
 */
package com.fenretia.wallet.withdraw.ui.dynamicviews

import activityresult.ActivityResult
import activityresult.SelectedItem
import androidx.annotation.VisibleForTesting
import bankdetails.BankDetailsSection
import com.fenretia.wallet.base.ui.BasePresenter
import contract.DynamicViewsContract
import contract.DynamicViewsView
import dynamicfields.AddressDynamicField
import dynamicfields.CheckboxDynamicField
import dynamicfields.DateDynamicField
import dynamicfields.DynamicField
import dynamicfields.FieldOption
import dynamicfields.GroupDynamicField
import dynamicfields.InputDynamicField
import dynamicfields.InputFilter
import dynamicfields.LabelDynamicField
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import dynamicfields.SelectDynamicField
import fieldresult.DynamicFieldResult
import interactor.DynamicFieldsInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import app.auth3.ModelProvider as PresenterFacade

class DynamicViewsPresenter(
    presenterFacade: PresenterFacade,
    dynamicFieldsFromInteractor: DynamicFieldsInteractor
) : BasePresenter<DynamicViewsView>(presenterFacade), DynamicViewsContract {
    private val dynamicFieldsInteractor: DynamicFieldsInteractor = dynamicFieldsFromInteractor
    /**
     * Holds the collection of the current validation flow. It stays null until the first
     * startFormValidation call and is replaced on each later call, so at most one collection runs
     * at a time.
     */
    private var validationJob: Job? = null

    /**
     * When skipSetFields is true, the view's field list is left as it is, and only per-field
     * rendering and validation run again. onFieldsUpdated uses this path.
     */
    override fun showDynamicFields(dynamicFields: List<DynamicField>, skipSetFields: Boolean) {
        if (!skipSetFields) {
            applyOnView { this.setDynamicFields(dynamicFields) }
        }
        applyOnView { hideLoading() }
        val itemsList: ArrayList<DynamicFieldsInteractor.FieldItem> = ArrayList()
        dynamicFields.forEachIndexed { index, dynamicField ->
            val item = DynamicFieldsInteractor.FieldItem(index, dynamicField)
            // totalFields is computed here as the list size plus the index. For example, with 3
            // fields the item at index 1 gets 4. Only showGroupField receives this value.
            dispatchFieldByType(index, dynamicFields.size + index, dynamicField)
            itemsList.add(item)
        }
        startFormValidation(itemsList)
    }

    override fun onAdditionalFieldsLoaded(dynamicFieldsSize: Int?, additionalDynamicFields: List<DynamicField>) {
        applyOnView {
            removeAdditionalFields()
            addAdditionalFields(additionalDynamicFields)
        }
        val itemsList: ArrayList<DynamicFieldsInteractor.FieldItem> = ArrayList()
        additionalDynamicFields.forEachIndexed { index, dynamicField ->
            val listIndex = index + (dynamicFieldsSize ?: 0)
            val item = DynamicFieldsInteractor.FieldItem(listIndex, dynamicField)
            // With 5 base fields and 2 additional fields, the first additional field gets
            // totalFields 5 + 2 = 7.
            dispatchFieldByType(listIndex, listIndex + additionalDynamicFields.size, dynamicField)
            itemsList.add(item)
        }
        // The interactor is reset after the fields are dispatched and before validation restarts.
        // The new validation covers only the additional items.
        dynamicFieldsInteractor.resetFields()
        startFormValidation(itemsList)
    }

    override fun onFieldResult(
        result: DynamicFieldResult,
        index: Int,
        data: MoneyTransferData?
    ) {
        when (result) {
            is DynamicFieldResult.SelectedCountryResult -> {
                // The country code is matched against the option key. A null data, null options or
                // no matching option leaves the view unchanged.
                data?.options?.find { it.key == result.countryCode }?.let {
                    applyOnView {
                        setSelectedOption(index, it.value, it.key)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * FormInvalidated always disables submit, whatever state the form was in before. FormValidated
     * sets submit to the event's isValid.
     */
    @VisibleForTesting
    fun handleEvent(event: DynamicFieldsInteractor.ValidationEvent) {
        when (event) {
            is DynamicFieldsInteractor.ValidationEvent.FieldValidated -> {
                if (event.isValid) {
                    applyOnView {
                        hideFieldError(event.index)
                    }
                } else {
                    applyOnView {
                        showFieldError(event.index, event.error)
                    }
                }
            }
            is DynamicFieldsInteractor.ValidationEvent.FormValidated -> {
                applyOnView { setSubmitEnabled(event.isValid) }
            }
            is DynamicFieldsInteractor.ValidationEvent.FormInvalidated -> {
                applyOnView { setSubmitEnabled(false) }
            }
        }
    }

    override fun onInputFilter(
        input: String,
        index: Int,
        inputFilter: InputFilter
    ) {
        when (inputFilter) {
            InputFilter.DEFAULT -> Unit
            // Only the NO_WHITE_SPACE filter changes the input. DEFAULT passes it through
            // untouched.
            InputFilter.NO_WHITE_SPACE -> {
                dispatchStrippedInput(input, index)
            }
        }
    }

    override fun onFieldSelected(index: Int, field: DynamicField) {
        when (field) {
            is SelectDynamicField -> {
                // A select field shows its option keys, while a MoneyTransferData picker shows
                // option values.
                applyOnView { showSelectOptions(index, field.options.map { it.key }, field) }
            }
            is MoneyTransferData -> {
                dispatchOptions(index, field, field.options)
            }
            else -> Unit
        }
    }

    override fun onActivityResult(activityResult: ActivityResult, index: Int, data: MoneyTransferData?) {
        when (activityResult) {
            is ActivityResult.Success -> {
                dispatchActivityResultMatch(index, data, activityResult.selectedItem)
            }
            ActivityResult.Canceled -> Unit
            ActivityResult.Failed -> Unit
        }
    }

    private fun dispatchOptions(
        index: Int,
        field: DynamicField,
        options: List<FieldOption>
    ) {
        applyOnView { openOptionsPicker(index, options.map { it.value }, field) }
    }

    private fun dispatchField(index: Int, field: InputDynamicField) {
        if (field.isReadOnly) {
            applyOnView { showReadOnlyInputField(index, field) }
        } else {
            applyOnView { showInputField(index, field) }
        }
    }

    private fun dispatchFieldByType(index: Int, totalFields: Int, field: DynamicField) {
        when (field) {
            is InputDynamicField -> dispatchField(index, field)
            is LabelDynamicField -> applyOnView { showLabelField(index, field) }
            is SelectDynamicField -> applyOnView { showSelectField(index, field) }
            is AddressDynamicField -> applyOnView { showAddressField(index, field) }
            is DateDynamicField -> applyOnView { showDateField(index, field) }
            is GroupDynamicField -> applyOnView { showGroupField(index, totalFields, field) }
            is CheckboxDynamicField -> applyOnView { showCheckboxField(index, field) }
        }
    }

    private fun dispatchStrippedInput(inputValue: String, index: Int) {
        // Only the space character is removed, so tabs and other whitespace stay. For example, "AB
        // 12 3" becomes "AB123". If the input has no space, setFieldText is not called at all.
        if (inputValue.contains(" ")) {
            val strippedValue = inputValue.replace(" ", "")
            applyOnView {
                setFieldText(index, strippedValue)
            }
        }
    }

    private fun dispatchActivityResultMatch(index: Int, data: MoneyTransferData?, result: SelectedItem) {
        // The option is matched by value here, unlike onFieldResult, which matches by key. If
        // several options share a value, the first one wins.
        data?.options?.firstOrNull { it.value == result.value }?.let {
            applyOnView { setSelectedOption(index, it.value, it.key) }
        }
    }

    // Cancels the running validation before collecting the new form's events.
    private fun startFormValidation(items: List<DynamicFieldsInteractor.FieldItem>) {
        validationJob?.cancel()
        // Errors from the flow go to handleError instead of ending in an uncaught exception.
        // Cancelling the previous job first stops events from the earlier form reaching the view.
        validationJob = launchFlow(dynamicFieldsInteractor.validateForm(items).onEach { handleEvent(it) }.catch { handleError(it) })
    }

    override fun onFieldsUpdated(dynamicFields: List<DynamicField>?, bankDetailsSections: List<BankDetailsSection>?) {
        // Either argument may be null, and a null argument skips only its own update.
        dynamicFields?.let { showDynamicFields(it, true) }
        bankDetailsSections?.let { applyOnView { showBankDetailsSections(it) } }
    }

    override fun <T> onValueChanged(id: Int, value: T) {
        // The value is handed to the interactor under the given id. The presenter keeps no copy of
        // it.
        dynamicFieldsInteractor.updateValue(id, value)
    }
}
