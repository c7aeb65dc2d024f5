/*
 * Builds the rows of the marketing consent screens as UserPreferencesUiModel lists. Each row pairs
 * a title and description resource from MarketingResources with a checked state and a string key,
 * and the same key string names the same consent in every builder. getMarketingPreferences reads
 * six flags from ProfileSettings, the two loyalty methods build compact rows for enrolment, and
 * buildMarketingPreferences builds five rows from plain booleans. The loyalty methods suspend and
 * build their rows inside withContext, while the other two run on the caller's thread.
 */
package com.fenretia.wallet.privacysettings.domain.repository

import activityresult.ResultProvider
import com.fenretia.wallet.commons.api.model.customer.ProfileSettings
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import kotlinx.coroutines.withContext
import privacyresources.MarketingResources

class MarketingRepository(
    private val dispatchersProvider: ResultProvider
) {

    /**
     * Returns six rows in this fixed order: push, email, SMS, targeted, social and third party.
     * Only the push row asks for a click listener, and only the social row carries clickable text
     * with a link target. Example: settings with only isReceiveMarketingEmails true yield six rows
     * in which only the second, keyed receiveMarketingEmails, is checked.
     */
    fun getMarketingPreferences(
        marketingPreferenceSettings: ProfileSettings
    ): List<UserPreferencesUiModel> = listOf(
        UserPreferencesUiModel(
            title = MarketingResources.pushTitleRes,
            description = MarketingResources.pushDescriptionRes,
            isChecked = marketingPreferenceSettings.isReceiveMarketingPushNotifications,
            key = "receiveMarketingPushNotifications",
            descriptionVisible = true,
            shouldAttachClickListener = true
        ),
        UserPreferencesUiModel(
            title = MarketingResources.emailTitleRes,
            description = MarketingResources.emailDescriptionRes,
            isChecked = marketingPreferenceSettings.isReceiveMarketingEmails,
            key = "receiveMarketingEmails",
            descriptionVisible = true,
            shouldAttachClickListener = false
        ),
        UserPreferencesUiModel(
            title = MarketingResources.smsTitleRes,
            description = MarketingResources.smsDescriptionRes,
            isChecked = marketingPreferenceSettings.isReceiveMarketingSms,
            key = "receiveMarketingSms",
            descriptionVisible = true,
            shouldAttachClickListener = false
        ),
        UserPreferencesUiModel(
            title = MarketingResources.targetedTitleRes,
            description = MarketingResources.targetedDescriptionRes,
            isChecked = marketingPreferenceSettings.isMarketingTargeted,
            key = "marketingTargeted",
            descriptionVisible = true,
            shouldAttachClickListener = false
        ),
        UserPreferencesUiModel(
            title = MarketingResources.socialTitleRes,
            description = MarketingResources.socialDescriptionRes,
            isChecked = marketingPreferenceSettings.isReceiveMarketingSocial,
            key = "receiveMarketingSocial",
            clickableText = MarketingResources.socialIconRes,
            urlForClickableText = "https://www.wallet.example/en/footer/cookies-notice/",
            descriptionVisible = true,
            shouldAttachClickListener = false
        ),
        UserPreferencesUiModel(
            title = MarketingResources.thirdPartyTitleRes,
            description = MarketingResources.thirdPartyDescriptionRes,
            isChecked = marketingPreferenceSettings.isMarketingThirdParty,
            key = "marketingThirdParty",
            descriptionVisible = true,
            shouldAttachClickListener = false
        )
    )

    /**
     * Runs in the context returned by dispatchersProvider.getResponse(), and the caller suspends
     * until the list has been built there. Returns only the targeted and third-party rows, each
     * with its description hidden and an altDescription resource set instead.
     */
    suspend fun getLoyaltyEnrollmentMarketingItems(
        marketingPreferenceSettings: ProfileSettings
    ): List<UserPreferencesUiModel> = withContext(dispatchersProvider.getResponse()) {
        listOf(
            UserPreferencesUiModel(
                title = MarketingResources.targetedTitleRes,
                description = MarketingResources.targetedDescriptionRes,
                isChecked = marketingPreferenceSettings.isMarketingTargeted,
                key = "marketingTargeted",
                altDescription = MarketingResources.targetedIconRes,
                descriptionVisible = false,
                shouldAttachClickListener = false
            ),
            UserPreferencesUiModel(
                title = MarketingResources.thirdPartyTitleRes,
                description = MarketingResources.thirdPartyDescriptionRes,
                isChecked = marketingPreferenceSettings.isMarketingThirdParty,
                key = "marketingThirdParty",
                altDescription = MarketingResources.targetedIconRes,
                descriptionVisible = false,
                shouldAttachClickListener = false
            )
        )
    }

    /**
     * Builds the same targeted row as the first entry of getLoyaltyEnrollmentMarketingItems, but
     * takes the checked state from a plain Boolean, so it needs no ProfileSettings.
     */
    suspend fun getLoyaltyEnrollmentMarketingTargetedItem(
        isMarketingTargeted: Boolean
    ): UserPreferencesUiModel = withContext(dispatchersProvider.getResponse()) {
        UserPreferencesUiModel(
            title = MarketingResources.targetedTitleRes,
            description = MarketingResources.targetedDescriptionRes,
            isChecked = isMarketingTargeted,
            key = "marketingTargeted",
            altDescription = MarketingResources.targetedIconRes,
            descriptionVisible = false,
            shouldAttachClickListener = false
        )
    }

    /**
     * Returns five rows in the order push, email, SMS, targeted and social, with no third-party
     * row. Unlike getMarketingPreferences, none of them asks for a click listener, and the social
     * row again carries the clickable text and link. Example: calling it with all five flags false
     * yields five unchecked rows.
     */
    fun buildMarketingPreferences(
        isPushCheck: Boolean,
        isEmailCheck: Boolean,
        isSmsCheck: Boolean,
        isMarketingSocial: Boolean,
        isMarketingTargeted: Boolean
    ): List<UserPreferencesUiModel> = listOf(
        UserPreferencesUiModel(
            title = MarketingResources.pushTitleRes,
            description = MarketingResources.pushDescriptionRes,
            isChecked = isPushCheck,
            key = "receiveMarketingPushNotifications",
            descriptionVisible = true,
            shouldAttachClickListener = false
        ),
        UserPreferencesUiModel(
            title = MarketingResources.emailTitleRes,
            description = MarketingResources.emailDescriptionRes,
            isChecked = isEmailCheck,
            key = "receiveMarketingEmails",
            descriptionVisible = true,
            shouldAttachClickListener = false
        ),
        UserPreferencesUiModel(
            title = MarketingResources.smsTitleRes,
            description = MarketingResources.smsDescriptionRes,
            isChecked = isSmsCheck,
            key = "receiveMarketingSms",
            descriptionVisible = true,
            shouldAttachClickListener = false
        ),
        UserPreferencesUiModel(
            title = MarketingResources.targetedTitleRes,
            description = MarketingResources.targetedDescriptionRes,
            isChecked = isMarketingSocial,
            key = "marketingTargeted",
            descriptionVisible = true,
            shouldAttachClickListener = false
        ),
        UserPreferencesUiModel(
            title = MarketingResources.socialTitleRes,
            description = MarketingResources.socialDescriptionRes,
            isChecked = isMarketingTargeted,
            key = "receiveMarketingSocial",
            clickableText = MarketingResources.socialIconRes,
            urlForClickableText = "https://www.wallet.example/en/footer/cookies-notice/",
            descriptionVisible = true,
            shouldAttachClickListener = false
        )
    )
}
