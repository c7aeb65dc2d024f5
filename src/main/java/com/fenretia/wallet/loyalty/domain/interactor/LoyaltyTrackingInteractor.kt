/*
 * Turns loyalty screen actions into analytics events sent through the injected AnalyticsHub. Each
 * public method reports one event: most build it with AnalyticsTrackerEventBuilder and attach an
 * id when the caller has one, while some pass only the name to trackEventName. The methods keep no
 * state, so they can be called in any order. Only trackMarketingPreferencesChanged has logic: it
 * compares two preference lists and turns each changed entry into a parameter through the eventKey
 * and eventValue extensions, whose keys are matched against values read from the marketing
 * preferences repository.
 */
package com.fenretia.wallet.loyalty.domain.interactor

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import analytics.AnalyticsHub
import profile.MarketingPreferencesRepository

class LoyaltyTrackingInteractor(
    private val tracker: AnalyticsHub,
    private val marketingPreferencesSharedApi: MarketingPreferencesRepository,
) {

    /**
     * Compares the preference key with the repository's settingsTitle, then its settingsKey, and
     * the first match wins; a key matching neither gives null, so that preference is left out of
     * the event.
     */
    private fun UserPreferencesUiModel.eventKey() = when (this.key) {
        marketingPreferencesSharedApi.settingsTitle -> "lp_marketing_targeted"
        marketingPreferencesSharedApi.settingsKey -> "lp_marketing_third_party"
        else -> null
    }

    /**
     * Gives the same strings as the PARAM_VALUE constants below.
     */
    private fun UserPreferencesUiModel.eventValue() = when (this.isChecked) {
        true -> "on"
        false -> "off"
    }

    fun trackPromotionTap(promoCode: String) {
        tracker.trackEvent(
            AnalyticsTrackerEventBuilder()
                .setEventName(EVENT_LOYALTY_DASHBOARD_PROMOTION_CLICKED)
                .setId(promoCode)
                .build()
        )
    }

    fun trackDashboardShown() {
        tracker.trackEventName(EVENT_LOYALTY_DASHBOARD_SHOWN)
    }

    fun trackEnrollTap() {
        tracker.trackEvent(
            AnalyticsTrackerEventBuilder()
                .setEventName(EVENT_LOYALTY_ENROLLMENT_ENROLL_CLICKED)
                .build()
        )
    }

    fun trackEnrollShown() {
        tracker.trackEvent(
            AnalyticsTrackerEventBuilder()
                .setEventName(EVENT_LOYALTY_ENROLLMENT_SHOWN)
                .build()
        )
    }

    fun trackEnrollSuccessShown() {
        tracker.trackEventName(EVENT_LOYALTY_ENROLLMENT_SUCCESS_SHOWN)
    }

    fun trackTermsTap() {
        tracker.trackEvent(
            AnalyticsTrackerEventBuilder()
                .setEventName(EVENT_LOYALTY_ENROLLMENT_TERMS_CLICKED)
                .build()
        )
    }

    fun trackPointBalanceCardTap() {
        tracker.trackEventName(EVENT_LOYALTY_CARD_CLICKED)
    }

    /**
     * The caller passes the id of the first purchase option, and it is sent as the event id.
     */
    fun trackPurchaseItemTap(firstPurchaseOptionId: String) {
        tracker.trackEvent(
            AnalyticsTrackerEventBuilder()
                .setEventName(EVENT_LOYALTY_PURCHASE_ITEM_CLICKED)
                .setId(firstPurchaseOptionId)
                .build()
        )
    }

    fun trackPurchaseItemsShown() {
        tracker.trackEventName(EVENT_LOYALTY_PURCHASE_ITEMS_SHOWN)
    }

    fun trackRedeemFailed(purchaseItemId: String) {
        tracker.trackEvent(
            AnalyticsTrackerEventBuilder()
                .setEventName(EVENT_LOYALTY_REDEEM_FAILED)
                .setId(purchaseItemId)
                .build()
        )
    }

    fun trackRedeemSuccess(purchaseItemId: String) {
        tracker.trackEvent(
            AnalyticsTrackerEventBuilder()
                .setEventName(EVENT_LOYALTY_REDEEM_SUCCESS)
                .setId(purchaseItemId)
                .build()
        )
    }

    fun trackUnlockPromotionShown() {
        tracker.trackEventName(EVENT_LOYALTY_UNLOCK_PROMOTION_SHOWN)
    }

    /**
     * Sends the continue tap after enrolment, adding one parameter for each entry in
     * finalMarketingPrefs that is not equal to the entry at the same index in
     * initialMarketingPrefs. Entries are matched by position, so a non-null initial list needs at
     * least as many entries as the final one, or get throws. A null initial list makes every final
     * entry count as changed. A null final list sends the event with no parameters.
     */
    fun trackMarketingPreferencesChanged(
        initialMarketingPrefs: List<UserPreferencesUiModel>?,
        finalMarketingPrefs: List<UserPreferencesUiModel>?
    ) {
        // Keep only the preferences that differ from the initial ones at the same position
        val changedIndices = finalMarketingPrefs?.mapIndexed { index: Int, item: UserPreferencesUiModel ->
            if (item != initialMarketingPrefs?.get(index)) {
                // Example: initial [A off, B on] and final [A on, B on] keep A here, and B becomes
                // null.
                return@mapIndexed item
            }
            return@mapIndexed null
        }?.filterNotNull()
        // The event is sent even when no preference changed; it just carries no parameters.
        tracker.trackEvent(
            AnalyticsTrackerEventBuilder()
                .setEventName(EVENT_LOYALTY_ENROLLMENT_SUCCESS_CONTINUE_CLICKED)
                .apply {
                    changedIndices?.forEach {
                        // In the example, if A's key equals settingsTitle this adds
                        // lp_marketing_targeted=on, while a changed entry with an unmatched key
                        // adds nothing.
                        it.eventKey()?.let { key -> this.addParameter(key, it.eventValue()) }
                    }
                }
                .build()
        )
    }

    /**
     * Reuses the unlock-promotion-shown event name, so the only thing that sets it apart from
     * trackUnlockPromotionShown is the restriction type sent as its id.
     */
    fun trackUnlockPromotionRestriction(restrictionType: String) {
        tracker.trackEvent(
            AnalyticsTrackerEventBuilder()
                .setEventName(EVENT_LOYALTY_UNLOCK_PROMOTION_SHOWN)
                .setId(restrictionType)
                .build()
        )
    }

    /**
     * The PARAM_KEY and PARAM_VALUE entries hold the same strings that eventKey and eventValue
     * return as literals; those functions do not read these constants.
     */
    companion object {
        @VisibleForTesting
        const val EVENT_LOYALTY_CARD_CLICKED = "lp_point_balance_card_tap"

        @VisibleForTesting
        const val EVENT_LOYALTY_DASHBOARD_PROMOTION_CLICKED = "lp_dashboard_promotion_tap"

        @VisibleForTesting
        const val EVENT_LOYALTY_DASHBOARD_SHOWN = "lp_dashboard_shown"

        @VisibleForTesting
        const val EVENT_LOYALTY_ENROLLMENT_ENROLL_CLICKED = "lp_enroll_tap"

        @VisibleForTesting
        const val EVENT_LOYALTY_ENROLLMENT_SHOWN = "lp_enroll_shown"

        @VisibleForTesting
        const val EVENT_LOYALTY_ENROLLMENT_SUCCESS_CONTINUE_CLICKED = "lp_enroll_success_continue_btn_tap"

        @VisibleForTesting
        const val EVENT_LOYALTY_ENROLLMENT_SUCCESS_PARAM_KEY_TARGETED = "lp_marketing_targeted"

        @VisibleForTesting
        const val EVENT_LOYALTY_ENROLLMENT_SUCCESS_PARAM_KEY_THIRD_PARTY = "lp_marketing_third_party"

        @VisibleForTesting
        const val EVENT_LOYALTY_ENROLLMENT_SUCCESS_PARAM_VALUE_OFF = "off"

        @VisibleForTesting
        const val EVENT_LOYALTY_ENROLLMENT_SUCCESS_PARAM_VALUE_ON = "on"

        @VisibleForTesting
        const val EVENT_LOYALTY_ENROLLMENT_SUCCESS_SHOWN = "lp_enroll_success_shown"

        @VisibleForTesting
        const val EVENT_LOYALTY_ENROLLMENT_TERMS_CLICKED = "lp_terms_and_conditions_tap"

        @VisibleForTesting
        const val EVENT_LOYALTY_PURCHASE_ITEMS_SHOWN = "lp_purchase_items_shown"

        @VisibleForTesting
        const val EVENT_LOYALTY_PURCHASE_ITEM_CLICKED = "lp_purchase_item_tap"

        @VisibleForTesting
        const val EVENT_LOYALTY_REDEEM_FAILED = "lp_redeem_failed"

        @VisibleForTesting
        const val EVENT_LOYALTY_REDEEM_SUCCESS = "lp_redeem_success"

        @VisibleForTesting
        const val EVENT_LOYALTY_UNLOCK_PROMOTION_SHOWN = "lp_unlock_promotion_shown"
    }

}
