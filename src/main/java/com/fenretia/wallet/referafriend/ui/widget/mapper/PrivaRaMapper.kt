/*
 * Builds the one-line description for the referral widget from referral info, choosing the text
 * first by purpose and then by the first reward's type. Amounts come from string entries in the
 * reward's details map. A missing amount falls back to a generic text for the same purpose.
 */
package com.fenretia.wallet.referafriend.ui.widget.mapper

import activityresult.formatCurrency
import android.content.res.Resources
import app.referral.PrivaRaInfo
import app.referral.ReferralPurpose
import app.referral.RewardType
import java.math.BigDecimal
import referafriend.R

@Suppress("SpellCheckingInspection")
internal class PrivaRaMapper(private val resources: Resources) {

    /**
     * Reads the detail under key, parses it as BigDecimal and formats it in the info's currency. A
     * missing key gives null, while a non-numeric value makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    private fun PrivaRaInfo.formatRewardAmount(key: String): String? {
        val currency = this.currency
        return firstReward.details[key]
            ?.let { BigDecimal(it) }
            ?.formatCurrency(currency)

    }

    /**
     * For referees, only cash bonuses show an amount, the single reward amount; every other reward
     * type uses the referee fallback text.
     */
    private fun buildRefereeText(privaRaInfo: PrivaRaInfo): String =
        when (privaRaInfo.firstReward.key) {
            RewardType.CASH_BONUS -> privaRaInfo.formatRewardAmount("singleRewardAmount")?.let {
                resources.getString(R.string.raf_widget_cash_bonus_details, it)
            } ?: resources.getString(R.string.raf_widget_fallback_details_referee)

            else -> resources.getString(R.string.raf_widget_fallback_details_referee)
        }

    private fun buildReferrerText(privaRaInfo: PrivaRaInfo): String = when (privaRaInfo.firstReward.key) {
        RewardType.CASH_BONUS -> privaRaInfo.formatRewardAmount("maxRewardAmount")?.let {
            resources.getString(R.string.raf_widget_cash_bonus_details_referrer, it)
        } ?: resources.getString(R.string.raf_widget_fallback_details_referrer)

        // The percentage is inserted as the raw detail string, with no number or currency
        // formatting.
        RewardType.PERCENTAGE -> privaRaInfo.firstReward.details["percentageRewardAmount"]?.let {
            resources.getString(R.string.raf_widget_percentage_details_referrer_with_value, it)
        } ?: resources.getString(R.string.raf_widget_fallback_details_referrer)

        RewardType.UNLIMITED_CASH_BONUS -> resources.getString(R.string.raf_widget_cash_bonus_details_unlimited)

    }

    /**
     * Returns the same string as the referrer fallback used in buildReferrerText.
     */
    fun getFallbackText() = resources.getString(R.string.raf_widget_fallback_details_referrer)

    fun getDescription(privaRaInfo: PrivaRaInfo): String = when (privaRaInfo.purpose) {
        ReferralPurpose.REFERRER -> buildReferrerText(privaRaInfo)
        ReferralPurpose.REFEREE -> buildRefereeText(privaRaInfo)
    }

    companion object
}
