/*
 * Turns an ObroViaModel into the screen state for its step. map routes by stepId. The two
 * registration completion ids become an Information screen, ids present in
 * progressDetails.allStepIds become a Flow step with the full step list and position, and anything
 * else becomes an Additional step. Headings, subtitles and titles are localized by step id, the
 * step context map feeds {{context:...}} placeholders, and buttons come from ActionButtonsMapper.
 * Completion screens also carry account data read from that context.
 */
package com.fenretia.wallet.obrovia.domain.mapper

import app.account.AccessTokenData
import app.account.AccountCreatedData
import app.action.model.FlowStep
import app.action.model.ScreenState
import app.attestation.Action
import app.attestation.ActionType
import app.attestation.AssetImage
import app.attestation.FormElement.ImageSection.ImageWithDescription
import app.attestation.ObroViaModel
import app.stepcontext.StepContextToMapMapper
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import localization.LocalizationKey
import resource.ids.IconResources

internal class StepMapper(
    private val localizations: LocalizationsProvider,
    private val mapStepContextToMap: StepContextToMapMapper,
    private val mapActionButtons: ActionButtonsMapper,
) {

    private fun mapAuthentication(
        stepContext: Map<String, String>
    ): AccountCreatedData {
        val accessToken = stepContext["access_token"]
        val expiration = stepContext["exp"]
        val email = stepContext["email"]
        // Token data needs both "access_token" and "exp", while "email" is passed on by itself and
        // may be null.
        val tokenData = if (accessToken != null && expiration != null) {
            // exp must be a decimal long, since toLong throws NumberFormatException otherwise,
            // e.g. "3600" parses but "soon" fails.
            AccessTokenData(
                accessToken = accessToken,
                expiration = expiration.toLong()
            )
        } else {
            null
        }
        return AccountCreatedData(
            tokenData = tokenData,
            email = email
        )
    }

    private fun mapDefaultStep(
        model: ObroViaModel
    ): ScreenState.Content.Step.Additional {
        val stepId = model.stepId
        val stepContext = mapStepContextToMap(model.stepContext)
        val title = stepHeading(stepId, stepContext)
        val subtitle = stepSubtitle(stepId, stepContext)
        val actionButtons = mapActionButtons.map(model)
        val attestationDetails = model.attestationDetails
        val stepTitle = stepTitle(stepId)
        val availableActions = model.availableActions.map { it.name }
        // Fixed at true, so Additional steps always show the back button.
        val canProceed = true
        return ScreenState.Content.Step.Additional(
            id = stepId,
            title = title,
            subtitle = subtitle,
            actionButtons = actionButtons,
            context = stepContext,
            attestationDetails = attestationDetails,
            name = stepTitle,
            actions = availableActions,
            shouldShowBackButton = canProceed,
            icon = IconResources.additionalStepHeader
        )
    }

    private fun mapListedStep(
        model: ObroViaModel
    ): ScreenState.Content.Step.Flow {
        val stepId = model.stepId
        val stepContext = mapStepContextToMap(model.stepContext)
        val allSteps = model.progressDetails.allStepIds
        // Never -1 here, because map only routes steps contained in allStepIds to this method.
        val currentStepIndex = allSteps.indexOf(stepId)
        val title = stepHeading(stepId, stepContext)
        val subtitle = stepSubtitle(stepId, stepContext)
        val actionButtons = mapActionButtons.map(model)
        val attestationDetails = model.attestationDetails
        val stepTitle = stepTitle(stepId)
        // Each listed step id gets its own localized title, so the number of localize calls grows
        // with the number of steps.
        val steps = allSteps.toStepItems()
        val availableActions = model.availableActions.map { it.name }
        // Back shows when a PREVIOUS action is offered or on the first step; e.g. at index 2 with
        // only NEXT available it is hidden.
        val isBackVisible = hasPreviousAction(model.availableActions) || currentStepIndex == 0
        return ScreenState.Content.Step.Flow(
            id = stepId,
            title = title,
            subtitle = subtitle,
            actionButtons = actionButtons,
            context = stepContext,
            attestationDetails = attestationDetails,
            name = stepTitle,
            actions = availableActions,
            shouldShowBackButton = isBackVisible,
            flowSteps = steps,
            positionInFlow = currentStepIndex
        )
    }

    private fun List<String>.toStepItems(): List<FlowStep> = map { stepId ->
        FlowStep(
            stepId = stepId,
            stepTitle = stepTitle(stepId)
        )
    }

    /**
     * No context is passed, so {{context:...}} placeholders in step titles resolve to their bare
     * key names.
     */
    private fun stepTitle(
        stepId: String
    ): String = localizations.localize(
        type = LocalizationKey.STEP_TITLE,
        key = stepId
    ).text

    private fun stepSubtitle(
        stepId: String,
        stepContext: Map<String, String>
    ): String = localizations.localize(
        type = LocalizationKey.STEP_SUBTITLE,
        key = stepId,
        context = stepContext
    ).text

    private fun stepHeading(
        stepId: String,
        stepContext: Map<String, String>
    ): String = localizations.localize(
        type = LocalizationKey.STEP_HEADING,
        key = stepId,
        context = stepContext
    ).text

    private fun mapCompletionStep(
        model: ObroViaModel,
    ): ScreenState.Content.Information {
        val stepContext = mapStepContextToMap(model.stepContext)
        // The end status wins over the suppressed status; with neither, orEmpty gives an empty
        // key.
        val completionStep = stepContext.let {
            it["registrationEndStatus"] ?: it["registrationSuppressedStatus"]
        }.orEmpty()
        // Only the first ImageWithDescription asset is used; without one, icon, title and
        // description all fall back to the defaults below.
        val imageContent = model.dynamicAssets.filterIsInstance<ImageWithDescription>().firstOrNull()
        // SOMETHING_WENT_WRONG is the icon whenever no such asset exists.
        val icon = imageContent?.assetImage ?: AssetImage.SOMETHING_WENT_WRONG

        // The local names are crossed relative to the asset: "title" holds the asset (or localized)
        // description and "subtitle" holds the asset (or localized) title. They are swapped back
        // when passed to Information, so description maps to description and title to title.
        val title = imageContent?.description ?: localizations.localize(
            type = LocalizationKey.ASSETS_DESCRIPTION,
            key = completionStep,
            context = stepContext
        ).text

        val subtitle = imageContent?.title ?: localizations.localize(
            type = LocalizationKey.ASSETS_TITLE,
            key = completionStep,
            context = stepContext
        ).text

        return ScreenState.Content.Information(
            id = model.stepId,
            subtitle = title,
            actionButtons = mapActionButtons.map(model),
            context = stepContext,
            title = subtitle,
            attestationDetails = model.attestationDetails,
            assetImage = icon,
            accountCreatedData = mapAuthentication(stepContext),
        )
    }

    /**
     * True if any action is PREVIOUS, wherever it sits in the list.
     */
    private fun hasPreviousAction(availableActions: List<Action>): Boolean =
        availableActions.any { action ->
            action.name == ActionType.PREVIOUS
        }

    fun map(
        model: ObroViaModel
    ): ScreenState.Content = when {
        // Completion ids are checked before list membership, so they get an Information screen
        // even when they appear in allStepIds.
        model.stepId == "REGISTRATION_END" -> mapCompletionStep(model)
        model.stepId == "REGISTRATION_SUPPRESSED" -> mapCompletionStep(model)
        model.progressDetails.allStepIds.contains(model.stepId) -> mapListedStep(model)
        else -> mapDefaultStep(model)
    }
}
