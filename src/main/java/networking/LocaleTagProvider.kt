/*
 * Turns the first entry of the adjusted default locale list into a language tag for requests.
 */
package networking

import android.os.Build
import androidx.core.os.LocaleListCompat
import session.VersionChecker

class LocaleTagProvider(private val osVersionProvider: VersionChecker) {

    fun getLanguageTag(): String {
        // Locale.stripExtensions() is only available from API 26
        return if (osVersionProvider.isVersionSupported(Build.VERSION_CODES.O)) {
            LocaleListCompat.getAdjustedDefault().get(0)
                ?.stripExtensions()?.toLanguageTag().toString()
        } else {
            // Below API 26 any locale extensions stay in the returned tag.
            LocaleListCompat.getAdjustedDefault().get(0)?.toLanguageTag().toString()
        }
    }
}
