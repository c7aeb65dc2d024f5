/*
 * Turns a step's context into a one-off UI effect that reports the outcome of an email or SMS
 * send. It reads a status value from the context and builds a localization argument by prefixing
 * that value with EMAIL_ or SMS_. It shows a toast for SEND_SUCCESS and an alert with a title and
 * text for any other status. When nothing applies, it returns DoNothing.
 */
package com.fenretia.wallet.obrovia.domain.interactor

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import app.attestation.ActionType
import localization.LocalizationKey
import app.action.model.ScreenState
import app.action.model.UiEffect

class GetStepContextActionInteractor(
    private val localizations: LocalizationsProvider,
) {

    fun getContextAction(step: ScreenState, actionName: ActionType?): UiEffect {
        // Non-step states and the CHECK_STATUS action produce no effect, whatever the context
        // holds.
        if (step !is ScreenState.Content.Step || actionName == ActionType.CHECK_STATUS) {
            return UiEffect.DoNothing
        }

        // The last matching status entry in the context wins
        val (status, identifier) = step.context.entries
            .mapNotNull { (key, value) -> when (key) {
                // For example, sendSmsStatus=SEND_SUCCESS yields the pair (SEND_SUCCESS,
                // SMS_SEND_SUCCESS), which leads to a toast. Which matching entry comes last
                // depends on the context map's iteration order.
                SEND_EMAIL_STATUS -> value to "$KEY_PREFIX_EMAIL$value"
                SEND_SMS_STATUS -> value to "$KEY_PREFIX_SMS$value"
                else -> null
            } }
            .lastOrNull() ?: return UiEffect.DoNothing

        return when (status) {
            // Only the exact SEND_SUCCESS string gets a toast. Any other status, including unknown
            // ones, becomes an alert that uses the same title key plus a text key.
            SEND_SUCCESS_STATUS -> UiEffect.ShowToast(
                localizations.localize(LocalizationKey.NOTIFICATIONS_TITLE, identifier).text
            )

            else -> UiEffect.ShowAlert(
                title = localizations.localize(LocalizationKey.NOTIFICATIONS_TITLE, identifier).text,
                message = localizations.localize(LocalizationKey.NOTIFICATIONS_TEXT, identifier).text,
            )
        }
    }

    companion object {
        @VisibleForTesting
        const val SEND_EMAIL_STATUS = "sendEmailStatus"

        @VisibleForTesting
        const val SEND_SMS_STATUS = "sendSmsStatus"

        @VisibleForTesting
        const val SEND_SUCCESS_STATUS = "SEND_SUCCESS"

        @VisibleForTesting
        const val KEY_PREFIX_EMAIL = "EMAIL_"

        @VisibleForTesting
        const val KEY_PREFIX_SMS = "SMS_"
    }
}
