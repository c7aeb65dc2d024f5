/*
 * Drives the prepaid card personal info form. initFields builds a FlowFormValidator with one rule
 * for each field state and ties the form's overall validity to the submit button, while
 * setInputValue and setRadioValue pass user input into it. Row errors come back through validation
 * callbacks keyed by list position. On submit, showPersonalInfo reads the current values back out
 * of the validator into a UI model, routes either to the billing address step or to the apply
 * step, and stores the configuration in prepaidStorage. Nationality is picked in a separate
 * country search, and its result is written into the matching row.
 */
package com.fenretia.wallet.prepaid.ui.personalinfo

import android.content.res.Resources
import androidx.annotation.IdRes
import app.auth3.ModelProvider as PresenterFacade
import app.cards3.KycField
import app.prepaid.mapper.PrepaidCardFormMapper
import app.prepaid.mapper.PrepaidCardRequestMapper
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import app.prepaidcard.PrepaidCardPersonalInfoUiModel
import activityresult.ResultProvider
import activityresult.ValidationUtils
import analytics.Logger2
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.ui.model.PrepaidCardFieldState
import com.fenretia.wallet.utils.FlowFormValidator
import country.CountryIsoResult
import kotlinx.coroutines.flow.onEach
import strings.PrepaidStrings
import transaction.selection.SelectionState
import java.util.regex.Pattern

class PrepaidCardPersonalInfoPresenter(
    presenterFacade: PresenterFacade,
    private val dispatchersProvider: ResultProvider,
    private val resources: Resources,
    private val billingAddressModelMapper: PrepaidCardRequestMapper,
    private val applyInfoMapper: PrepaidCardFormMapper,
    private val crashTracker: Logger2,
    private val prepaidStorage: SelectionState,
) : BasePresenter<PrepaidCardPersonalInfoView>(
    presenterFacade = presenterFacade
),
    PrepaidCardPersonalInfoContract {

    /**
     * Created only in initFields. Both setters and showPersonalInfo read it, so initFields must
     * run first or the lateinit access throws.
     */
    private lateinit var flowFormValidator: FlowFormValidator

    /**
     * Registers a free-text field that is checked against its pattern, or only for non-blank text
     * when the pattern is null. Each result is passed on with the row position, so that row's
     * error text is set or cleared.
     */
    private fun addInputForm(
        builder: FlowFormValidator.Builder,
        pattern: String?,
        position: Int,
        fieldName: KycField,
        @IdRes id: Int
    ) {
        builder.addValidatedField<String>(
            fieldIdRes = id,
            validator = { it.validate(pattern) },
            validationCallback = { _, isValid -> onFieldValidation(isValid, position, fieldName) }
        )
    }

    /**
     * Dropdowns, including the redirecting nationality picker, only need some non-empty text and
     * report no row error. Their validity counts only toward the overall form state.
     */
    private fun addDropDownForm(
        builder: FlowFormValidator.Builder,
        @IdRes id: Int
    ) {
        builder.addNonEmptyTextField(
            fieldIdRes = id,
            validationCallback = null
        )
    }

    /**
     * A phone input is checked against its pattern like a text input but has no callback, so a bad
     * number only affects the submit state and shows no row error.
     */
    private fun addPhoneInputForm(
        builder: FlowFormValidator.Builder,
        pattern: String?,
        @IdRes id: Int
    ) {
        builder.addValidatedField<String>(
            fieldIdRes = id,
            validator = { it.validate(pattern) },
            validationCallback = null
        )
    }

    /**
     * A radio group passes once any answer, true or false, has been set; only null fails.
     */
    private fun addRadioGroupForm(
        builder: FlowFormValidator.Builder,
        @IdRes id: Int
    ) {
        builder.addValidatedField<Boolean>(
            fieldIdRes = id,
            validator = { it != null },
            validationCallback = null
        )
    }

    override fun setInputValue(@IdRes id: Int, value: String?) {
        flowFormValidator.setValue(id, value)
    }

    /**
     * Only nationality reacts to a click, opening the country search with the row's range and
     * position. That item must be a RedirectDropDown or the cast throws, and every other field
     * does nothing here.
     */
    override fun onFieldClicked(item: PrepaidCardFieldState, position: Int) {
        when (item.fieldName) {
            KycField.NATIONALITY ->
                applyOnView { launchCountrySearch(
                    (item as PrepaidCardFieldState.RedirectDropDown).range,
                    position
                ) }
            KycField.CPF,
            KycField.MOTHERS_NAME,
            KycField.MONTHLY_INCOME,
            KycField.DNI,
            KycField.OCCUPATION,
            KycField.MARITAL_STATUS,
            KycField.PHONE_NUMBER,
            KycField.UNKNOWN -> {}
            // the built screen has no info sheet for these (its missing/invalid details sheets say other things)
            KycField.PEP,
            KycField.SO -> {}
        }
    }

    override fun onResultReceived(
        result: CountryIsoResult,
        fields: List<PrepaidCardFieldState>
    ) {
        // On success the chosen ISO code is written into the nationality row and the whole list is
        // shown again. A cancelled or failed search leaves the form as it was.
        when (result) {
            is CountryIsoResult.Success -> {
                applyOnView { showFields(
                    applyCountryCode(
                        isoCountryCode = result.isoCountry,
                        fields = fields
                    )
                ) }
            }
            CountryIsoResult.Canceled,
            CountryIsoResult.Error -> {}
        }
    }

    /**
     * Both branches build the UI model from the values the validator holds now, so this reflects
     * whatever the user has entered so far.
     */
    override fun showPersonalInfo(personalInfoConfig: PrepaidCardPersonalInfoConfiguration) {
        if (personalInfoConfig.shouldShowBillingAddress) {
            showBillingAddress(personalInfoConfig, buildUiModel(personalInfoConfig.personalInfoFields))
        } else {
            applyOnView { navigateToApplyVirtual(
                applyInfoMapper.toPersonalInfoForm(
                    personalInfoConfig = personalInfoConfig,
                    personalInfoUiModel = buildUiModel(personalInfoConfig.personalInfoFields)
                )
            ) }
        }
        // Runs after either branch, even when the billing branch has only shown a general error.
        prepaidStorage.selected = personalInfoConfig
    }

    override fun initFields(personalInfoConfig: PrepaidCardPersonalInfoConfiguration) {
        initFlowFormValidator(personalInfoConfig.personalInfoFields)
    }

    override fun setRadioValue(viewId: Int, value: Boolean?) {
        flowFormValidator.setValue(viewId, value)
    }

    /**
     * Reads each known field's current value by its KycField, and a field missing from the list
     * yields null. The phone number joins the first PhoneNumberInput's country code and its value
     * with a space, so code "+1" and value "5550100" give "+1 5550100". With no phone row it is
     * null.
     */
    private fun buildUiModel(
        fields: List<PrepaidCardFieldState>
    ): PrepaidCardPersonalInfoUiModel {
        val centralProvidentFundNumber = findFieldValue<String>(fields, KycField.CPF)?.toString()
        val mothersName = findFieldValue<String>(fields, KycField.MOTHERS_NAME)?.toString()
        val monthlyIncome = findFieldValue<String>(fields, KycField.MONTHLY_INCOME)?.toString()
        val nationality = findFieldValue<String>(fields, KycField.NATIONALITY)?.toString()
        val isPoliticallyExposedPerson = findFieldValue<Boolean>(fields, KycField.PEP)
        val dniField = findFieldValue<String>(fields, KycField.DNI)?.toString()
        val occupation = findFieldValue<String>(fields, KycField.OCCUPATION)?.toString()
        val maritalStatus = findFieldValue<String>(fields, KycField.MARITAL_STATUS)?.toString()
        val isObligatedPerson = findFieldValue<Boolean>(fields, KycField.SO)
        val phoneNumberField = fields
            .filterIsInstance<PrepaidCardFieldState.PhoneNumberInput>()
            .firstOrNull()
        val phoneNumber = phoneNumberField?.let { field ->
            val countryCode = field.countryCode
            val phoneNumberValue = findFieldValue<String>(fields, KycField.PHONE_NUMBER)?.toString()
            "$countryCode $phoneNumberValue"
        }

        return PrepaidCardPersonalInfoUiModel(
            centralProvidentFund = centralProvidentFundNumber,
            mothersName = mothersName,
            nationality = nationality,
            monthlyIncome = monthlyIncome,
            politicallyExposedPerson = isPoliticallyExposedPerson,
            dni = dniField,
            occupation = occupation,
            maritalStatus = maritalStatus,
            isObligatedPerson = isObligatedPerson,
            phoneNumber = phoneNumber,
        )
    }

    /**
     * Takes the first field with the given name and asks the validator for the value stored under
     * that field's view id, typed as T. Returns null when no field has that name.
     */
    private fun <T : Any> findFieldValue(
        fields: List<PrepaidCardFieldState>,
        fieldName: KycField
    ): T? {
        val field = fields.firstOrNull { it.fieldName == fieldName }
        return field?.id?.let {
            flowFormValidator.getValue<T>(it)
        }
    }

    private fun showBillingAddress(
        personalInfoConfig: PrepaidCardPersonalInfoConfiguration,
        personalInfoUiModel: PrepaidCardPersonalInfoUiModel,
    ) {
        // A null list and an empty list both fail this check. The error is logged and a general
        // error is shown instead of navigating.
        if (personalInfoConfig.billingAddressFields?.isNotEmpty() != true) {
            crashTracker.logError(IllegalArgumentException("Billing address can not be null or empty"))
            applyOnView { showGeneralError() }
            return
        }
        applyOnView {
            navigateToBillingAddress(
                billingAddressModelMapper.toBillingAddressConfiguration(
                    personalInfoConfig = personalInfoConfig,
                    personalInfoModel = personalInfoUiModel
                )
            )
        }
    }

    /**
     * A valid field clears its row error by passing null. An invalid one shows getFieldLabel's
     * message, which is null for any field other than nationality, CPF, mother's name and monthly
     * income, so those rows show no message either way.
     */
    private fun onFieldValidation(isValid: Boolean, position: Int, fieldName: KycField) {
        if (isValid) {
            applyOnView { showFieldError(null, position) }
        } else {
            applyOnView { showFieldError(getFieldLabel(fieldName), position) }
        }
    }

    private fun initFlowFormValidator(fields: List<PrepaidCardFieldState>) {
        val builder = FlowFormValidator.Builder(dispatchersProvider.getResponse())
        // The index is the row position in the list, so showFieldError targets the row that holds
        // this field.
        fields.forEachIndexed { index, field ->
            when (field) {
                is PrepaidCardFieldState.Input ->
                    addInputForm(
                        builder = builder,
                        pattern = field.pattern,
                        position = index,
                        fieldName = field.fieldName,
                        id = field.id)

                is PrepaidCardFieldState.DropDown,
                is PrepaidCardFieldState.RedirectDropDown -> addDropDownForm(builder, field.id)

                is PrepaidCardFieldState.RadioGroup ->
                    addRadioGroupForm(builder = builder, id = field.id)

                is PrepaidCardFieldState.PhoneNumberInput ->
                    addPhoneInputForm(
                        builder = builder,
                        pattern = field.pattern,
                        id = field.id)
            }
        }
        // Every field has to be registered on the builder before this point. After that, each
        // emission of validationState enables or disables the submit button.
        flowFormValidator = builder.build()
        collectFlow(flowFormValidator.validationState.onEach { isValid ->
            applyOnView { setSubmitEnabled(isValid) }
        })
    }

    /**
     * Nationality and monthly income share one format message filled with the field's label, while
     * CPF and mother's name have their own messages. Any other field gets null.
     */
    private fun getFieldLabel(fieldName: KycField) =
        when (fieldName) {
            KycField.NATIONALITY -> resources.getString(
                PrepaidStrings.invalid_field_format,
                resources.getString(PrepaidStrings.nationality)
            )
            KycField.CPF -> resources.getString(PrepaidStrings.invalid_cpf)
            KycField.MOTHERS_NAME -> resources.getString(PrepaidStrings.invalid_mothers_name)
            KycField.MONTHLY_INCOME -> resources.getString(
                PrepaidStrings.invalid_field_format,
                resources.getString(PrepaidStrings.monthly_income)
            )
            else -> null
        }

    /**
     * Sets selectedValue on the matching nationality row itself, not on a copy, so the caller's
     * list entries change too. Every other item passes through unchanged.
     */
    private fun applyCountryCode(
        isoCountryCode: String,
        fields: List<PrepaidCardFieldState>
    ): List<PrepaidCardFieldState> = fields.map { item ->
            when {
                item is PrepaidCardFieldState.RedirectDropDown && item.fieldName == KycField.NATIONALITY -> {
                    item.selectedValue = isoCountryCode
                    item
                }
                else -> item
            }
        }

    // Matches the value against the pattern, or only requires a non-blank value when there is no pattern.
    private fun String?.validate(field: String?): Boolean = field
        ?.let { Pattern.compile(it).matcher(this.toString()).matches() }
        ?: ValidationUtils.isNonBlank(this)

    companion object
}
