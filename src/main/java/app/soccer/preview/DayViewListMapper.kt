/*
 * Converts dashboard views into per-day configurations, then reads the calendar items back out of
 * them. mapDashboardViews builds one configuration per view, in the same order, by combining the
 * calendar, match and offer mappers. mapDayViewConfigurations takes only each configuration's
 * calendar field, so SoccerPreviewUiMapper feeds it the output of the first method.
 */
package app.soccer.preview

import app.betting.DashboardView
import app.filters.ContentSwitcherItem
import app.soccer.model.SoccerDayViewConfiguration
import com.fenretia.wallet.elsato.ui.widget.mapper.CalendarUiMapper
import elsato.ui.mapper.OfferMapper

class DayViewListMapper(
    private val calendarUiMapper: CalendarUiMapper,
    private val matchWidgetUiMapper: MatchWidgetMapper,
    private val offerUiMapper: OfferMapper,
) {

    fun mapDayViewConfigurations(
        dayViewConfigurationList: List<SoccerDayViewConfiguration>?
    ): List<ContentSwitcherItem> {

        // A null list yields an empty list rather than null.
        return dayViewConfigurationList?.map { it.calendar } ?: emptyList()
    }

    fun mapDashboardViews(dashboardViewList: List<DashboardView>): List<SoccerDayViewConfiguration> {
        return dashboardViewList.map {
            SoccerDayViewConfiguration(
                calendar = calendarUiMapper.toUiModel(it),
                firstMatch = matchWidgetUiMapper.mapMatchInfo(it.matchOne),
                secondMatch = matchWidgetUiMapper.mapMatchInfo(it.matchTwo),
                offer = offerUiMapper.toOfferUiModel(it.offer),
            )
        }
    }
}
