/*
 * Fetches a string resource in English whatever the device locale, through a context built from a
 * copied configuration.
 */
package app.exchange.locale

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

object EnglishResources {
    fun getEnglishString(context: Context, @StringRes stringId: Int): String {
        val currentConfig = context.resources.configuration
        // Copying keeps every other setting and leaves the caller's own configuration unchanged.
        val englishConfig = Configuration(currentConfig)
        englishConfig.setLocale(Locale.ENGLISH)

        val englishContext = context.createConfigurationContext(englishConfig)
        return englishContext.resources.getString(stringId)
    }
}
