/*
 * Appends the app's language and country to a URL as an appLanguage query parameter.
 */
package com.fenretia.wallet.elsato.ui.util

import language.AppLanguageProvider

class AppLanguageQueryProvider(
    private val appLanguageProvider: AppLanguageProvider,
) {

    fun appendAppLanguage(url: String): String {
        return buildString {
            val appLanguage = "${appLanguageProvider.getLanguage()}-${appLanguageProvider.getCountry()}"
            append(url)
            // Always joins with '&', so the URL must already have a query, e.g. "x?a=1" with en
            // and GB gives "x?a=1&appLanguage=en-GB".
            append("&appLanguage=${appLanguage}")
        }
    }

    companion object
}
