/*
 * Presents the screen where a user picks how to fund a deposit and fills in the extra fields that
 * choice needs. initialize loads the deposit option and lists its sub-options, issuers or banks.
 * Choosing a sub-option renders its required fields, each registered with a regex check on a fresh
 * builder; the built validator's state flow then toggles the continue button. Typed text reaches
 * the validator through onFieldInput, which does nothing until a render with at least one field
 * has built it. A final selection copies the incoming flow params with the chosen details and
 * passes them to the view.
 */
package app.deposit.additionaldetails

import androidx.annotation.IdRes
import activityresult.ResultProvider
import app.auth3.ModelProvider
import app.form3.RequiredFieldModel
import app.res3.AppResources
import country.DialPrefixResult
import deposit3.DepositAmountFlowParams
import deposit6.DepositBank
import deposit6.DepositIssuer
import deposit6.DepositRequiredField
import deposit6.DepositSubOption
import deposit6.InputFieldType
import kyc.KycRules
import session.SessionStorage
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.ui.additionaldetails.mapper.AdditionalDetailsLabelMapper
import com.fenretia.wallet.deposit.ui.additionaldetails.mapper.AdditionalFieldsMapper
import com.fenretia.wallet.utils.FlowFormValidator
import deposit.verification.BaseDepositPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach

internal class AdditionalDetailsPresenter2(
    presenterFacade: ModelProvider,
    sessionStorage: SessionStorage,
    kycStatusHelper: KycRules,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val additionalDetailsLabelMapper: AdditionalDetailsLabelMapper,
    private val dispatchersProvider: ResultProvider,
    private val additionalDetailsMapper: AdditionalFieldsMapper
) : BaseDepositPresenter<AdditionalDetailsView>(
    sessionStorage = sessionStorage,
    kycStatusHelper = kycStatusHelper,
    presenterFacade = presenterFacade
), AdditionalDetailsPresenterContract {

    /**
     * Null until renderRequiredFields builds it from a non-empty field list.
     */
    private var formValidator: FlowFormValidator? = null

    /**
     * Each render of required fields starts a new builder, so fields from an earlier render are
     * not carried over.
     */
    private var fieldValidatorLazy: Lazy<FlowFormValidator.Builder> =
        lazy(::createFieldValidator)

    /**
     * Registers a text field under its position index. The text is valid only when the whole of it
     * matches pattern, and each result goes through notifyFieldChanged to onFieldValidated.
     */
    private fun addFormField(@IdRes id: Int, pattern: String) {
        getFieldValidator().addValidatedField(
            fieldIdRes = id,
            validator = { text: String -> text.matchesPattern(pattern) },
            validationCallback = { text: String?, isValid ->
                notifyFieldChanged(id, text, isValid)
            }
        )
    }

    private fun notifyFieldChanged(@IdRes id: Int, text: String?, isValid: Boolean) {
        onFieldValidated(id, text, isValid)
    }

    /**
     * Same registration as addFormField, but results go to onPhoneFieldChanged, which uses the
     * view's mark* calls instead of the set* calls used for text fields.
     */
    private fun addPhoneNumberFormField(@IdRes id: Int, pattern: String) {
        getFieldValidator().addValidatedField(
            fieldIdRes = id,
            validator = { text: String -> text.matchesPattern(pattern) },
            validationCallback = { text: String?, isValid ->
                onPhoneFieldChanged(id, text, isValid)
            }
        )
    }

    /**
     * A valid number gets the valid marker. An invalid one is flagged only if it has text, so a
     * null or empty field stays unmarked rather than showing an error.
     */
    private fun onPhoneFieldChanged(@IdRes id: Int, text: String?, isValid: Boolean) {
        if (isValid) {
            applyOnView { showValidIcon(id, this) }
        } else if ((text ?: "").isNotEmpty()) {
            applyOnView { showInvalidIcon(id, this) }
        }
    }

    private fun showValidIcon(@IdRes id: Int, view: AdditionalDetailsView) {
        view.markFieldValid(id)
    }

    private fun showInvalidIcon(@IdRes id: Int, view: AdditionalDetailsView) {
        view.markFieldInvalid(id)
    }

    /**
     * Reached only through fieldValidatorLazy, so after each reset a new builder is made when the
     * first field of that render is added.
     */
    private fun createFieldValidator(): FlowFormValidator.Builder =
        FlowFormValidator.Builder(
            dispatchersProvider.getResponse()
        )

    private fun getFieldValidator(): FlowFormValidator.Builder = fieldValidatorLazy.value

    /**
     * A valid form shows the content and enables continue. An invalid one only hides continue and
     * leaves the content as it was.
     */
    private fun applyFormValidity(isFormValid: Boolean) {
        if (isFormValid) {
            applyOnView { showFormValid(this) }
        } else {
            applyOnView { showFormInvalid(this) }
        }
    }

    private fun showFormValid(view: AdditionalDetailsView) {
        view.showContent()
        view.enableContinueButton()
    }

    private fun showFormInvalid(view: AdditionalDetailsView) {
        view.hideContinueButton()
    }

    private fun showDefaultTitle(view: AdditionalDetailsView) {
        view.setTitle(AppResources.additionalDetailsTitle)
    }

    /**
     * Must run after every field of the render has been added, because build() takes the builder's
     * fields as they stand. Each emission of validationState then updates the continue button.
     */
    private fun initFieldValidator(): Job {
        val formValidator = getFieldValidator().build()
        this.formValidator = formValidator
        return launchFlow(formValidator.validationState.onEach { applyFormValidity(it) })
    }

    /**
     * The whole string must match: with pattern [0-9]{4}, 1234 passes, while 12345 and null both
     * fail.
     */
    private fun String?.matchesPattern(pattern: String) = this?.matches(pattern.toRegex()) ?: false

    private fun applyFlowParams(
        depositAmountFlowParams: DepositAmountFlowParams,
        view: AdditionalDetailsView
    ) {
        view.showDepositFlow(depositAmountFlowParams)
    }

    private fun clearPhoneNumberField(@IdRes phoneNumberViewId: Int, view: AdditionalDetailsView) {
        view.clearPhoneNumber(phoneNumberViewId)
    }

    private fun showDialPrefix(
        @IdRes phoneNumberViewId: Int,
        result: DialPrefixResult,
        view: AdditionalDetailsView
    ) {
        // The cast holds because onPhoneNumberResult calls this only for Success. A prefix of 44
        // is shown as +44.
        view.showDialPrefix(
            phoneNumberViewId,
            "+${(result as DialPrefixResult.Success).dialPrefix}"
        )
    }

    /**
     * Text-field counterpart of onPhoneFieldChanged. Valid text gets setFieldValid, invalid
     * non-empty text gets setFieldInvalid, and empty or null text is left unmarked.
     */
    private fun onFieldValidated(@IdRes id: Int, text: String?, isValid: Boolean) {
        if (isValid) {
            applyOnView { showFieldValid(id, this) }
        } else if ((text ?: "").isNotEmpty()) {
            applyOnView { showFieldInvalid(id, this) }
        }
    }

    private fun showFieldValid(@IdRes id: Int, view: AdditionalDetailsView) {
        view.setFieldValid(id)
    }

    private fun showFieldInvalid(@IdRes id: Int, view: AdditionalDetailsView) {
        view.setFieldInvalid(id)
    }

    /**
     * Clears the view and replaces the builder before any field is added, so widgets and
     * validators from the previous sub-option are dropped together.
     */
    private fun renderRequiredFields(requiredFields: List<DepositRequiredField>) {
        applyOnView { clearFieldsSection(this) }
        fieldValidatorLazy = lazy(::createFieldValidator)

        // Fields are sorted by orderNumber, and each field's position in the sorted list becomes
        // its id for both the view and the validator. For example, fields with orderNumber 5, 2
        // and 9 get ids 1, 0 and 2. Skipped fields and dropdowns still use up a position.
        requiredFields
            .sortedWith(FieldOrderComparator())
            .forEachIndexed { index, field ->
                val fieldLabel = additionalDetailsLabelMapper.getLabel(field.labelId)

                // A label the mapper cannot resolve comes back empty. Such a field is logged and
                // is neither rendered nor validated.
                if (fieldLabel.isEmpty()) {
                    errorLogger.logError(IllegalStateException("Unknown LabelId - ${field.labelId}"))
                } else {
                    when (field.fieldType) {
                        InputFieldType.TEXT -> {
                            addFormField(index, field.valuePattern)
                            applyOnView { renderTextField(index, fieldLabel, field, this) }
                        }
                        // Dropdowns get no validator and no id, so they never affect whether the
                        // form is valid.
                        InputFieldType.DROPDOWN -> applyOnView {
                            renderDropdownField(
                                fieldLabel,
                                field,
                                this
                            )
                        }
                        InputFieldType.PHONE_NUMBER -> {
                            // The starting prefix depends only on the field's label id. A prefix
                            // the user picks arrives later through onPhoneNumberResult.
                            val defaultDialPrefix =
                                additionalDetailsLabelMapper.getPrefixForLabel(field.labelId)
                            addPhoneNumberFormField(index, field.valuePattern)
                            applyOnView {
                                renderPhoneField(
                                    index,
                                    fieldLabel,
                                    defaultDialPrefix,
                                    field,
                                    this
                                )
                            }
                        }
                        else -> errorLogger.logError(IllegalStateException("Unknown FieldType - ${field.fieldType}"))
                    }
                }
            }

        // With no fields there is nothing to validate, so the content is shown directly and no
        // validator is built. Otherwise the validator is built only now, after all fields are
        // registered.
        if (requiredFields.isEmpty()) {
            applyOnView { showNoFieldsContinue(this) }
        } else {
            initFieldValidator()
        }
    }

    private fun renderTextField(
        @IdRes id: Int,
        fieldLabel: String,
        field: DepositRequiredField,
        view: AdditionalDetailsView
    ) {
        view.showTextField(
            id,
            fieldLabel,
            additionalDetailsLabelMapper.getPlaceholder(field.labelId),
            field.mappedRequestField
        )
    }

    private fun renderDropdownField(
        fieldLabel: String,
        field: DepositRequiredField,
        view: AdditionalDetailsView
    ) {
        view.showDropdownField(fieldLabel, field.allowedValues, field.mappedRequestField)
    }

    private fun renderPhoneField(
        @IdRes id: Int,
        fieldLabel: String,
        defaultDialPrefix: String,
        field: DepositRequiredField,
        view: AdditionalDetailsView
    ) {
        view.showPhoneField(
            id,
            fieldLabel,
            defaultDialPrefix,
            additionalDetailsLabelMapper.getPhoneHint(field.hint),
            field.mappedRequestField
        )
    }

    private fun showNoFieldsContinue(view: AdditionalDetailsView) {
        view.showContent()
    }

    private fun clearFieldsSection(view: AdditionalDetailsView) {
        view.clearFields()
    }

    override fun onSubOptionSelected(subOption: DepositSubOption) {
        renderRequiredFields(subOption.requiredFields)
    }

    override fun initialize(depositAmountFlowParams: DepositAmountFlowParams) {
        // The title is requested before the load starts, so it is set even when the option cannot
        // be found.
        applyOnView { showDefaultTitle(this) }
        launchInScope {
            // A missing option is logged, and the load ends with nothing else shown.
            val depositOption =
                depositOptionsRepository.getDepositOption(depositAmountFlowParams.depositOptionType)
                    ?: return@launchInScope errorLogger.logError(IllegalStateException("Screen data cannot be loaded! Are you sure you want to open this screen?"))
            // Only the first non-empty list is shown, in the order sub-options, issuers, banks.
            // For example, an option with both issuers and banks shows only the issuers.
            when {
                depositOption.subOptions.isNotEmpty() -> {
                    applyOnView { showSubOptions(depositOption.subOptions) }

                    // A lone sub-option that carries required fields also triggers showNoData
                    // after the list is shown. This branch never calls showContent itself.
                    if (depositOption.subOptions.size == 1 && depositOption.subOptions.first().requiredFields.isNotEmpty()) {
                        applyOnView { showNoData() }
                    }
                }
                depositOption.issuers.isNotEmpty() -> {
                    applyOnView {
                        showContent()
                        showIssuers(depositOption.issuers)
                    }
                }
                depositOption.banks.isNotEmpty() -> {
                    applyOnView {
                        showContent()
                        showBanks(depositOption.banks)
                    }
                }
                else -> {
                    errorLogger.logError(IllegalStateException("Screen data cannot be loaded! Are you sure you want to open this screen?"))
                }
            }
        }
    }

    override fun onPhoneNumberResult(@IdRes phoneNumberViewId: Int, result: DialPrefixResult) {
        when (result) {
            // Canceled and Error leave the field as it is; only Success reaches showDialPrefix.
            DialPrefixResult.Canceled, DialPrefixResult.Error -> Unit
            is DialPrefixResult.Success -> applyOnView {
                showDialPrefix(
                    phoneNumberViewId,
                    result,
                    this
                )
            }
        }
    }

    override fun onPhoneNumberReset(@IdRes phoneNumberViewId: Int) {
        applyOnView { clearPhoneNumberField(phoneNumberViewId, this) }
    }

    override fun onDepositOptionSelected(
        subOption: DepositSubOption?,
        issuer: DepositIssuer?,
        bank: DepositBank?,
        requiredFields: List<RequiredFieldModel>,
        depositAmountFlowParams: DepositAmountFlowParams
    ) {
        // Precedence is subOption, then issuer, then bank. An issuer only sets additionalDetailsInstrumentId. If
        // all three are null, the error is logged and the incoming params go on unchanged.
        val depositFlowParams = when {
            // The sub-option path records the chosen sub-option and builds additionalData from it
            // together with the requiredFields values.
            subOption != null -> depositAmountFlowParams.copy(
                additionalData = additionalDetailsMapper.buildRequestFields(
                    optionType = depositAmountFlowParams.depositOptionType,
                    paymentOptionInstrumentType = depositAmountFlowParams.paymentOptionInstrumentType,
                    subOption = subOption,
                    requiredFields = requiredFields
                ),
                depositSubOption = subOption
            )
            issuer != null -> depositAmountFlowParams.copy(
                additionalDetailsInstrumentId = issuer.id
            )
            // The bank path replaces additionalData but keeps depositSubOption and
            // additionalDetailsInstrumentId as they came in.
            bank != null -> depositAmountFlowParams.copy(
                additionalData = additionalDetailsMapper.buildBankParams(
                    bank = bank,
                    paymentOptionInstrumentType = depositAmountFlowParams.paymentOptionInstrumentType
                )
            )
            else -> {
                errorLogger.logError(IllegalStateException("One of the subOption, bank or issuer must be non-null"))
                depositAmountFlowParams
            }
        }
        applyOnView { applyFlowParams(depositFlowParams, this) }
    }

    override fun onFieldInput(@IdRes id: Int, value: String?) {
        // Ignored while formValidator is null, that is, before any render with fields. Otherwise
        // the value is passed to the validator under that position id.
        formValidator?.setValue(id, value)
    }

    /**
     * Sorts by orderNumber, smallest first. sortedWith is stable, so fields with equal numbers
     * keep their incoming order.
     */
    private class FieldOrderComparator : Comparator<DepositRequiredField> {
        override fun compare(p0: DepositRequiredField, p1: DepositRequiredField): Int {
            return compareValues(p0.orderNumber, p1.orderNumber)
        }
    }
}
