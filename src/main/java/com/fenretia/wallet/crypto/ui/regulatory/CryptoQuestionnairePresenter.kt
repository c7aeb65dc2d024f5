/*
 * Drives a server-defined regulatory questionnaire screen: it loads a step's form from the
 * repository, renders the mapped fields and then keeps the view in sync with a validation flow.
 * User input comes back through putAnswer, bindFieldButton and awaitSelection, which feed the
 * validator; its events then toggle field visibility, options, errors and the submit button.
 * showSummary submits the collected answers and reports the outcome to the tracker. A repeatAfter
 * time still in the future means the user must wait, so the retry control is hidden instead of
 * showing or resubmitting the form.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.data.network.error.CryptoDataException.QuestionnaireInvalidField
import com.fenretia.wallet.crypto.data.network.model.SubmitQuestionnaireResponse
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import com.fenretia.wallet.crypto.ui.regulatory.util.DynamicFormValidator
import com.fenretia.wallet.crypto.ui.regulatory.util.ValidationEvent
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import app.auth3.ModelProvider
import form.ui.RadioGroup
import form.ui.Select
import crypto.form.mapper.FormResponseMapper
import app.crypto.interactor.ChallengeEventTracker
import app.purpose.ItemSelectorConfig
import app.purpose.SelectionMode
import app.purpose.SelectionResult
import app.purpose.SelectorItem
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class CryptoQuestionnairePresenter(
    private val formFieldsMapper: FormResponseMapper,
    private val dynamicFormValidator: DynamicFormValidator,
    private val cryptoRegulatoryRepository: CryptoRegulatoryRepository,
    private val regulatoryUsageEventInteractor: ChallengeEventTracker,
    presenterFacade: ModelProvider
) : BasePresenter<RegulatoryFormView>(presenterFacade),
    CryptoQuestionnaireContract {

    /**
     * Loads and renders a questionnaire step. The launched coroutine stays suspended in collect
     * for as long as the validation flow emits, so view updates keep arriving until the coroutine
     * is cancelled.
     */
    override fun showStep(
        step: ComplianceStep,
        regulation: RegulationType,
        primaryButtonText: String,
        continueVisible: Boolean
    ) {
        applyOnView { showProgress() }
        launch {
            // runCatching also catches CancellationException, which is why onFailure filters it
            // out below, so that leaving the screen is not reported as an error.
            runCatching { cryptoRegulatoryRepository.getQuestionnaire(regulation, step) }
                .onSuccess { response ->
                    if (isAfterNow(response.repeatAfter?.timestamp)) {
                        applyOnView { setRetryVisible(false) }
                    } else {
                        // Tracking happens only on the branch that actually shows the form, not
                        // when the user is told to wait.
                        regulatoryUsageEventInteractor.submitChallengeRequest(step)
                        val formFields = formFieldsMapper.mapForm(response)
                        applyOnView {
                            setTitle(response.title)
                            showHint(primaryButtonText)
                            setContinueVisible(continueVisible)
                            showFields(formFields)
                            hideProgress()
                        }

                        // Collection starts only after showFields, so every event targets fields
                        // that already exist in the view.
                        dynamicFormValidator.getValidationFlow(formFields)
                            .onEach { event ->
                                when (event) {
                                    is ValidationEvent.UpdateRadioButtons ->
                                        applyOnView { setButtonsVisibility(event.id, event.key, event.buttonsVisibility) }

                                    is ValidationEvent.UpdateSelectOptions ->
                                        applyOnView { setFieldOptions(event.id, event.key, event.options) }

                                    is ValidationEvent.FormValidation ->
                                        applyOnView { setSubmitEnabled(event.isValid) }

                                    is ValidationEvent.ValidAnswers ->
                                        applyOnView { showAnswers(event.answers.filterValues { it != null }.mapValues { it.value!! }) }

                                    is ValidationEvent.FieldError ->
                                        applyOnView { setFieldError(event.id, event.error) }

                                    is ValidationEvent.FieldVisibility -> {
                                        applyOnView { setFieldVisible(event.id, event.isVisible) }
                                        // A field that becomes hidden also loses its stored
                                        // answer, so a hidden field's stale value is not kept as
                                        // an answer.
                                        resetFieldValue(event.id, event.key, event.isVisible)
                                    }
                                }
                            }.collect()
                    }
                }
                .onFailure { error ->
                    if (error !is CancellationException) {
                        handleError(error) { applyOnView { clearForm() } }
                    }
                }
        }
    }

    override fun showSummary(
        answers: Map<String, String>,
        step: ComplianceStep,
        regulation: RegulationType
    ) {
        applyOnView { showProgress() }
        launch {
            // Success and failure both replace the progress state: through handleSubmitResult, or
            // through handleError.
            runCatching { cryptoRegulatoryRepository.submitAnswers(regulation, step, answers) }
                .onSuccess { response -> handleSubmitResult(step, response) }
                .onFailure { ex -> handleError(ex) }
        }
    }

    override fun showStepInfo(
        step: ComplianceStep,
        regulation: RegulationType
    ) {
        applyOnView { showProgress() }
        launch {
            cryptoRegulatoryRepository.submitBackStep(regulation, step)
            applyOnView { showFormProgress() }
        }
    }

    private fun resetFieldValue(id: Int, key: String?, visible: Boolean) {
        // Runs only for a field that has a key and has just been hidden; showing a field keeps its
        // current answer.
        if (key == null || visible) return
        applyOnView {
            dynamicFormValidator.updateAnswer(key, null)
            // Clears the select's options and selection to match the cleared answer.
            showSelectOptions(id, key, emptyList(), null)
        }
    }

    private fun handleError(ex: Throwable) {
        if (ex is QuestionnaireInvalidField) {
            // Only the first field error is shown; any further field errors in the response are
            // not displayed.
            val message = ex.response.fieldErrors.first().error
            applyOnView {
                hideProgress()
                showError(message)
            }
        } else {
            // Every other error goes to the base presenter's generic handling.
            onError(ex)
        }
    }

    private fun handleSubmitResult(
        step: ComplianceStep,
        response: SubmitQuestionnaireResponse
    ) {
        regulatoryUsageEventInteractor.submitChallengeSubmitted()
        // The boolean is true only when status exactly equals SUCCESS_STATUS; any other string,
        // including different casing, counts as a failed assessment.
        regulatoryUsageEventInteractor.submitAssessmentResult(
            step,
            response.status == SUCCESS_STATUS
        )
        if (response.status == SUCCESS_STATUS) {
            applyOnView { showFormProgress() }
        } else {
            val repeatTime = response.repeatAfter?.timestamp
            // Retry is offered only when repeatAfter is missing or already past. For example, a
            // timestamp one hour ahead returns true here, so retry stays hidden.
            if (isAfterNow(repeatTime)) {
                applyOnView { setRetryVisible(false) }
            } else {
                applyOnView { setRetryVisible(true) }
            }
        }
    }

    override fun showTitle(title: String, description: String) =
        applyOnView { showTitleAndDescription(title, description) }

    override fun awaitSelection(select: Select, result: SelectionResult) {
        // A multiple result keeps only its first selected id. An empty selection or any other
        // result type gives null, and then nothing is updated.
        val value: String? = when (result) {
            is SelectionResult.SingleResult -> result.selectedItem.id
            is SelectionResult.MultipleResult -> result.selectedItems.firstOrNull()?.id
            else -> null
        }
        value?.let { v ->
            dynamicFormValidator.updateAnswer(select.key, v)
            applyOnView { showSelectOptions(select.id, select.key, select.options, v) }
        }
    }

    override fun putAnswer(key: String, value: String?) {
        dynamicFormValidator.updateAnswer(key, value)
    }

    override fun bindFieldButton(field: RadioGroup, buttonId: Int) {
        // The button id must match an option id; otherwise first throws NoSuchElementException.
        // The answer stored is the option key, not the button id.
        field.options.first { it.id == buttonId }
            .key.also { key -> dynamicFormValidator.updateAnswer(field.key, key) }
    }

    override fun showSelect(select: Select) = applyOnView {

        // A valid selected index wins; otherwise fall back to the option matching the field key
        val currentSelection = select.selectedValueIndex
            ?.takeIf { it in select.options.indices }
            ?.let { index -> select.options[index].let { listOf(SelectorItem(it.key, it.label)) } }
            ?: select.options.firstOrNull { it.key == select.key }?.let { listOf(SelectorItem(it.key, it.label)) }
            ?: emptyList()
        // The picker always lists every option, in source order, whatever the current selection.
        val items = select.options.map { sample1Options ->
            SelectorItem(sample1Options.key, sample1Options.label)
        }
        val config = ItemSelectorConfig(select.label.toString(), items, SelectionMode.SINGLE_SELECTION, currentSelection)
        showSelectConfig(config, select)
    }

    /**
     * Returns true only for a timestamp strictly later than the current time; null counts as not
     * in the future.
     */
    private fun isAfterNow(timestamp: Calendar?): Boolean =
        if (timestamp == null) false
        else Calendar.getInstance().run { compareTo(timestamp) < 0 }

    companion object {
        /**
         * Compared case-sensitively against the submit response status.
         */
        private const val SUCCESS_STATUS = "SUCCESS"
    }
}
