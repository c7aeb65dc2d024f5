/*
 * Base presenter for a money transfer person-details form: it builds the list of visible recipient
 * fields from the transfer data, asks the view to render each one by type, and runs field
 * validation through the form interactor. Subclasses supply the field list, the prefill values and
 * the recipient-type visibility rule. Rendering a step first prefills and filters the fields, then
 * splits them into unchanged fields (shown as validated) and the rest (sent for validation). Value
 * changes from the view reach the interactor only after a validation job has been launched.
 * Dependent dropdowns load bank branches from the repository, or filter local value choices for
 * other parents.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.persondetails

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import contract.MoneyTransferPersonDetailsContract
import contract.MoneyTransferPersonDetailsView
import contract.PaymentField
import contract.Selection
import contract.belongsToParent
import contract.filterUnchangedFields
import contract.isBankField
import form.RemittanceFieldsFormInteractor
import form.RemittanceFieldsFormInteractor.IndexedField
import form.RemittanceFieldsFormInteractor.RemittanceFormEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import app.auth3.ModelProvider as PresenterFacade
import remittance.FieldType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import remittance.RecipientField
import remittance.RecipientType
import remittance.ValueChoice
import repository.MoneyTransferPersonDetailsRepository
import screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import utils.hasText

/**
 * Presenter class for the Money Transfer Person Details screen.
 */
abstract class MoneyTransferPersonDetailsPresenter<V : MoneyTransferPersonDetailsView>(
    presenterFacade: PresenterFacade,
    private val moneyTransferPersonDetailsRepository: MoneyTransferPersonDetailsRepository,
    private val remittanceFieldsFormInteractor: RemittanceFieldsFormInteractor,
    screenRecordingInteractor: ScreenRecordingInteractor
) : MoneyTransferPresenter<V>(presenterFacade, screenRecordingInteractor), MoneyTransferPersonDetailsContract<V> {

    /**
     * Holds the running validation flow collection. It is set only by startFormValidation, and
     * while it is null onFieldValueChanged drops updates instead of forwarding them to the
     * interactor.
     */
    private var validationJob: Job? = null

    /**
     * A non-null title opens the privacy policy with that title, while a null title opens the
     * terms and conditions, which take only the URL.
     */
    override fun openUrl(url: String, title: String?) {
        if (title != null) {
            applyOnView { showPrivacyPolicy(url, title) }
        } else {
            applyOnView { showTermsAndConditions(url) }
        }
    }

    /**
     * Method that centralizes the call to get the payment instrument fields that have to be displayed
     * on this screen.
     *
     * @param moneyTransferData with necessary information for the request.
     * @return screen payment instrument fields that need to be displayed.
     */
    protected abstract fun getPaymentInstrumentFields(moneyTransferData: MoneyTransferData): List<RecipientField>

    /**
     * Method that centralizes the call to get the key values that pre-populate the payment instrument
     * form.
     * @param moneyTransferData with necessary information for those fields.
     * @return prefilled values available for the fields.
     */
    protected abstract fun getFieldKeyValues(moneyTransferData: MoneyTransferData): Map<String, String>

    /**
     * Method to verify if a field needs to be shown according to the recipient type.
     * @param paymentInstrumentField payment instrument field to be verified.
     * @param recipientType selected recipient type.
     * @return boolean with the validation result.
     */
    protected abstract fun isFieldVisibleForRecipient(
        paymentInstrumentField: RecipientField,
        recipientType: RecipientType?
    ): Boolean

    /**
     * Returns the person details repository.
     */
    protected fun getRepository(): MoneyTransferPersonDetailsRepository = moneyTransferPersonDetailsRepository

    override fun onMoneyTransferDataChanged(
        moneyTransferData: MoneyTransferData,
        recipientType: RecipientType?,
        moneyTransferStep: MoneyTransferStep
    ) {
        processMoneyTransferStep(moneyTransferData, recipientType, moneyTransferStep)
    }

    /**
     * Order matters here. Prefill mutates the RecipientField objects in place before filtering, so
     * hidden fields are also updated. Indices are assigned after filtering, so they are positions
     * among the visible fields only. For example, with five fields and the second one hidden, the
     * indices run 0 to 3.
     */
    protected fun processMoneyTransferStep(
        moneyTransferData: MoneyTransferData,
        recipientType: RecipientType?,
        moneyTransferStep: MoneyTransferStep
    ) {
        applyOnView { showDefaultState() }
        val paymentInstrumentFields = getPaymentInstrumentFields(moneyTransferData)
        val prefilledValues = getFieldKeyValues(moneyTransferData)

        applyPrefilledValues(paymentInstrumentFields, prefilledValues)

        val filterByRecipientType = filterByRecipientType(paymentInstrumentFields, recipientType)

        val indexedFilteredFields = filterByRecipientType.mapIndexed { index, recipientField ->
            IndexedField(index, recipientField)
        }

        indexedFilteredFields.forEach { indexedField ->
            showFieldByType(indexedField.index, indexedField.field, moneyTransferData, moneyTransferStep)
        }

        notifyFieldsAndUnchanged(indexedFilteredFields)
    }

    override fun onPrefillFieldsLoaded(
        idToFieldWithValueMap: Map<Int, PaymentField>,
        updatedFieldIdToKeyMap: Map<Int, String>,
        moneyTransferData: MoneyTransferData
    ) {
        // The map keys become the field indices, so validation covers exactly the fields that
        // arrived with values.
        val indexedFields =
            idToFieldWithValueMap.map { IndexedField(it.key, it.value.field) }
        applyOnView { startFormValidation(indexedFields) }

        idToFieldWithValueMap.forEach { (index, value) ->
            val fieldValue = value.value

            // An index listed in updatedFieldIdToKeyMap is forwarded even if its value is empty or
            // missing. Any other field is forwarded only if it passes the mandatory/text check.
            val isValidValue = updatedFieldIdToKeyMap.containsKey(index) || isFieldValueValid(
                fieldValue,
                value.field.isMandatory
            )

            if (isValidValue) {
                onFieldValueChanged(index, fieldValue)
            }
        }

        // Keys whose index has no entry in idToFieldWithValueMap are removed from the transfer
        // data. For example, updated {3: "iban"} with map keys {1, 2} removes "iban".
        updatedFieldIdToKeyMap.forEach { (index, fieldKey) ->
            if (!idToFieldWithValueMap.containsKey(index)) {
                moneyTransferData.removeFieldValue(fieldKey)
            }
        }
    }

    /**
     * Updates made before any validation job exists are ignored, so the interactor only sees
     * values once a validation flow is collecting.
     */
    override fun onFieldValueChanged(fieldIndex: Int, fieldValue: String?) {
        if (validationJob != null) {
            remittanceFieldsFormInteractor.updateFieldValue(fieldIndex, fieldValue)
        }
    }

    override fun onDependentSpinnerChanged(
        fieldIndex: Int,
        fieldValue: String?,
        fieldKey: String,
        dependentSpinnerFieldKey: String,
        dependentFieldPosition: Int,
        dependentFieldValueChoices: List<ValueChoice>?,
        moneyTransferData: MoneyTransferData
    ) {
        // The parent value is recorded first. Then, if it has text, the dependent field is reset
        // to an empty string before new options are requested in non-prefill mode.
        onBankFieldSelected(fieldIndex, fieldValue, fieldKey)
        if (fieldValue.hasText()) {
            onFieldValueChanged(dependentFieldPosition, "")

            // The !! assumes that hasText returned true only for a non-null value.
            requestDependentOptions(
                fieldIndex = dependentFieldPosition,
                dependentSpinnerKey = dependentSpinnerFieldKey,
                dependentFieldParentKey = fieldValue!!,
                dependentFieldValueChoices = dependentFieldValueChoices,
                isPrefill = false,
                moneyTransferData = moneyTransferData
            )
        }
    }

    override fun onBankFieldSelectedCallback(fieldIndex: Int, fieldValue: String?, fieldKey: String) {
        onBankFieldSelected(fieldIndex, fieldValue, fieldKey)
    }

    /**
     * A null result does nothing. Otherwise the field is always shown with the selection's label
     * and index. Dependent options are requested (in prefill mode) only when the selected value
     * has text and still equals the initial value.
     */
    override fun onPaymentInstrumentChanged(
        fieldIndex: Int,
        paymentInstrumentField: RecipientField,
        result: Selection?,
        moneyTransferData: MoneyTransferData
    ) {
        result?.let { result ->
            val targetField = result.selectedValue
            val selectedField = result.initialValue

            if (targetField.hasText() && targetField == selectedField) {
                requestDependentOptions(
                    fieldIndex = fieldIndex,
                    dependentSpinnerKey = paymentInstrumentField.key,
                    dependentFieldParentKey = targetField,
                    dependentFieldValueChoices = paymentInstrumentField.valueChoices,
                    isPrefill = true,
                    moneyTransferData = moneyTransferData
                )
            }

            applyOnView {
                showPaymentInstrumentField(
                    result.label,
                    fieldIndex,
                    result.selectedIndex,
                    paymentInstrumentField.valueChoices,
                    paymentInstrumentField.key
                )
            }
        }
    }

    /**
     * A value that fails the check, such as an empty value in a mandatory field, is not forwarded,
     * so the interactor keeps its previous value.
     */
    override fun onFieldValueValidated(fieldIndex: Int, fieldValue: String?, isMandatory: Boolean) {
        if (isFieldValueValid(fieldValue, isMandatory)) {
            onFieldValueChanged(fieldIndex, fieldValue)
        }
    }

    /**
     * Only keys present in prefilledValues overwrite a field's value. Fields without a prefill
     * entry keep whatever value they already had.
     */
    private fun applyPrefilledValues(list: List<RecipientField>, prefilledValues: Map<String, String>) {
        list.forEach { paymentInstrumentField ->
            if (prefilledValues.contains(paymentInstrumentField.key)) {
                paymentInstrumentField.value = prefilledValues[paymentInstrumentField.key]
            }
        }
    }

    private fun filterByRecipientType(
        it: List<RecipientField>,
        recipientType: RecipientType?
    ): List<RecipientField> = it.filter { paymentInstrumentField ->
        isFieldVisibleForRecipient(paymentInstrumentField, recipientType)
    }

    /**
     * The type string is compared with the FieldType values. A type matching none of the four
     * cases is not shown at all.
     */
    private fun showFieldByType(
        fieldPosition: Int,
        field: RecipientField,
        moneyTransferData: MoneyTransferData,
        moneyTransferStep: MoneyTransferStep
    ) {
        when (field.type) {
            FieldType.TEXT_FIELD.value ->
                applyOnView { showTextField(field, fieldPosition) }

            FieldType.PHONE_NUMBER.value ->
                applyOnView {
                    showPhoneNumberField(
                        field,
                        fieldPosition,
                        getStepValue(moneyTransferData, moneyTransferStep)
                    )
                }

            FieldType.PICKER.value ->
                applyOnView { showPickerField(field, fieldPosition) }

            FieldType.DATE_PICKER.value ->
                applyOnView { showDatePickerField(field, fieldPosition) }
        }
    }

    /**
     * Fields that filterUnchangedFields returns are marked as validated one by one. All the
     * remaining fields then go to form validation.
     */
    private fun notifyFieldsAndUnchanged(list: List<IndexedField>) {
        val unchanged = list.filterUnchangedFields()
        unchanged.forEach { indexedField -> applyOnView { showFieldValidated(indexedField.index) } }
        dispatchUnchangedFields(list, unchanged)
    }

    private fun dispatchUnchangedFields(
        list: List<IndexedField>,
        unchanged: List<IndexedField>
    ) {
        // Membership uses contains, so a field counts as changed unless an equal IndexedField
        // appears in the unchanged list.
        val changedFields = list.filter { indexedField -> !unchanged.contains(indexedField) }

        // Validation is started for the changed fields, and validation markers are cleared
        // afterwards, within the same view call.
        applyOnView {
            startFormValidation(changedFields)
            clearValidationMarkers()
        }
    }

    /**
     * The sender step uses the sender prefix, with an empty string when it is null. Every other
     * step uses the recipient prefix as it is.
     */
    private fun getStepValue(moneyTransferData: MoneyTransferData, moneyTransferStep: MoneyTransferStep): String =
        when (moneyTransferStep) {
            MoneyTransferStep.SENDER -> moneyTransferData.senderPhonePrefix.orEmpty()
            else -> moneyTransferData.recipientPhonePrefix
        }

    // Bank fields load their branches from the repository; other fields filter the local value choices.
    private fun requestDependentOptions(
        fieldIndex: Int,
        dependentSpinnerKey: String,
        dependentFieldParentKey: String,
        dependentFieldValueChoices: List<ValueChoice>?,
        isPrefill: Boolean,
        moneyTransferData: MoneyTransferData
    ) {
        if (dependentSpinnerKey.isBankField()) {
            // Country and currency are read from the transfer data by key and may be null. They
            // are passed to the repository unchanged.
            val country = moneyTransferData.getFieldValue("recipientCountry")
            val currency = moneyTransferData.getFieldValue("recipientCurrency")
            requestBranchesForBank(
                dependentFieldParentKey,
                country,
                currency,
                fieldIndex,
                isPrefill
            )
        } else {
            showDependentDropdownOptions(
                fieldIndex,
                dependentFieldParentKey,
                dependentFieldValueChoices,
                isPrefill
            )
        }
    }

    /**
     * Only choices that belong to the selected parent value are kept. In prefill mode the error
     * state is left untouched. Otherwise hideFieldError is called when no choice matches, and
     * showFieldError when at least one does.
     */
    private fun showDependentDropdownOptions(
        fieldIndex: Int,
        targetValue: String,
        valueChoiceOptions: List<ValueChoice>?,
        isPrefill: Boolean
    ) {
        if (valueChoiceOptions != null) {
            val spinnerSelectionOptions = mutableListOf<ValueChoice>()
            valueChoiceOptions.forEach { valueChoice ->
                if (valueChoice.belongsToParent(targetValue)) {
                    spinnerSelectionOptions.add(valueChoice)
                }
            }
            if (!isPrefill) {
                if (spinnerSelectionOptions.isEmpty()) {
                    applyOnView { hideFieldError(fieldIndex) }
                } else {
                    applyOnView { showFieldError(fieldIndex) }
                }
            }

            applyOnView {
                showDependentOptions(
                    fieldIndex,
                    spinnerSelectionOptions,
                    isPrefill
                )
            }
        } else {
            // With no choice list at all, nothing is shown. The case is only reported to the crash
            // reporter.
            crashReporter().report(
                IllegalStateException("ValueChoice list is empty for remittance field dependent dropdown.")
            )
        }
    }

    /**
     * The value is always forwarded. Only the exact key "bank" also asks the view to show the
     * account number error for "accountNumber".
     */
    private fun onBankFieldSelected(fieldPosition: Int, fieldValue: String?, fieldKey: String) {
        onFieldValueChanged(fieldPosition, fieldValue)
        if (fieldKey == "bank") {
            applyOnView { showAccountNumberError("accountNumber") }
        }
    }

    private fun requestBranchesForBank(
        bankName: String,
        country: String?,
        currency: String?,
        fatherFieldPosition: Int,
        isPrefill: Boolean
    ) {
        // The repository call runs inside runCatching, so a failure does not escape the coroutine.
        // On success the branches are shown with the caller's prefill flag.
        launchCoroutine {
            val branchesResult = runCatching {
                getRepository().getBranches(
                    bankName,
                    country,
                    currency
                )
            }

            if (branchesResult.isSuccess) {
                val branches = branchesResult.getOrThrow()
                applyOnView {
                    showDependentOptions(
                        fatherFieldPosition,
                        branches,
                        isPrefill
                    )
                }
            }

            // On failure the dependent dropdown is emptied in non-prefill mode, and the error goes
            // to onError.
            branchesResult.exceptionOrNull()?.let {
                applyOnView { showDependentOptions(fatherFieldPosition, listOf(), false) }
                onError(it)
            }
        }
    }

    /**
     * A field passes when it has text, or when it is optional. For example, null with isMandatory
     * false passes, while an empty value with isMandatory true fails.
     */
    private fun isFieldValueValid(value: String?, isMandatory: Boolean): Boolean =
        value.hasText() || !isMandatory

    /**
     * Cancelling the previous job first keeps a single flow collecting. The catch sends flow
     * errors to onError instead of ending the collection unhandled.
     */
    private fun startFormValidation(fields: List<IndexedField>) {
        validationJob?.cancel()

        validationJob = launchFlow(
            remittanceFieldsFormInteractor.validateFields(fields).onEach {
                handleFormEvent(it)
            }.catch {
                onError(it)
            }
        )
    }

    @VisibleForTesting
    fun handleFormEvent(event: RemittanceFormEvent) {
        when (event) {
            is RemittanceFormEvent.RemittanceFieldValidationEvent -> {
                if (event.isValid) {
                    applyOnView {
                        showSelectedBranch(event.fieldIndex)
                        updateBranch(event.fieldIndex)
                    }
                } else {
                    applyOnView {
                        showBranchError(event.fieldIndex)
                        showFieldErrorMessage(event.fieldIndex, event.errorMessage)
                    }
                }
            }
            is RemittanceFormEvent.RemittanceFormLoadingEvent -> {
                applyOnView { showBranchRequestError(event.payload) }
            }
        }
    }
}
