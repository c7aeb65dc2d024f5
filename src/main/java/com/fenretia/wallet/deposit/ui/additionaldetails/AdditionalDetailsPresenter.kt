/*
 * Presenter for the deposit additional-details screen. It loads deposit options and shows
 * sub-options, issuers or banks, checked in that order. Picking a sub-option renders its fields,
 * binds text and phone fields to a shared FormValidator config, and collects the validator's
 * validity flow to enable or disable submit. The view pushes text changes into the current
 * validator, and a preview request copies the flow params into PREVIEW mode with the chosen
 * selection.
 */
package com.fenretia.wallet.deposit.ui.additionaldetails

import androidx.annotation.IdRes
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import model.Bank
import model.DepositField
import model.DepositSubOption
import model.FieldType
import model.Issuer
import com.fenretia.wallet.deposit.ui.base.BaseDepositPresenter
import session.SessionStorage
import depositflow.DepositFlowMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import contract.AdditionalDetailsPresenterContract
import contract.AdditionalDetailsView
import mapper.AdditionalDetailsLabelMapper
import mapper.AdditionalDetailsMapper
import formfield.RequiredField
import strings.DepositStrings
import kyc.KycStatusHelper
import app.auth3.ModelProvider as PresenterFacade
import app.result.ValidationResult
import amountflow.DepositAmountFlowParams
import common.DispatchersProvider
import common.FormValidator

internal class AdditionalDetailsPresenter(
    presenterFacade: PresenterFacade,
    sessionStorage: SessionStorage,
    kycStatusHelper: KycStatusHelper,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val additionalDetailsLabelMapper: AdditionalDetailsLabelMapper,
    private val dispatchersProvider: DispatchersProvider,
    private val additionalDetailsMapper: AdditionalDetailsMapper
) : BaseDepositPresenter<AdditionalDetailsView>(
    sessionStorage = sessionStorage,
    kycStatusHelper = kycStatusHelper,
    presenterFacade = presenterFacade
), AdditionalDetailsPresenterContract {

    /**
     * Created on first use and reused for every render, so field bindings across sub-options all
     * go through this one config.
     */
    private val formConfig: FormValidator.Config by lazy { FormValidator.Config(dispatchersProvider.defaultDispatcher()) }
    /**
     * Set only when a validator is started, so text changes reported before any fields are
     * rendered are dropped.
     */
    private var formFields: FormValidator? = null
    /**
     * Holds the running validity collection so a new render can cancel it.
     */
    private var validatorJob: Job? = null

    override fun onFieldFocused(@IdRes id: Int) {
        applyOnView { focusField(id) }
    }

    override fun initialize(depositAmountFlowParams: DepositAmountFlowParams) {
        applyOnView { showHeader(DepositStrings.additionalDetailsTitle) }
        launchWithCatch {
            depositOptionsRepository.loadDepositOptions(depositAmountFlowParams.depositOptionsQuery)
                .run {
                    // Branch order sets priority: a response that has both sub-options and issuers
                    // only shows sub-options, and issuers win over banks.
                    when {
                        subOptions.isNotEmpty() -> {
                            applyOnView { showSubOptions(subOptions) }
                            // Auto-selection happens only for exactly one sub-option that has
                            // fields; with two or more the user must choose.
                            if (subOptions.size == 1 && subOptions.first().fields.isNotEmpty()) {
                                applyOnView { autoSelectSubOption() }
                            }
                        }
                        issuers.isNotEmpty() -> applyOnView {
                            hideValidationError()
                            showIssuers(issuers)
                        }

                        banks.isNotEmpty() -> applyOnView {
                            hideValidationError()
                            showBanks(banks)
                        }

                        else -> errorReporter.report(IllegalStateException("Screen data cannot be loaded! Are you sure you want to open this screen?"))
                    }
                }
        }
    }

    override fun onPreviewRequested(
        subOption: DepositSubOption?,
        bank: Bank?,
        issuer: Issuer?,
        requiredFields: List<RequiredField>,
        depositAmountFlowParams: DepositAmountFlowParams
    ) {
        // The first non-null argument wins: subOption, then bank, then issuer. The bank branch
        // only sets paymentDetails and leaves selectedSubOptionRequest as it was.
        val newDepositFlowParams = when {
            subOption != null -> depositAmountFlowParams.copy(
                depositFlowMode = DepositFlowMode.PREVIEW,
                selectedSubOptionRequest = additionalDetailsMapper.mapSubOption(
                    depositOptionsQuery = depositAmountFlowParams.depositOptionsQuery,
                    selectedSubOption = subOption,
                    requiredFields = requiredFields
                ),
                selectedSubOption = subOption
            )

            bank != null -> depositAmountFlowParams.copy(
                depositFlowMode = DepositFlowMode.PREVIEW,
                paymentDetails = bank.paymentDetails
            )

            issuer != null -> depositAmountFlowParams.copy(
                depositFlowMode = DepositFlowMode.PREVIEW,
                selectedSubOptionRequest = additionalDetailsMapper.mapIssuer(
                    depositOptionsQuery = depositAmountFlowParams.depositOptionsQuery,
                    selectedIssuer = issuer
                )
            )

            else -> {
                // Reported, but the preview still opens below with the unchanged params, so
                // depositFlowMode is not switched to PREVIEW.
                errorReporter.report(IllegalStateException("One of the subOption, bank or issuer must be non-null"))
                depositAmountFlowParams
            }
        }

        // Runs for every branch, including the error case.
        applyOnView { openPreview(newDepositFlowParams) }
    }

    override fun onSubOptionSelected(subOption: DepositSubOption) {
        renderFields(subOption.fields)
    }

    /** Form & UI logic */
    private fun renderFields(fields: List<DepositField>) {
        // Removes the previous sub-option's fields before adding the new ones.
        applyOnView { clearFields() }
        // Ids are indexes in the position-sorted list, e.g. positions 3, 1, 2 give the field at
        // position 1 id 0. A skipped field still uses up its index, so ids can have gaps.
        fields.sortedBy { it.position }.forEachIndexed { index, depositField ->
            additionalDetailsLabelMapper.labelFor(depositField.labelId).run {
                // An empty label means the mapper has no text for this labelId; such a field is
                // neither shown nor validated.
                if (isEmpty()) {
                    errorReporter.report(IllegalStateException("Unknown LabelId - ${depositField.labelId}"))
                } else {
                    when (depositField.type) {
                        FieldType.TEXT -> {
                            // Binding happens before the view adds the field, so the validator
                            // already knows this id when the field's text first changes.
                            addFormField(index, depositField.pattern)
                            applyOnView {
                                addTextField(
                                    id = index,
                                    label = this@run,
                                    placeholder = additionalDetailsLabelMapper.placeholderFor(depositField.labelId),
                                    isRequired = depositField.required
                                )
                            }
                        }
                        // Dropdowns get no id and are not bound to formConfig, so they play no
                        // part in the validity flow.
                        FieldType.DROPDOWN -> applyOnView {
                            addDropdownField(
                                label = this@run,
                                options = depositField.options,
                                isRequired = depositField.required
                            )
                        }
                        FieldType.PHONE_NUMBER -> {
                            // Phone fields take their placeholder from hintFor, while text fields
                            // use placeholderFor.
                            val placeholder = additionalDetailsLabelMapper.hintFor(depositField.labelId)
                            addPhoneNumberFormField(index, depositField.pattern)
                            applyOnView {
                                addPhoneField(
                                    id = index,
                                    label = this@run,
                                    placeholder = placeholder,
                                    dialCode = additionalDetailsLabelMapper.dialCodeFor(depositField.dialCodeId),
                                    isRequired = depositField.required
                                )
                            }
                        }
                        else -> errorReporter.report(IllegalStateException("Unknown FieldType - ${depositField.type}"))
                    }
                }
            }
        }

        // Stops the earlier validity collection so it no longer drives the submit button after the
        // fields change.
        validatorJob?.cancel()
        // With no fields no validator is started, and the submit state is left as it was.
        if (fields.isEmpty()) {
            applyOnView { hideValidationError() }
        } else {
            validatorJob = initFieldValidator()
        }
    }

    /**
     * Takes the validator from the shared config, keeps it in formFields for onFieldTextChanged,
     * and maps each validity value to the submit state.
     */
    private fun initFieldValidator(): Job {
        return launchFlow(
            formConfig.validator.also { formFields = it }
                .validityFlow()
                .onEach { isValid -> updateSubmitState(isValid) }
        )
    }

    /**
     * An error is shown as its code prefixed with a plus sign, e.g. code 44 becomes "+44".
     */
    override fun onValidationResult(@IdRes id: Int, result: ValidationResult) {
        when (result) {
            ValidationResult.Empty, ValidationResult.Valid -> Unit // do not call out.
            is ValidationResult.Error -> applyOnView { setResultError(id, "+${result.code}") }
        }
    }

    /**
     * Safe-call: a no-op until initFieldValidator has assigned formFields.
     */
    override fun onFieldTextChanged(@IdRes id: Int, text: String?) {
        formFields?.updateValue(id = id, value = text)
    }

    /**
     * Each validity emission sets the button, so submit follows the most recent value.
     */
    private fun updateSubmitState(isValid: Boolean) {
        when {
            isValid -> applyOnView {
                hideValidationError()
                enableSubmit()
            }
            else -> applyOnView { disableSubmit() }
        }
    }

    /** Form Config*/

    private fun addFormField(
        @IdRes id: Int,
        pattern: String
    ) {
        // Text-field confirmation is routed to applyFieldState, which marks fields valid or
        // invalid.
        formConfig.bindField(
            id = id,
            isValid = { it.matchesPattern(pattern) },
            confirm = { value, isValid -> this.applyFieldState(id, value, isValid) }
        )
    }

    private fun addPhoneNumberFormField(
        @IdRes id: Int,
        pattern: String
    ) {
        // Phone fields use the same pattern check but show or hide a field error instead of
        // marking valid/invalid.
        formConfig.bindField(
            id = id,
            isValid = { it.matchesPattern(pattern) },
            confirm = { value, isValid ->
                when {
                    isValid -> applyOnView { hideFieldError(id) }
                    // Blank invalid input is left unflagged, so an untouched field shows no error.
                    value.isNullOrEmpty().not() -> applyOnView { showFieldError(id) }
                    else -> Unit
                }
            }
        )
    }

    /**
     * Null never matches, and matches() needs the whole string to fit, e.g. pattern "\\d{4}"
     * accepts "1234" but not "12345". The Regex is built again on every check.
     */
    private fun String?.matchesPattern(pattern: String): Boolean =
        this?.matches(Regex(pattern)) ?: false

    private fun applyFieldState(@IdRes field: Int, text: String?, isValid: Boolean) {
        when {
            isValid -> applyOnView { markFieldValid(field) }
            // As with phone fields, an empty or null invalid value leaves the field's state
            // untouched.
            text.isNullOrEmpty().not() -> applyOnView { markFieldInvalid(field) }
            else -> Unit
        }
    }
}
