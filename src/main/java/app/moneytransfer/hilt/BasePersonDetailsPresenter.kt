/*
 * Drives a form of payment-instrument fields for a money-transfer person-details step and keeps it
 * in sync with a form-validation interactor. Subclasses supply the raw fields, the saved values
 * and the rule for which fields apply to a recipient type; buildFieldViews merges saved values
 * into those fields, filters them, numbers them, binds each to the view and then starts validation
 * on the resulting models. Validation runs as one collected flow held in formValidationJob, and
 * field edits reach the interactor only once that job exists. Primary and dependent spinners are
 * linked: choosing a primary value refills its dependent either by local filtering or, for branch
 * fields, by a repository call.
 */
package app.moneytransfer.hilt

import androidx.annotation.VisibleForTesting
import activityresult.isNonBlank
import app.auth3.ModelProvider as PresenterFacade
import app.moneytransfer.base.MoneyTransferBasePresenter
import moneytransfer.repository.PersonDetailsRepository
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType
import app.p2p.model.ValueChoice
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.api.model.PaymentInstrumentFieldType
import com.fenretia.wallet.moneytransfer.domain.remittancefields.RemittanceFieldsFormInteractor
import com.fenretia.wallet.moneytransfer.domain.remittancefields.RemittanceFieldsFormInteractor.InstrumentFieldModel
import com.fenretia.wallet.moneytransfer.domain.remittancefields.RemittanceFieldsFormInteractor.ValidationState
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/**
 * A base presenter for custom implementation.
 *
 * @param presenterFacade [app.auth3.PresenterFacade] providing access to the dependencies.
 */
internal abstract class BasePersonDetailsPresenter<V : SenderDetailsView>(
    presenterFacade: PresenterFacade,
    private val moneyTransferPersonDetailsRepository: PersonDetailsRepository,
    private val remittanceFieldsFormInteractor: RemittanceFieldsFormInteractor
) : MoneyTransferBasePresenter<V>(presenterFacade), SenderDetailsPresenter<V> {

    /**
     * Holds the single active validation collection; startFormValidation replaces it, and
     * setFieldValueOnly uses its non-null state as the sign that the interactor has been
     * initialised.
     */
    private var formValidationJob: Job? = null

    private fun bindFieldView(
        id: Int,
        paymentInstrumentField: PaymentInstrumentField,
        moneyTransferData: MoneyTransferData,
        moneyTransferStep: MoneyTransferStep
    ) {
        // Picks the view call by comparing the field's type with each PaymentInstrumentFieldType
        // value; a type matching none of the four branches gets no view call.
        with(paymentInstrumentField) {
            when (type) {
                PaymentInstrumentFieldType.TEXT_FIELD.value -> applyOnView { showPaymentInstrumentError(this@with, id) }
                // Phone fields also get a prefix from resolveFieldValue, and orEmpty turns a null
                // from non-sender steps into an empty string.
                PaymentInstrumentFieldType.PHONE_NUMBER.value -> applyOnView {
                    showMobileCountryCode(
                        this@with,
                        id,
                        resolveFieldValue(moneyTransferData, moneyTransferStep).orEmpty()
                    )
                }
                PaymentInstrumentFieldType.PICKER.value -> applyOnView { showPaymentInstrumentField(this@with, id) }
                PaymentInstrumentFieldType.DATE_PICKER.value -> applyOnView { hidePaymentInstrumentField(this@with, id) }
            }
        }
    }

    private fun renderFieldModels(models: List<InstrumentFieldModel>) {
        // Models returned by filterFields are hidden first; all remaining models then go to
        // validation in enableChangedModels.
        val initiallyDisabledModels = filterFields(models)

        initiallyDisabledModels.forEach { model ->
            applyOnView {
                hideField(model.id)
            }
        }

        enableChangedModels(models, initiallyDisabledModels)
    }

    private fun enableChangedModels(models: List<InstrumentFieldModel>, initiallyDisabledModels: List<InstrumentFieldModel>) {
        // Uses equality via contains, so a model is excluded only if an equal model was returned
        // by filterFields.
        val enabledModels = models.filter { it !in initiallyDisabledModels }
        applyOnView {
            // Validation is started before hideLoading, inside the same view block.
            startFormValidation(enabledModels)
            hideLoading()
        }
    }

    private fun clearFields() {
        applyOnView {
            // Called at the start of buildFieldViews, before any field is bound.
            showSenderForm()
        }
    }

    private fun refreshFieldsList(list: List<InstrumentFieldModel>) {
        applyOnView {
            // Restarts validation with exactly the given list, dropping the previous collection.
            startFormValidation(list)
        }
    }

    private fun showPrimarySpinnerSelection(
        primarySpinnerData: PrimarySpinnerData,
        id: Int,
        paymentInstrumentField: PaymentInstrumentField
    ) {
        applyOnView {
            showDependentSpinnerChoices(
                primarySpinnerId = primarySpinnerData.id,
                dependentSpinnerId = id,
                fieldKey = primarySpinnerData.fieldKey,
                dependentSpinnerValueChoices = paymentInstrumentField.valueChoiceList,
                dependentSpinnerFieldKey = paymentInstrumentField.field
            )
        }
    }

    private fun requestBranchesForBank(
        primarySpinnerSelectedValue: String,
        recipientCountry: String,
        recipientCurrency: String,
        dependentSpinnerId: Int,
        setDefaultValue: Boolean
    ) {
        // Runs the repository request in a coroutine and reports to the view from its result
        // handlers.
        launchCoroutine {
            runCatching {
                getRepository().getBranchesForBank(primarySpinnerSelectedValue, recipientCountry, recipientCurrency)
            }.onSuccess { branches ->
                applyOnView {
                    showValueChoices(
                        id = dependentSpinnerId,
                        valueChoices = branches,
                        setDefaultValue = setDefaultValue
                    )
                }
            }.onFailure {
                applyOnView {
                    // On failure the dependent spinner is emptied with setDefaultValue false
                    // before the error is passed to handleError.
                    showValueChoices(dependentSpinnerId, listOf(), false)
                }
                handleError(it)
            }
        }
    }

    private fun isValidValue(value: String?, isMandatory: Boolean): Boolean {
        // Accepts a value when isNonBlank passes or the field is optional; for example null with
        // isMandatory false is accepted, while null with isMandatory true is rejected.
        return value.isNonBlank() || !isMandatory
    }

    private fun startFormValidation(instrumentFieldModels: List<InstrumentFieldModel>) {
        // Cancelling first keeps at most one collection alive, so events from an older field list
        // cannot reach handleFormEvent after a new list starts.
        formValidationJob?.cancel()

        formValidationJob = remittanceFieldsFormInteractor.initAndGetAsFlowable(instrumentFieldModels)
            .onEach { handleFormEvent(it) }
            .catch { handleError(it) }
            .collectInPresenterScope()
    }

    private fun restoreSavedData(fields: List<PaymentInstrumentField>, savedData: Map<String, String>) {
        fields.forEach { field ->
            val fieldKey = field.field
            // Only keys present in savedData overwrite defaultValue; the field objects are changed
            // in place, so the new default is what bindFieldView and the models later see.
            if (fieldKey in savedData.keys) {
                field.defaultValue = savedData[fieldKey]
            }
        }
    }

    private fun populateDependentSpinner(
        dependentSpinnerId: Int,
        primarySpinnerSelectedValue: String,
        valueChoices: List<ValueChoice>?,
        setDefaultValue: Boolean
    ) {
        // A null choice list shows nothing and is only reported to the crash reporter; an empty
        // list still goes through filtering and display.
        valueChoices?.let { list ->
            val filteredValueChoices = list.filter { dependentSpinnerValueChoice ->
                isOptionVisible(dependentSpinnerValueChoice, primarySpinnerSelectedValue)
            }
            // With setDefaultValue false the spinner is also marked. For example, three choices of
            // which none is visible for the selected value give an empty list and
            // showFieldRequired, while one visible choice gives showFieldValid.
            if (!setDefaultValue) {
                if (filteredValueChoices.isEmpty()) applyOnView { showFieldRequired(dependentSpinnerId) }
                else applyOnView { showFieldValid(dependentSpinnerId) }
            }
            applyOnView {
                showValueChoices(
                    id = dependentSpinnerId,
                    valueChoices = filteredValueChoices,
                    setDefaultValue = setDefaultValue
                )
            }
        } ?: run {
            crashReporter().logError(IllegalStateException("ValueChoice list is empty for remittance field dependent dropdown."))
        }
    }

    private fun filterByRecipientType(list: List<PaymentInstrumentField>, recipientType: TransferType?) =
        list.filter { isFieldApplicable(it, recipientType) }

    private fun resolveFieldValue(moneyTransferData: MoneyTransferData, moneyTransferStep: MoneyTransferStep): String? {
        return when (moneyTransferStep) {
            // The sender step always yields a non-null string, falling back to an empty one; every
            // other step reads recipientCountry and may return null.
            MoneyTransferStep.SENDER -> moneyTransferData.getSenderDialPrefix() ?: ""
            else -> moneyTransferData.getOptionalString("recipientCountry")
        }
    }

    private fun updateDependentSpinner(
        dependentSpinnerId: Int,
        dependentSpinnerFieldKey: String,
        primarySpinnerSelectedValue: String,
        valueChoices: List<ValueChoice>?,
        setDefaultValue: Boolean,
        moneyTransferData: MoneyTransferData
    ) {
        // Branch choices are loaded from the repository, other dependent choices are filtered locally
        if (isBranchOfficeKey(dependentSpinnerFieldKey)) {
            // Country and currency are read only on the branch path, because only the repository
            // request needs them.
            val recipientCountry = moneyTransferData.getString("recipientCountry")
            val recipientCurrency = moneyTransferData.getString("recipientCurrency")
            requestBranchesForBank(
                primarySpinnerSelectedValue,
                recipientCountry,
                recipientCurrency,
                dependentSpinnerId,
                setDefaultValue
            )
        } else {
            populateDependentSpinner(dependentSpinnerId, primarySpinnerSelectedValue, valueChoices, setDefaultValue)
        }
    }

    private fun onFieldValueChanged(id: Int, value: String?, fieldKey: String) {
        // The value is forwarded first, and a change to the field keyed "bank" then moves focus to
        // "accountNumber".
        setFieldValueOnly(id, value)
        if (fieldKey == "bank") {
            applyOnView { focusField("accountNumber") }
        }
    }

    @VisibleForTesting
    fun handleFormEvent(event: ValidationState) {
        // FormValidated sets the loading state from the overall result, and TextFieldValidated
        // marks one field valid or shows its error message by id.
        when (event) {
            is ValidationState.FormValidated -> applyOnView { setLoading(event.isValid) }
            is ValidationState.TextFieldValidated -> {
                if (event.isValid) {
                    applyOnView { showFieldValid(event.id) }
                } else {
                    applyOnView { showErrorMessage(event.id, event.errorMessage) }
                }
            }
        }
    }

    override fun showFieldError(id: Int, value: String?, fieldKey: String) {
        // Forwards the value in the same way as any other field change; it does not display an
        // error itself.
        onFieldValueChanged(id, value, fieldKey)
    }

    protected fun buildFieldViews(
        moneyTransferData: MoneyTransferData,
        recipientType: TransferType?,
        moneyTransferStep: MoneyTransferStep
    ) {
        // Order matters: the form is reset, saved values are merged into the fields, the fields
        // are filtered, and only then are ids assigned. The ids are positions in the filtered
        // list, so for fields A, B, C where B does not apply, A gets id 0 and C gets id 1.
        clearFields()

        val fields = getPaymentInstrumentFields(moneyTransferData)
        val savedData = getSavedFieldData(moneyTransferData)
        restoreSavedData(fields, savedData)

        filterByRecipientType(fields, recipientType)
            .mapIndexed { i, paymentInstrumentField ->
                InstrumentFieldModel(i, paymentInstrumentField)
            }
            .onEach { bindFieldView(it.id, it.paymentInstrumentField, moneyTransferData, moneyTransferStep) }
            .let { models -> renderFieldModels(models) }
    }

    override fun openUrl(url: String, title: String?) {
        // A non-null title opens the page with that title; without a title the plain link call is
        // used.
        if (title != null) {
            applyOnView { openWebPage(url, title) }
        } else {
            applyOnView { openLink(url) }
        }
    }

    override fun setFieldValue(id: Int, value: String?, isMandatory: Boolean) {
        // Unlike updateFieldValues, this rejects a blank value for a mandatory field with no
        // override.
        if (isValidValue(value, isMandatory)) {
            setFieldValueOnly(id, value)
        }
    }

    override fun showDependentSpinner(
        id: Int,
        value: String?,
        fieldKey: String,
        dependentSpinnerFieldKey: String,
        dependentSpinnerId: Int,
        dependentSpinnerValueChoices: List<ValueChoice>?,
        moneyTransferData: MoneyTransferData
    ) {
        onFieldValueChanged(id, value, fieldKey)
        if (value.isNonBlank()) {
            // The dependent value is cleared before it is refilled, so a stale choice from the
            // previous primary value is not kept.
            setFieldValueOnly(dependentSpinnerId, "")
            updateDependentSpinner(
                dependentSpinnerId,
                dependentSpinnerFieldKey,
                value!!,
                dependentSpinnerValueChoices,
                false,
                moneyTransferData
            )
        }
    }

    override fun setFieldValueOnly(id: Int, value: String?) {
        // Before validation has started, changes are dropped rather than queued.
        if (formValidationJob != null) {
            remittanceFieldsFormInteractor.onFieldChanged(id, value)
        }
    }

    override fun showPrimarySpinner(
        id: Int,
        paymentInstrumentField: PaymentInstrumentField,
        primarySpinnerData: PrimarySpinnerData?,
        moneyTransferData: MoneyTransferData
    ) {
        // A null primarySpinnerData does nothing. The dependent spinner is prefilled, with
        // setDefaultValue true, only when the selected value is non-blank and equals the default.
        primarySpinnerData?.run {
            val selectedValue = selectedValue
            val defaultValue = defaultValue

            if (selectedValue.isNonBlank() && selectedValue == defaultValue) {
                updateDependentSpinner(
                    id,
                    paymentInstrumentField.field,
                    selectedValue,
                    paymentInstrumentField.valueChoiceList,
                    true,
                    moneyTransferData
                )
            }
            // The selection is shown whenever primarySpinnerData is present, whether or not the
            // dependent spinner was prefilled above.
            showPrimarySpinnerSelection(primarySpinnerData, id, paymentInstrumentField)
        }
    }

    override fun onSenderDetailsLoad(
        moneyTransferData: MoneyTransferData,
        recipientType: TransferType?,
        moneyTransferStep: MoneyTransferStep
    ) {
        buildFieldViews(moneyTransferData, recipientType, moneyTransferStep)
    }

    override fun updateFieldValues(
        idToFieldWithValueMap: Map<Int, PaymentInstrumentFieldWithValue>,
        updatedFieldIdToKeyMap: Map<Int, String>,
        moneyTransferData: MoneyTransferData
    ) {
        // Validation restarts on exactly the ids in idToFieldWithValueMap, replacing the previous
        // field set.
        val updatedFieldIdList = idToFieldWithValueMap.map { (id, fieldWithValue) ->
            InstrumentFieldModel(id, fieldWithValue.paymentInstrumentField)
        }
        refreshFieldsList(updatedFieldIdList)

        idToFieldWithValueMap.entries.forEach { (id, fieldWithValue) ->
            val value = fieldWithValue.value
            val isMandatory = fieldWithValue.paymentInstrumentField.isMandatory
            // Ids listed in updatedFieldIdToKeyMap are forwarded even when their value would fail
            // isValidValue. For example, with ids 1 and 2 present and updatedFieldIdToKeyMap
            // holding 2 and 5, field 2 is always forwarded, field 1 only if valid, and the key
            // mapped from 5 is removed below.
            if (id in updatedFieldIdToKeyMap || isValidValue(value, isMandatory)) {
                setFieldValueOnly(id, value)
            }
        }

        // Removing field data of fields that are no longer part of the field list
        updatedFieldIdToKeyMap.entries
            .filterNot { it.key in idToFieldWithValueMap }
            .map { it.value }
            .forEach(moneyTransferData::removeRecipientData)
    }

    /**
     * Check if a [PaymentInstrumentField] is applicable for given [TransferType]
     */
    protected abstract fun isFieldApplicable(
        paymentInstrumentField: PaymentInstrumentField,
        recipientType: TransferType?
    ): Boolean

    /**
     * Retrieves required [PaymentInstrumentField] for the money transfer.
     */
    protected abstract fun getPaymentInstrumentFields(moneyTransferData: MoneyTransferData): List<PaymentInstrumentField>

    /**
     * Returns saved field data for the money transfer data.
     */
    protected abstract fun getSavedFieldData(moneyTransferData: MoneyTransferData): Map<String, String>

    /**
     * Exposes the repository used by requestBranchesForBank to subclasses.
     */
    protected fun getRepository() = moneyTransferPersonDetailsRepository
}
