/*
 * Turns a push payload map into a reward-cap notification. parseParams pulls the AMOUNT and
 * CURRENCY strings, and returns null if either is absent. createNotification formats the amount as
 * currency inside a localized message and deep-links to the refer-a-friend rewards screen.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import formatting.formatCurrencyAmount

import android.content.res.Resources

import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationActionType
import com.fenretia.wallet.notifications.domain.repository.model.NotificationContent

import java.math.BigDecimal

import params.RafRewardCapParams

import processing.NotificationProcessor

import strings.NotificationStrings

class RafRewardCapProcessor(
    private val res: Resources
) : NotificationProcessor<RafRewardCapParams> {

    companion object {
        private const val AMOUNT_KEY = "AMOUNT"
        private const val CURRENCY_KEY = "CURRENCY"
    }

    override fun createNotification(params: RafRewardCapParams): NotificationContent {
        // The amount must be a decimal string, because BigDecimal's string constructor throws
        // NumberFormatException otherwise and parseParams does not check it.
        val formattedAmount = formatCurrencyAmount(
            value = BigDecimal(params.amount),
            currencyCode = params.currency
        )
        // The localized message is followed by a space and a fixed character suffix.
        return NotificationContent(
            message = "${res.getString(
                NotificationStrings.rafRewardCapMessage,
                formattedAmount
            )} \uD83C\uDF81",
            type = NotificationActionType.DEEP_LINK,
            destination = DeepLinkDestination.ReferAFriend.REWARDS,
            title = res.getString(
                NotificationStrings.rafRewardTitle
            )
        )
    }

    override fun parseParams(data: Map<String, String>): RafRewardCapParams? {
        // A missing key yields null, so no params are produced for that payload.
        val amount = data[AMOUNT_KEY] ?: return null
        val currencyCode = data[CURRENCY_KEY] ?: return null
        return RafRewardCapParams(amount, currencyCode)
    }
}
