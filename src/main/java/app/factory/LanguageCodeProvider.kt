package app.factory

import androidx.annotation.VisibleForTesting
import java.util.Locale

/**
 * Supplies the ISO language code for the device locale at the time of each call.
 */
class LanguageCodeProvider @VisibleForTesting constructor(
        private val provideDeviceLocale: () -> Locale
) {
    /**
     * The default locale is read lazily on every call rather than captured once, so runtime locale
     * changes are picked up.
     */
    constructor() : this({ Locale.getDefault() })

    /**
     * Returns the lowercase ISO language code of the current device locale, e.g. `"en"` or `"fr"`.
     *
     * The locale is requested from [provideDeviceLocale] on every call, so it reflects any locale change
     * that occurred since the last call.
     */
    fun getLanguageCode(): String =
        provideDeviceLocale().language.lowercase(Locale.ROOT)
}
