/*
 * Formats a success notification from an amount, its currency and a destination address.
 * extractParams needs all three keys and a numeric FROM_AMOUNT, otherwise it returns null.
 * buildNotification shortens the address, formats the amount with formatCurrency and fills the
 * crypto-withdraw success strings.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.formatCurrency
import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.EvmeBexSuccessParams

internal class EvmeBexSuccessProcessor(
    private val resources: Resources
) : NotificationParser<EvmeBexSuccessParams> {

    override fun extractParams(data: Map<String, String>): EvmeBexSuccessParams? {
        val fromCurrency = data[FROM_CURRENCY] ?: return null
        // toBigDecimalOrNull turns text such as "0.5" into a BigDecimal and turns "abc" or an
        // empty value into null, which rejects the payload.
        val fromAmount = data[FROM_AMOUNT]?.toBigDecimalOrNull() ?: return null
        val toAddress = data[TO_ADDRESS] ?: return null
        return EvmeBexSuccessParams(fromCurrency, fromAmount, toAddress)
    }

    override fun buildNotification(params: EvmeBexSuccessParams): NotificationDetails {
        // Shortens the address to its first and last characters around an ellipsis
        val evmeBexSuccessAddress = params.toAddress.let { "${it.take(TAKE_MAX_ADDRESS_VALUE)}…${it.takeLast(
            TAKE_MAX_ADDRESS_VALUE)}" }
        val title = resources.getString(ResourceIds.crypto_withdraw_success_title)
        val text = resources.getString(ResourceIds.crypto_withdraw_success_text,
            formatCurrency(params.fromAmount, params.fromCurrency), evmeBexSuccessAddress)
        return NotificationDetails(
            title = "$title ✅",
            text = text,
        )
    }

    companion object {
        private const val FROM_CURRENCY = "FROM_CURRENCY"
        private const val FROM_AMOUNT = "FROM_AMOUNT"
        private const val TO_ADDRESS = "TO_ADDRESS"
        private const val TAKE_MAX_ADDRESS_VALUE = 6
    }
}
