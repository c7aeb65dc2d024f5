/*
 * Maps enrollment state, two flags and the incentive reward list into the config of the loyalty
 * rewards screen. createScreenInfo fills each field from a small private resolver that branches on
 * one or two flags. Most fields are string resource ids, while the disclaimer is formatted into a
 * String through the injected Resources.
 */
package com.fenretia.wallet.loyalty.ui.rewards.mapper

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import app.checkbox.CheckboxState
import app.points.RewardType
import app.resources7.ResourceIds
import app.rewards.model.IncentiveRewardUiModel
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import rewards.model.RewardsAction
import rewards.model.RewardsScreenConfig

class LoyaltyRewardsScreenInfoMapper(
    private val resources: Resources
) {

    companion object {
        /**
         * Returned as the disclaimer for enrolled users, and kept visible so tests can compare
         * against it.
         */
        @VisibleForTesting
        const val EMPTY_DISCLAIMER_TEXT = ""
    }

    /**
     * incentiveRewards is read only when the user is enrolled and offers are enabled;
     * userPreferencesUiModel is passed through unchanged.
     */
    fun createScreenInfo(
        incentiveRewards: List<IncentiveRewardUiModel>,
        isUserEnrolled: Boolean,
        isAccountOffersEnabled: Boolean,
        isUseCustomer: Boolean,
        userPreferencesUiModel: UserPreferencesUiModel
    ): RewardsScreenConfig {
        return RewardsScreenConfig(
            icon = ComponentResources.drawable.ic_logo_knect,
            title = ResourceIds.loyalty_rewards_title,
            description = resolveTitleRes(isUserEnrolled, isAccountOffersEnabled, incentiveRewards),
            disclaimerText = resolveDisclaimer(isUserEnrolled, isUseCustomer),
            buttonType = checkboxState(isUseCustomer),
            action = actionType(isUserEnrolled),
            buttonText = enrolledTitleRes(isUserEnrolled),
            userPreferencesUiModel = userPreferencesUiModel
        )
    }

    @StringRes
    private fun resolveTitleRes(
        isUserEnrolled: Boolean,
        isAccountOffersEnabled: Boolean,
        incentiveRewards: List<IncentiveRewardUiModel>
    ): Int {
        // For example, an enrolled user with offers enabled and rewards of both FIRST_DEPOSIT and
        // STANDARD_DEPOSIT gets the all-deposits text, while a user not enrolled with offers
        // enabled gets the not-enrolled offers text whatever the list holds.
        return if (isUserEnrolled) {
            offersTitleRes(isAccountOffersEnabled, incentiveRewards)
        } else {
            noOffersTitleRes(isAccountOffersEnabled)
        }
    }

    @StringRes
    private fun offersTitleRes(
        isAccountOffersEnabled: Boolean,
        incentiveRewards: List<IncentiveRewardUiModel>
    ): Int {
        return if (isAccountOffersEnabled) {
            incentiveTitleRes(incentiveRewards)
        } else {
            ResourceIds.loyalty_rewards_description_enrolled
        }
    }

    @StringRes
    private fun incentiveTitleRes(
        incentiveRewards: List<IncentiveRewardUiModel>
    ): Int {
        // An empty list, or one with only one of the two deposit types, falls to the plain offers
        // text.
        return if (hasBothDepositTypes(incentiveRewards)) {
            ResourceIds.loyalty_rewards_description_enrolled_all_deposits
        } else {
            ResourceIds.loyalty_rewards_description_enrolled_offers
        }
    }

    @StringRes
    private fun noOffersTitleRes(
        isAccountOffersEnabled: Boolean
    ): Int {
        return if (isAccountOffersEnabled) {
            ResourceIds.loyalty_rewards_description_not_enrolled_offers
        } else {
            ResourceIds.loyalty_rewards_description_not_enrolled
        }
    }

    private fun hasBothDepositTypes(incentiveRewards: List<IncentiveRewardUiModel>): Boolean {
        // The two types can appear in any order, and other reward types in the list change
        // nothing.
        return incentiveRewards.any { it.rewardType == RewardType.FIRST_DEPOSIT } &&
               incentiveRewards.any { it.rewardType == RewardType.STANDARD_DEPOSIT }
    }

    /**
     * Enrolled users get EMPTY_DISCLAIMER_TEXT whatever isUseCustomer is; only users who are not
     * enrolled get a formatted disclaimer.
     */
    private fun resolveDisclaimer(isUserEnrolled: Boolean, isUseCustomer: Boolean): String {
        return if (isUserEnrolled) {
            EMPTY_DISCLAIMER_TEXT
        } else {
            disclaimerText(isUseCustomer)
        }
    }

    private fun disclaimerText(isUseCustomer: Boolean): String {
        return if (isUseCustomer) {
            resources.getString(
                ResourceIds.loyalty_rewards_disclaimer_use_customer,
                resources.getString(ResourceIds.loyalty_rewards_disclaimer_argument)
            )
        } else {
            // This format takes two arguments, with the not-enrolled button label first, so the
            // disclaimer quotes the same label that enrolledTitleRes shows to users who are not
            // enrolled; the use-customer format above takes only the shared argument.
            resources.getString(
                ResourceIds.loyalty_rewards_disclaimer,
                resources.getString(ResourceIds.loyalty_rewards_button_not_enrolled),
                resources.getString(ResourceIds.loyalty_rewards_disclaimer_argument)
            )
        }
    }

    private fun checkboxState(isUseCustomer: Boolean): CheckboxState {
        // Depends only on isUseCustomer, so an enrolled use-customer user still gets an unchecked
        // checkbox.
        return if (isUseCustomer) {
            CheckboxState.UNCHECKED
        } else {
            CheckboxState.NO_CHECKBOX
        }
    }

    private fun actionType(isUserEnrolled: Boolean): RewardsAction {
        // Pairs with enrolledTitleRes: users who are not enrolled get the enroll action together
        // with the not-enrolled button text.
        return if (isUserEnrolled) {
            RewardsAction.GO_BACK
        } else {
            RewardsAction.KNECT_ENROLL
        }
    }

    @StringRes
    private fun enrolledTitleRes(isUserEnrolled: Boolean): Int {
        return if (isUserEnrolled) {
            ResourceIds.loyalty_rewards_button_enrolled
        } else {
            ResourceIds.loyalty_rewards_button_not_enrolled
        }
    }

}
