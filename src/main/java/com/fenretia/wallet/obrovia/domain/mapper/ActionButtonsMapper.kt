/*
 * Picks up to three buttons (primary, secondary and text) from a model's actions and navigations.
 * map copies both lists and calls extractNavigation three times in argument order; each call
 * removes what it uses, so later slots see only what earlier ones left. Any NEXT or RETRY action
 * fills a slot before navigations are looked at, and all labels are localized through
 * LocalizationsProvider.
 */
package com.fenretia.wallet.obrovia.domain.mapper

import androidx.annotation.VisibleForTesting
import app.action.model.ActionButtons
import app.action.model.ActionItem
import app.attestation.Action
import app.attestation.ActionType
import app.attestation.Navigation2 as Navigation
import app.attestation.NavigationName
import app.attestation.ObroViaModel
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider
import localization.LocalizationKey

internal class ActionButtonsMapper(
    private val localizations: LocalizationsProvider,
) {

    companion object {
        @VisibleForTesting
        const val TOPIC_ID_KEY = "topicId"
    }

    private fun extractPrimaryAction(actions: MutableList<Action>): ActionItem? {
        var extracted: Action? = null
        // Takes the first NEXT or RETRY in list order and records that action so only it is
        // removed; other types are skipped and stay. E.g. [RESEND, RETRY, NEXT] gives Retry now
        // and Next on the following call.
        val item = actions.firstNotNullOfOrNull { action ->
            when (action.name) {
                ActionType.NEXT -> ActionItem.Next(
                    actionLabel(action.localizationKey)
                )

                ActionType.RETRY -> ActionItem.Retry(
                    actionLabel(action.localizationKey)
                )

                ActionType.RESEND -> null

                ActionType.UNKNOWN -> null

                ActionType.PREVIOUS -> null

                ActionType.CHECK_STATUS -> null
            }?.also { extracted = action }
        }
        extracted?.let { actions.remove(it) }
        return item
    }

    private fun actionLabel(key: String): String {
        return localizations.localize(
            type = LocalizationKey.AVAILABLE_ACTIONS,
            key = key
        ).text
    }

    private fun navigationLabel(key: String): String {
        return localizations.localize(
            type = LocalizationKey.AVAILABLE_NAVIGATIONS,
            key = key
        ).text
    }

    private fun topicNavigation(
        action: Navigation
    ): ActionItem? = action.metadata.find { it.key == TOPIC_ID_KEY }?.value?.let { topicId ->
        ActionItem.Faq(
            label = navigationLabel(action.localizationKey),
            topicId = topicId
        )
    }

    private fun termsNavigation(
        action: Navigation
    ): ActionItem? = action.target?.let { target ->
        ActionItem.TermsAndConditions(
            label = navigationLabel(action.localizationKey),
            target = target
        )
    }

    // The first known navigation is consumed even when it yields no button
    private fun extractNavigation(
        actions: MutableList<Action>,
        navigations: MutableList<Navigation>
    ): ActionItem? = extractPrimaryAction(actions) ?: navigations.firstOrNull { action ->
        action.name != NavigationName.UNKNOWN
    }?.let { action ->
        when (action.name) {
            NavigationName.CONTINUE -> ActionItem.Continue(
                navigationLabel(action.localizationKey)
            )

            NavigationName.REGISTRATION -> ActionItem.RestartRegistration(
                navigationLabel(action.localizationKey)
            )

            NavigationName.LOGIN -> ActionItem.GoToLogin(
                navigationLabel(action.localizationKey)
            )

            // Null when no topicId entry exists, leaving this slot empty.
            NavigationName.FAQ -> topicNavigation(action)

            NavigationName.CONTACT_US -> ActionItem.ContactUs(
                navigationLabel(action.localizationKey)
            )

            // Never reached, since firstOrNull skips UNKNOWN; this branch makes the when
            // exhaustive.
            NavigationName.UNKNOWN -> null

            NavigationName.LEARN_MORE -> ActionItem.LearnMore(
                navigationLabel(action.localizationKey)
            )

            // Null when the navigation has no target.
            NavigationName.TERMS_AND_CONDITIONS -> termsNavigation(action)
        }.also { navigations.remove(action) }
    }

    fun map(model: ObroViaModel): ActionButtons {
        // Copies, so the removals during extraction leave the model's own lists untouched.
        val actions = mutableListOf<Action>().apply {
            addAll(model.availableActions)
        }
        val navigations = mutableListOf<Navigation>().apply {
            addAll(model.availableNavigations)
        }
        // Arguments run top to bottom, so slots fill in order. E.g. actions [NEXT] and navigations
        // [FAQ without topicId, LOGIN] give primary Next, secondary null and text GoToLogin.
        return ActionButtons(
            primaryButton = extractNavigation(actions, navigations),
            secondaryButton = extractNavigation(actions, navigations),
            textButton = extractNavigation(actions, navigations),
        )
    }
}
