/*
 * Builds RentaNexDetailsParameters from the given Calendar plus the message and subtitle supplied
 * by StringLabels.
 */
package rentanex.mapper2

import app.sytavan.RentaNexDetailsParameters
import session.StringLabels
import java.util.Calendar

class DateStateFactory(
	private val appLanguageProvider: StringLabels) {
	fun buildDateState(currentDate: Calendar) =
		RentaNexDetailsParameters(currentDate, appLanguageProvider.getMessage(), appLanguageProvider.getSubtitle())
}
