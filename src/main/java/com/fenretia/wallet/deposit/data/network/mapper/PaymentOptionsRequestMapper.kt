/*
 * Flattens PaymentOptionsParameters into query parameters. Six keys are always present, with
 * enableTotalLimit fixed to true, and amount and context are added only when they are available.
 */
package com.fenretia.wallet.deposit.data.network.mapper

import deposit6.PaymentOptionsParameters

class PaymentOptionsRequestMapper {

    fun toQueryParams(
        parameters: PaymentOptionsParameters
    ): Map<String, String> {
        val params = mutableMapOf(
            "limitsCurrency" to parameters.limitsCurrency,
            "direction" to parameters.direction,
            "plaidAndroidPackageName" to parameters.plaidAndroidPackageName,
            "plaidLanguage" to parameters.plaidLanguage,
            "isFromNonGamingCountry" to parameters.isFromNonGamblingCountry.toString(),
            "enableTotalLimit" to "true",
        )
        // An empty amount leaves out the key entirely instead of sending an empty value, and a
        // null context likewise adds nothing.
        if (parameters.amount.isNotEmpty()) {
            params["amount"] = parameters.amount
        }
        parameters.depositContext?.let {
            params["context"] = it
        }
        return params
    }
}
