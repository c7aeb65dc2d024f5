/*
 * Checks whether the default locale's language code is in a fixed set.
 */
package com.fenretia.wallet.contactus.ui.util

import java.util.Locale

class UnsupportedLanguagesInteractor {

    fun isUnsupportedLanguage(): Boolean {
        val appLanguage = Locale.getDefault()
        // Lowercasing with ROOT keeps the match independent of locale casing rules.
        return unsupportedLanguageCodes.contains(appLanguage.language.lowercase(Locale.ROOT))
    }

    companion object {
        private val unsupportedLanguageCodes = hashSetOf("el", "zh", "cs")
    }
}
