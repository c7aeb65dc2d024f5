package app.locale

import app.sytavan.RentaNexClaimGiftParameters
import session.StringLabels

/**
 * Class for providing the [RentaNexClaimGiftParameters] objects.
 *
 * @property appLanguageProvider Instance of [StringLabels] to get the app strings
 */
class LocaleInfoProvider(private val appLanguageProvider: StringLabels) {
    /**
     * Create the params object.
     *
     * @return [RentaNexClaimGiftParameters]
     */
    fun create() = RentaNexClaimGiftParameters(
        language = appLanguageProvider.getMessage(),
        countryId = appLanguageProvider.getSubtitle()
    )
}
