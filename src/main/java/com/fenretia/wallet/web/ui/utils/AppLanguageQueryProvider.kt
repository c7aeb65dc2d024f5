/*
 * Adds an appLanguage query parameter to a URI, with the value taken from the injected provider.
 */
package com.fenretia.wallet.web.ui.utils

import android.net.Uri
import session.StringLabels as AppLanguageProvider

class AppLanguageQueryProvider(
    private val appLanguageProvider: AppLanguageProvider
) {

    /**
     * Joins getMessage() and getSubtitle() with a hyphen; "en" and "GB" give "en-GB".
     */
    private fun buildLanguageTag() = appLanguageProvider.getMessage() + LANGUAGE_SEPARATOR + appLanguageProvider.getSubtitle()

    /**
     * This function will append the `appLanguage` query parameter to the given URI.
     */
    fun appendLanguageQuery(uri: Uri): Uri {
        // appendQueryParameter encodes the value and adds a parameter without replacing an
        // existing one.
        return uri.buildUpon()
            .appendQueryParameter(WEB_APP_LANGUAGE_KEY, buildLanguageTag())
            .build()
    }

    companion object {
        private const val LANGUAGE_SEPARATOR = "-"
        private const val WEB_APP_LANGUAGE_KEY = "appLanguage"
    }
}
