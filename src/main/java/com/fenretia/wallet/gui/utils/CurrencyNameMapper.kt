/*
 * Maps a currency code to its string-resource name, or returns the code unchanged when no resource
 * id is found.
 */
package com.fenretia.wallet.gui.utils

import android.content.Context

object CurrencyNameMapper {

    @JvmStatic
    fun getCurrencyNameByCode(
        context: Context,
        currencyCode: String
    ): String = getCurrencyNameResIdByCode(currencyCode)
        ?.let(context::getString)
        ?: currencyCode
}
