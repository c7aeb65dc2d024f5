/*
 * Converts calendar item responses one to one into CalendarItem objects, copying date, display
 * date, match flag and selection flag unchanged.
 */
package app.elsato.mapper

import app.betting.CalendarItem
import com.fenretia.wallet.elsato.data.network.model.dashboard.CalendarItemResponse

class CalendarItemMapper {

	fun map(response: List<CalendarItemResponse>): List<CalendarItem> {
		return response
				.map { CalendarItem(date = it.date, dateToDisplay = it.dateToDisplay, hasMatches = it.hasMatches, isSelected = it.isSelected) }
	}
}
