/*
 * Reports whether the default locale's language, lowercased, is in a fixed set of unsupported
 * codes.
 */
package com.fenretia.wallet.helpcenter.ui.util

import java.util.Locale

class UnsupportedLanguagesInteractor {

    fun isLanguageUnsupported() = unsupportedLanguages
        .contains(Locale.getDefault().language.lowercase())

    companion object {
        private val unsupportedLanguages = hashSetOf("el", "zh", "cs")
    }

}
