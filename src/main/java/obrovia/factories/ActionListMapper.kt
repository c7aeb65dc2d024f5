/*
 * Builds the ordered form element list for an ObroViaModel: its dynamic assets, then its dynamic
 * fields, then an optional resend button. The button's title is localized with the step context
 * mapped to a map, and its disabled state comes from the action status.
 */
package obrovia.factories

import app.attestation.ActionStatus
import app.attestation.ActionType
import app.attestation.FormElement
import app.attestation.FormElement.ButtonElement.ResendButton
import app.attestation.ObroViaModel
import app.stepcontext.StepContextToMapMapper as DefaultOptions
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import localization.LocalizationKey

class ActionListMapper(
    private val localizations: LocalizationsProvider,
    private val mapStepContextToMap: DefaultOptions
) {

    private fun buildResendAction(model: ObroViaModel): FormElement.ButtonElement.ResendButton? {
        // Only the first action named RESEND counts; without one, no button is added.
        val resendAction = model.availableActions.find { it.name == ActionType.RESEND } ?: return null
        // Localization runs before the status check, so a disabled button still gets a localized
        // title.
        val localizedTitle = localizations.localize(
            type = LocalizationKey.AVAILABLE_ACTIONS,
            key = resendAction.localizationKey,
            context = mapStepContextToMap.mapStepContext(model.stepContext)
        )

        return when (resendAction.status) {
            ActionStatus.ENABLED -> ResendButton(
                title = localizedTitle.text,
                isDisabled = false
            )

            // A missing or unrecognised status disables the button
            ActionStatus.DISABLED,
            ActionStatus.UNKNOWN,
            null -> ResendButton(
                title = localizedTitle.text,
                isDisabled = true
            )
        }
    }

    fun buildActionList(model: ObroViaModel): List<FormElement> {
        return buildList {
            addAll(model.dynamicAssets)
            addAll(model.dynamicFields)
            // The resend button, when present, always comes last, after the assets and fields.
            buildResendAction(model)?.let(::add)
        }
    }
}
