/*
 * Builds a reward-percentage notification from a push payload. parseParams requires only AMOUNT,
 * returning null without it. createNotification puts that string, unformatted, into a localized
 * message with the shared reward title and rewards deep link.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources

import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationActionType
import com.fenretia.wallet.notifications.domain.repository.model.NotificationContent

import params.RafRewardPercentageParams

import processing.NotificationProcessor

import strings.NotificationStrings

class RafRewardPercentageProcessor(
    private val res: Resources
) : NotificationProcessor<RafRewardPercentageParams> {

    companion object {
        private const val AMOUNT_KEY = "AMOUNT"
    }

    override fun createNotification(params: RafRewardPercentageParams): NotificationContent {
        return NotificationContent(
            message = res.getString(
                NotificationStrings.rafRewardPercentageMessage,
                params.amount
            ),
            type = NotificationActionType.DEEP_LINK,
            destination = DeepLinkDestination.ReferAFriend.REWARDS,
            title = res.getString(
                NotificationStrings.rafRewardTitle
            )
        )
    }

    override fun parseParams(data: Map<String, String>): RafRewardPercentageParams? {
        // The value is kept as a raw string; null here means the payload is skipped.
        val amount = data[AMOUNT_KEY] ?: return null
        return RafRewardPercentageParams(amount)
    }
}
