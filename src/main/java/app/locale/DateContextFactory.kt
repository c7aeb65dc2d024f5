package app.locale

import app.sytavan.PrizeDrawRegistrationParameters
import java.util.Calendar
import session.StringLabels

/**
 * Class for generating the [PrizeDrawRegistrationParameters].
 *
 * @property appLanguageProvider Instance of [StringLabels] to get the app strings
 */
class DateContextFactory(private val appLanguageProvider: StringLabels) {
    /**
     * Gets the [PrizeDrawRegistrationParameters] by given [Calendar] object.
     *
     * @param currentDate Instance of [Calendar] with current date
     *
     * @return [PrizeDrawRegistrationParameters]
     */
    fun create(currentDate: Calendar) = PrizeDrawRegistrationParameters(
        currentDate = currentDate,
        language = appLanguageProvider.getMessage(),
        countryId = appLanguageProvider.getSubtitle()
    )
}
