/*
 * Drives one screen of a step-by-step registration flow by turning view actions into registration
 * events and rendering whatever step the backend returns. Buttons and back presses call
 * handleNavigation, which stamps each event with the current time and pushes it into a shared flow
 * that init subscribes to. The subscriber serialises events through handleRegistrationEvent, which
 * runs the registration interactor and then either renders the returned step (stepper, field list,
 * header, context effect, status countdown) or routes the failure through the error handler to a
 * view message. The only mutable state is checkStatusJob, the running countdown, which every new
 * event cancels first. Because the shared flow has no replay, init must run before any event is
 * emitted, or those events are lost.
 */
package com.fenretia.wallet.obrovia.ui.registrationstep

import com.fenretia.wallet.obrovia.domain.interactor.DelayAndGetCheckStatusPermissionInteractor
import com.fenretia.wallet.obrovia.domain.interactor.GetStepContextActionInteractor
import com.fenretia.wallet.obrovia.domain.interactor.HandleRegistrationProcessInteractor
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import com.fenretia.wallet.obrovia.domain.mapper.StepMapper
import com.fenretia.wallet.obrovia.domain.repository.ObroViaDataStore
import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import errors.ErrorHandler
import obrovia.factories.ActionListMapper
import app.errors2.InvalidFieldUiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import localization.LocalizationKey
import resource.ids.HelpDestination
import resource.ids.StringResources
import signup.ObroViaResult
import app.attestation.ActionType
import app.attestation.AssetImage
import app.attestation.ObroViaModel
import app.action.model.ActionButtons
import app.action.model.ActionItem
import app.action.model.RegistrationEvent
import app.action.model.ScreenState
import app.action.model.UiEffect
import app.steps.StepMapper2 as StepperBottomSheetUiModelMapper
import obrovia.steps.StepPresenterContract
import obrovia.steps.StepView
import app.factory.runSuspendCatching

/**
 * Presenter for a registration step; every view update goes through applyOnView and every
 * coroutine through the BasePresenter scope.
 */
internal class ObroViaRegistrationStepPresenter(
    private val mapModelToStep: StepMapper,
    private val mapToStepperBottomSheetUiModel: StepperBottomSheetUiModelMapper,
    private val handleRegistration: HandleRegistrationProcessInteractor,
    private val delayAndGetCheckStatusPermission: DelayAndGetCheckStatusPermissionInteractor,
    private val addHelperFields: ActionListMapper,
    private val getStepContextAction: GetStepContextActionInteractor,
    private val errorHandler: ErrorHandler,
    private val dataStore: ObroViaDataStore,
    private val localizationsProvider: LocalizationsProvider,
) : BasePresenter<StepView>(), StepPresenterContract {

    /**
     * Countdown coroutine started by startCheckStatus; it is replaced on each start and cancelled
     * at the top of handleRegistrationEvent, so a countdown never outlives the step that started
     * it.
     */
    private var checkStatusJob: Job? = null

    // A stream to emit new registration events.
    // Uses a `SharedFlow` with an extra buffer capacity and drops oldest elements if overflow occurs.
    private val registrationEvents = MutableSharedFlow<FlowEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Executes a context-related action based on the current step and event.
     */
    private fun handleContextUiEffect(step: ScreenState, eventActionName: ActionType?) {
        // The interactor chooses the effect from the new step and the action that produced it, so
        // the same step can show a toast after one action and nothing after another.
        val uiEffect = getStepContextAction.getContextAction(step, eventActionName)
        // Exhaustive over the three effects; a toast is shown through the view's error display and
        // an alert through its title-and-message dialog.
        when (uiEffect) {
            is UiEffect.ShowToast -> {
                applyOnView { showError(uiEffect.message) }
            }

            is UiEffect.ShowAlert -> {
                applyOnView { showMessage(uiEffect.title, uiEffect.message) }
            }

            is UiEffect.DoNothing -> {
                // no-op
            }
        }
    }

    // Enables or disables the first button that holds the Next action.
    private fun setButtonsEnabled(actionButtons: ActionButtons, isEnabled: Boolean) {
        // Only the first matching branch runs, so primary wins over secondary and secondary over
        // text: with Next on both primary and text button, only the primary is toggled.
        when {
            actionButtons.primaryButton is ActionItem.Next -> applyOnView {
                setPrimaryEnabled(
                    isEnabled
                )
            }

            actionButtons.secondaryButton is ActionItem.Next -> applyOnView {
                setSecondaryEnabled(
                    isEnabled
                )
            }

            actionButtons.textButton is ActionItem.Next -> applyOnView {
                setTertiaryEnabled(
                    isEnabled
                )
            }
        }
    }

    /**
     * Displays a "Registration Unavailable" message in the view and
     * provides an option to restart the registration process.
     */
    private fun showRegistrationUnavailable() {
        // Each localize call returns an entry whose text is read below; the three lookups use
        // different localization groups for title, body and button.
        val warningTitle = localizationsProvider.localize(
            LocalizationKey.ASSETS,
            "RS_SAMPLE_WARNING_TITLE"
        )
        val generalError = localizationsProvider.localize(
            LocalizationKey.STATUS_DESCRIPTION,
            "GENERAL_ERROR"
        )
        val restartRegistration = localizationsProvider.localize(
            LocalizationKey.AVAILABLE_NAVIGATIONS,
            "REGISTRATION"
        )

        // Replaces the step header with a full-screen state whose single button is a restart,
        // handled in onButtonClicked by clearing the stored registration ID first.
        applyOnView {
            showHeader(
                assetImage = AssetImage.REGISTRATION_UNAVAILABLE,
                title = warningTitle.text,
                description = generalError.text,
                actionButtons = ActionButtons(
                    primaryButton = ActionItem.RestartRegistration(
                        buttonText = restartRegistration.text
                    )
                )
            )
        }
    }

    /**
     * Displays a "Not Allowed" message in the view and
     * provides an option to go to the login screen.
     */
    private fun showNotAllowed() {
        val notAllowTitle = localizationsProvider.localize(
            type = LocalizationKey.STATUS_TITLE,
            key = "NOT_ALLOWED"
        )
        val notAllowSubtitle = localizationsProvider.localize(
            type = LocalizationKey.STATUS_DESCRIPTION,
            key = "NOT_ALLOWED"
        )
        val goToLogin = localizationsProvider.localize(
            type = LocalizationKey.AVAILABLE_NAVIGATIONS,
            key = "LOGIN"
        )

        // The only button leads to login, which onButtonClicked also handles by clearing the
        // registration ID before finishing.
        applyOnView {
            showHeader(
                assetImage = AssetImage.REGISTRATION_UNAVAILABLE,
                title = notAllowTitle.text,
                description = notAllowSubtitle.text,
                actionButtons = ActionButtons(
                    primaryButton = ActionItem.GoToLogin(
                        buttonText = goToLogin.text
                    )
                )
            )
        }
    }

    /**
     * Displays a "Session Timed Out" message in the view and
     * provides an option to restart the registration process.
     */
    private fun showSessionTimeOut() {
        val notFoundTitle = localizationsProvider.localize(
            type = LocalizationKey.STATUS_TITLE,
            key = "REGISTRATION_PROCESS_NOT_FOUND"
        )
        val notFoundSubtitle = localizationsProvider.localize(
            type = LocalizationKey.STATUS_DESCRIPTION,
            key = "REGISTRATION_PROCESS_NOT_FOUND"
        )
        val restartRegistration = localizationsProvider.localize(
            type = LocalizationKey.AVAILABLE_NAVIGATIONS,
            key = "REGISTRATION"
        )

        // Same layout as the unavailable state but with the session-timeout image and the
        // process-not-found texts.
        applyOnView {
            showHeader(
                assetImage = AssetImage.SESSION_TIME_OUT,
                title = notFoundTitle.text,
                description = notFoundSubtitle.text,
                actionButtons = ActionButtons(
                    primaryButton = ActionItem.RestartRegistration(
                        buttonText = restartRegistration.text
                    )
                )
            )
        }
    }

    /**
     * Displays a generic error message.
     */
    private fun showGenericError() {
        // Uses fixed string resources rather than localizationsProvider, so it still shows when no
        // localized text is in play.
        applyOnView {
            showStringMessage(
                StringResources.GENERIC_ERROR_TITLE,
                StringResources.GENERIC_ERROR_MESSAGE
            )
        }
    }

    /**
     * Displays a message indicating that the password is unsafe.
     */
    private fun showUnsafePassword() {
        val unsafePasswordTitle = localizationsProvider.localize(
            type = LocalizationKey.NOTIFICATIONS_TITLE,
            key = "UNSAFE_PASSWORD"
        )
        val unsafePasswordMessage = localizationsProvider.localize(
            type = LocalizationKey.NOTIFICATIONS_TEXT,
            key = "UNSAFE_PASSWORD"
        )
        // Shown as a dialog, leaving the current step and its fields on screen.
        applyOnView { showMessage(unsafePasswordTitle.text, unsafePasswordMessage.text) }
    }

    // Starts a delayed check process to get permission for checking status.
    private fun startCheckStatus(step: ScreenState) {
        // The job reference is stored so a later event can cancel the countdown while it is still
        // waiting.
        checkStatusJob = launch {
            // Suspends until the interactor allows a status check, calling back with the remaining
            // milliseconds so the view can show a live countdown.
            val result = delayAndGetCheckStatusPermission(step) { leftTimeMillis ->
                applyOnView { showCountdown(leftTimeMillis) }
            }
            // A false result leaves the progress indicator as it is; only a granted permission
            // hides it.
            if (result) {
                applyOnView { hideProgress() }
            }
        }
    }

    // Clears the registration ID from the data store, invokes a callback upon success and reports a failure.
    private fun clearRegistrationIdAndInvoke(onCleared: () -> Unit) {
        // Clearing runs in the presenter scope, and onCleared runs only after the store call
        // returns without throwing.
        launch {
            // Any failure is passed to onError and onCleared is skipped, so no result or restart
            // is issued when clearing fails.
            runCatching { dataStore.clearRegistrationId() }
                .onSuccess { onCleared() }
                .onFailure { onError(it) }
        }
    }

    // Processes available actions from the ObroViaModel.
    private fun handleActions(model: ObroViaModel, step: ScreenState) {
        // Of all the action types, only CHECK_STATUS has a side effect here; the rest are ignored,
        // because buttons already carry them.
        model.availableActions.forEach {
            when (it.name) {
                ActionType.CHECK_STATUS -> startCheckStatus(step)
                ActionType.NEXT, ActionType.PREVIOUS, ActionType.RESEND, ActionType.RETRY, ActionType.UNKNOWN -> Unit
            }
        }
    }

    // Handles the "Continue" action, finishing the sign-up with a success result.
    private fun handleContinue(step: ScreenState) {
        // Only Information screens carry accountCreatedData; a Continue click on any other step
        // does nothing.
        if (step !is ScreenState.Content.Information) return

        // The registration ID is cleared before the success result, so a finished sign-up is not
        // resumed later.
        clearRegistrationIdAndInvoke {
            applyOnView {
                showResult(ObroViaResult.Success(step.accountCreatedData))
            }
        }
    }

    // Shows the step header if the step is an Information screen.
    private fun showStepHeader(step: ScreenState) {
        // Step screens get no header here; their content comes from the action list and bottom
        // sheet instead.
        if (step !is ScreenState.Content.Information) return
        applyOnView {
            showHeader(
                step.assetImage,
                step.title,
                step.subtitle,
                step.actionButtons
            )
        }
    }

    // Displays fields for a step, or shows a generic error if the step is not initialized.
    private fun showStepFields(
        event: RegistrationEvent,
        fields: List<InvalidFieldUiModel>
    ) {
        // A NotInitialized step has no fields to mark, so field errors on it fall back to the
        // generic error.
        when (event.step) {
            is ScreenState.NotInitialized -> showGenericError()

            is ScreenState.Content -> applyOnView {
                showFields(fields)
            }
        }
    }

    // Cancels a pending status check, processes the event and renders either the result or the error.
    private suspend fun handleRegistrationEvent(event: RegistrationEvent) {
        // Cancel first so an old countdown cannot update the view or hide progress after a new
        // event has started.
        checkStatusJob?.cancel()
        checkStatusJob = null
        // Status-check events run without the loading indicator, so repeated checks do not flash
        // the screen.
        if (event.actionName != ActionType.CHECK_STATUS) {
            applyOnView { showLoading() }
        }
        // Wraps the interactor call in a Result so success and failure can be handled separately
        // below.
        val result = runSuspendCatching {
            handleRegistration(event)
        }
        result.onSuccess {
            // Both outcomes stop the loading indicator and call showLoading3 before rendering, so
            // the view is in the same loading state whichever branch runs.
            applyOnView { hideLoading(); showLoading3() }
            handleRegistrationResult(it, event)
        }
        result.exceptionOrNull()?.let {
            applyOnView { hideLoading(); showLoading3() }
            handleRegistrationError(it, event)
        }
    }

    // Restarts the status check when needed and maps the error to the matching view action.
    private fun handleRegistrationError(
        throwable: Throwable,
        registrationEvent: RegistrationEvent
    ) {
        // The countdown is restarted only for Step screens that list CHECK_STATUS among their
        // actions.
        val step = registrationEvent.step
        val shouldStartCheckStatus =
            step is ScreenState.Content.Step && step.actions.contains(ActionType.CHECK_STATUS)

        // A failed status check restarts the countdown and returns early, so it never shows an
        // error message.
        if (registrationEvent.actionName == ActionType.CHECK_STATUS) {
            startCheckStatus(registrationEvent.step)
            return
        }

        // For other failed actions on a step that offers status checks, the countdown resumes and
        // the error is still reported below.
        if (shouldStartCheckStatus) startCheckStatus(registrationEvent.step)


        // The error handler classifies the throwable and calls one of these callbacks; each maps a
        // category to a screen, dialog or field display.
        errorHandler.handle(
            throwable = throwable,
            actions = object : ErrorHandler.Actions {
                override fun onRegistrationUnavailable() {
                    showRegistrationUnavailable()
                }

                override fun onContactSupportError() {
                    applyOnView {
                        showStringMessage(
                            StringResources.ERROR_TITLE,
                            StringResources.CONTACT_SUPPORT_MESSAGE
                        )
                    }
                }

                override fun onGenericError() {
                    showGenericError()
                }

                override fun onRetryError() {
                    applyOnView {
                        showStringMessage(
                            StringResources.ERROR_TITLE,
                            StringResources.RETRY_MESSAGE
                        )
                    }
                }

                override fun onNotAllowed() {
                    showNotAllowed()
                }

                override fun onUnsafePassword() {
                    showUnsafePassword()
                }

                override fun onSessionTimeOut() {
                    showSessionTimeOut()
                }

                // Field errors are shown against the step from the failed event, because no new
                // step was returned.
                override fun onFieldErrors(fields: List<InvalidFieldUiModel>) {
                    showStepFields(registrationEvent, fields)
                }

                override fun onGenericErrorFallback() {
                    showGenericError()
                }
            }
        )
    }

    // Renders the stepper UI bottom sheet.
    private fun renderStepper(step: ScreenState) {
        // The mapper turns the step into the bottom-sheet model; the view receives both the step
        // and that model.
        val stepperModel = mapToStepperBottomSheetUiModel.mapStep(step)
        applyOnView {
            showBottomSheet(step, stepperModel)
        }
    }

    // Renders the dynamic list of fields for the current step.
    private fun renderActionList(model: ObroViaModel) {
        // The action list mapper builds the dynamic field list straight from the model, not from
        // the mapped step.
        val actionList = addHelperFields.buildActionList(model)
        applyOnView { showDynamicFields(actionList) }
    }

    private fun handleRegistrationResult(
        model: ObroViaModel,
        registrationEvent: RegistrationEvent
    ) {
        // Order matters: stepper, fields and header render first, then the context effect, and the
        // countdown starts last so it runs against a screen that is already shown.
        val step = mapModelToStep.map(model)
        renderStepper(step)
        renderActionList(model)
        showStepHeader(step)
        handleContextUiEffect(step, registrationEvent.actionName)
        handleActions(model, step)
    }

    /**
     * Enables or disables the navigation buttons for the current step.
     */
    override fun setStepEnabled(step: ScreenState, isEnabled: Boolean) = when (step) {
        is ScreenState.NotInitialized, is ScreenState.Content.Information -> Unit
        is ScreenState.Content.Step -> setButtonsEnabled(step.actionButtons, isEnabled)
    }

    /**
     * Finishes with a failure result if the step is not initialized.
     */
    override fun showStep(step: ScreenState) {
        // Content steps are rendered elsewhere, through handleRegistrationResult; this only ends
        // the flow when the step never initialized.
        when (step) {
            is ScreenState.NotInitialized -> applyOnView {
                showResult(ObroViaResult.Failure.UnableToInitialize)
            }

            is ScreenState.Content -> Unit
        }
    }

    /**
     * Handles back navigation for a step that shows a back button:
     * goes to the previous step where possible, otherwise cancels the sign-up.
     */
    override fun handleEvent(event: RegistrationEvent) {
        // The event is re-sent with its own action name; for a Flow step at position 2 it is
        // processed, while at position 0 the sign-up is cancelled, and an Additional step
        // navigates only if it lists PREVIOUS.
        when (val step = event.step) {
            is ScreenState.Content.Step ->
                when {
                    // When the step hides its back button, the back press is ignored.
                    !step.shouldShowBackButton -> Unit
                    (step is ScreenState.Content.Step.Flow && step.positionInFlow != 0) ->
                        handleNavigation(event)

                    (step is ScreenState.Content.Step.Flow) ->
                        applyOnView { showResult(ObroViaResult.Canceled) }

                    (step is ScreenState.Content.Step.Additional && step.actions.contains(
                        ActionType.PREVIOUS
                    )) -> handleNavigation(event)

                    (step is ScreenState.Content.Step.Additional) ->
                        applyOnView { showResult(ObroViaResult.Canceled) }
                }

            else -> Unit
        }
    }

    /**
     * Handles a button click from the view.
     */
    override fun onButtonClicked(
        button: ActionItem?,
        step: ScreenState,
        variableNameToValueMap: Map<String, String>
    ) = when (button) {
        is ActionItem.Next ->
            handleNavigation(RegistrationEvent(step, ActionType.NEXT, variableNameToValueMap))

        is ActionItem.GoToLogin -> clearRegistrationIdAndInvoke {
            // The login result is shown only after the registration ID has been cleared
            // successfully.
            applyOnView { showResult(ObroViaResult.GoToLogin) }
        }

        is ActionItem.RestartRegistration -> clearRegistrationIdAndInvoke {
            // Restarting sends a NotInitialized event with no action, so the interactor starts a
            // new registration once the old ID is gone.
            handleNavigation(RegistrationEvent(ScreenState.NotInitialized))
        }

        is ActionItem.Continue -> handleContinue(step)
        is ActionItem.ContactUs -> applyOnView { showFaq(HelpDestination.ContactUs) }
        is ActionItem.LearnMore -> applyOnView { showFaq(HelpDestination.LearnMore) }
        is ActionItem.Faq -> applyOnView { showFaq(HelpDestination.Faq(button.topicId)) }
        is ActionItem.TermsAndConditions -> applyOnView { openUrl(button.url) }
        is ActionItem.Retry ->
            handleNavigation(RegistrationEvent(step, ActionType.RETRY, variableNameToValueMap))

        // A null button, with no action bound to it, is ignored.
        null -> Unit
    }

    /**
     * Initializes the presenter and starts listening for registration events.
     */
    override fun init() {
        // Registration events are processed one at a time in the presenter scope; a new event
        // waits while a previous one is still being handled, and with one extra buffer slot and
        // DROP_OLDEST, only the newest waiting event is kept.
        registrationEvents
            // Drops an event repeating the previous action within 700 ms.
            .distinctUntilChanged { old, next ->
                val diff = next.timestamp - old.timestamp
                // The comparison is against the last event that passed, not the last one dropped:
                // NEXT at 0 ms passes, NEXT at 500 ms is dropped, NEXT at 900 ms passes since 900
                // − 0 ≥ 700.
                val timeDiff = diff < 700L
                // Events with different actions always pass, however close together they arrive.
                old.registrationEvent.actionName == next.registrationEvent.actionName && timeDiff
            }
            .map { it.registrationEvent }
            .onEach { handleRegistrationEvent(it) }
            .collectInPresenterScope()
    }

    /**
     * Adds a navigation event to the internal stream, triggering registration processing.
     */
    override fun handleNavigation(event: RegistrationEvent) {
        // The wall-clock stamp feeds the 700 ms check in init; with DROP_OLDEST the emit always
        // succeeds, but with no subscriber yet the event is not buffered and is lost.
        registrationEvents.tryEmit(FlowEvent(event, System.currentTimeMillis()))
    }

    /**
     * Pairs an event with its emission time so repeats can be compared by elapsed milliseconds.
     */
    data class FlowEvent(
        val registrationEvent: RegistrationEvent,
        val timestamp: Long
    )

    companion object
}
