package com.fenretia.wallet.privacysettings.domain.repository

import activityresult.ResultProvider
import com.fenretia.wallet.commons.api.model.customer.ProfileSettings
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import kotlinx.coroutines.withContext
import privacyresources.MarketingResources

/**
 * Builds the marketing consent rows. Each uiModelKey is the key the UI reports back, so it has to
 * stay the same across these lists.
 */
class MarketingRepository(
    private val dispatchersProvider: ResultProvider
) {

    /**
     * Rows follow the order push, email, SMS, targeted, social, third party, and each uiModelKey
     * matches the ProfileSettings property it reads. Only the push row has its checkbox enabled.
     */
    fun getMarketingPreferences(
        marketingPreferenceSettings: ProfileSettings
    ): List<UserPreferencesUiModel> = listOf(
        UserPreferencesUiModel(
            titleRes = MarketingResources.pushTitleRes,
            descriptionRes = MarketingResources.pushDescriptionRes,
            isOptIn = marketingPreferenceSettings.receiveMarketingPushNotifications,
            uiModelKey = "receiveMarketingPushNotifications",
            isFullyVisible = true,
            isCheckBoxEnabled = true
        ),
        UserPreferencesUiModel(
            titleRes = MarketingResources.emailTitleRes,
            descriptionRes = MarketingResources.emailDescriptionRes,
            isOptIn = marketingPreferenceSettings.receiveMarketingEmails,
            uiModelKey = "receiveMarketingEmails",
            isFullyVisible = true,
            isCheckBoxEnabled = false
        ),
        UserPreferencesUiModel(
            titleRes = MarketingResources.smsTitleRes,
            descriptionRes = MarketingResources.smsDescriptionRes,
            isOptIn = marketingPreferenceSettings.receiveMarketingSms,
            uiModelKey = "receiveMarketingSms",
            isFullyVisible = true,
            isCheckBoxEnabled = false
        ),
        UserPreferencesUiModel(
            titleRes = MarketingResources.targetedTitleRes,
            descriptionRes = MarketingResources.targetedDescriptionRes,
            isOptIn = marketingPreferenceSettings.marketingTargeted,
            uiModelKey = "marketingTargeted",
            isFullyVisible = true,
            isCheckBoxEnabled = false
        ),
        UserPreferencesUiModel(
            titleRes = MarketingResources.socialTitleRes,
            descriptionRes = MarketingResources.socialDescriptionRes,
            isOptIn = marketingPreferenceSettings.receiveMarketingSocial,
            uiModelKey = "receiveMarketingSocial",
            iconRes = MarketingResources.socialIconRes,
            linkUrl = "https://www.wallet.example/en/footer/cookies-notice/",
            isFullyVisible = true,
            isCheckBoxEnabled = false
        ),
        UserPreferencesUiModel(
            titleRes = MarketingResources.thirdPartyTitleRes,
            descriptionRes = MarketingResources.thirdPartyDescriptionRes,
            isOptIn = marketingPreferenceSettings.marketingThirdParty,
            uiModelKey = "marketingThirdParty",
            isFullyVisible = true,
            isCheckBoxEnabled = false
        )
    )

    /**
     * Loyalty enrollment shows only the targeted and third-party rows, collapsed (isFullyVisible
     * false) and with an info icon. The list is built on the context returned by
     * dispatchersProvider.getResponse().
     */
    suspend fun getLoyaltyEnrollmentMarketingItems(
        marketingPreferenceSettings: ProfileSettings
    ): List<UserPreferencesUiModel> = withContext(dispatchersProvider.getResponse()) {
        listOf(
            UserPreferencesUiModel(
                titleRes = MarketingResources.targetedTitleRes,
                descriptionRes = MarketingResources.targetedDescriptionRes,
                isOptIn = marketingPreferenceSettings.marketingTargeted,
                uiModelKey = "marketingTargeted",
                infoIconRes = MarketingResources.targetedIconRes,
                isFullyVisible = false,
                isCheckBoxEnabled = false
            ),
            UserPreferencesUiModel(
                titleRes = MarketingResources.thirdPartyTitleRes,
                descriptionRes = MarketingResources.thirdPartyDescriptionRes,
                isOptIn = marketingPreferenceSettings.marketingThirdParty,
                uiModelKey = "marketingThirdParty",
                infoIconRes = MarketingResources.targetedIconRes,
                isFullyVisible = false,
                isCheckBoxEnabled = false
            )
        )
    }

    /**
     * A single targeted row with the same settings as the first loyalty item, but driven by a
     * plain flag instead of ProfileSettings.
     */
    suspend fun getLoyaltyEnrollmentMarketingTargetedItem(
        isMarketingTargeted: Boolean
    ): UserPreferencesUiModel = withContext(dispatchersProvider.getResponse()) {
        UserPreferencesUiModel(
            titleRes = MarketingResources.targetedTitleRes,
            descriptionRes = MarketingResources.targetedDescriptionRes,
            isOptIn = isMarketingTargeted,
            uiModelKey = "marketingTargeted",
            infoIconRes = MarketingResources.targetedIconRes,
            isFullyVisible = false,
            isCheckBoxEnabled = false
        )
    }

    /**
     * Builds rows from the given flags instead of ProfileSettings. There is no third-party row,
     * and every checkbox is disabled, including push.
     */
    fun buildMarketingPreferences(
        isPushCheck: Boolean,
        isEmailCheck: Boolean,
        isSmsCheck: Boolean,
        isMarketingSocial: Boolean,
        isMarketingTargeted: Boolean
    ): List<UserPreferencesUiModel> = listOf(
        UserPreferencesUiModel(
            titleRes = MarketingResources.pushTitleRes,
            descriptionRes = MarketingResources.pushDescriptionRes,
            isOptIn = isPushCheck,
            uiModelKey = "receiveMarketingPushNotifications",
            isFullyVisible = true,
            isCheckBoxEnabled = false
        ),
        UserPreferencesUiModel(
            titleRes = MarketingResources.emailTitleRes,
            descriptionRes = MarketingResources.emailDescriptionRes,
            isOptIn = isEmailCheck,
            uiModelKey = "receiveMarketingEmails",
            isFullyVisible = true,
            isCheckBoxEnabled = false
        ),
        UserPreferencesUiModel(
            titleRes = MarketingResources.smsTitleRes,
            descriptionRes = MarketingResources.smsDescriptionRes,
            isOptIn = isSmsCheck,
            uiModelKey = "receiveMarketingSms",
            isFullyVisible = true,
            isCheckBoxEnabled = false
        ),
        UserPreferencesUiModel(
            titleRes = MarketingResources.targetedTitleRes,
            descriptionRes = MarketingResources.targetedDescriptionRes,
            isOptIn = isMarketingSocial,
            uiModelKey = "marketingTargeted",
            isFullyVisible = true,
            isCheckBoxEnabled = false
        ),
        UserPreferencesUiModel(
            titleRes = MarketingResources.socialTitleRes,
            descriptionRes = MarketingResources.socialDescriptionRes,
            isOptIn = isMarketingTargeted,
            uiModelKey = "receiveMarketingSocial",
            iconRes = MarketingResources.socialIconRes,
            linkUrl = "https://www.wallet.example/en/footer/cookies-notice/",
            isFullyVisible = true,
            isCheckBoxEnabled = false
        )
    )
}
