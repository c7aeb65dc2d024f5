/*
 * Adds an appLanguage query parameter whose value joins two StringLabels results with a hyphen.
 * normalizeUrl parses the text, calls resolveUri and converts the result back to a string.
 */
package com.fenretia.wallet.web.ui.utils

import android.net.Uri
import session.StringLabels
import welsavik.UrlRewriter

/**
 * Utility class for adding an App Language query paramter to an URI.
 */
internal class AppLanguageQueryProviderImpl(
    private val appLanguageProvider: StringLabels
) : UrlRewriter {

    companion object {
        private const val APP_LANGUAGE_KEY = "appLanguage"
    }

    /**
     * Rebuilt on each call, so a getMessage of "en" and a getTitle of "GB" give "en-GB".
     */
    private fun buildAppLanguageValue(): String {
        return buildString {
            append(appLanguageProvider.getMessage())
            append("-")
            append(appLanguageProvider.getTitle())
        }
    }

    override fun normalizeUrl(url: String): String {
        return resolveUri(Uri.parse(url)).toString()
    }

    /**
     * Appends the parameter without removing any appLanguage the URI already has.
     */
    override fun resolveUri(uri: Uri): Uri {
        return uri.buildUpon()
            .appendQueryParameter(APP_LANGUAGE_KEY, buildAppLanguageValue())
            .build()
    }
}
