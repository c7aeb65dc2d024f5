package com.solvibex.skrillpayments.v2.data.repository

import session.StringLabels
import java.util.Locale

/**
 * The app's language and country, read from the default locale on every call. Callers read the
 * language through getMessage (and getButtonLabel, which they lowercase) and the country id
 * through getSubtitle.
 */
class AppLanguageProviderImpl : StringLabels {

    /** The full language tag, for example "en-GB". */
    override fun getTitle(): String = Locale.getDefault().toLanguageTag()

    /** The country of the locale, for example "GB". */
    override fun getSubtitle(): String = Locale.getDefault().country

    /** The language of the locale, for example "en". */
    override fun getMessage(): String = Locale.getDefault().language

    override fun getButtonLabel(): String = Locale.getDefault().language
}
