/*
 * Holds the soccer screen's state: experiment group, per-day views, calendar items with an
 * optional selection, a match URL and an optional message.
 */
package app.soccer.model

import app.betting.ExperimentGroup
import app.filters.ContentSwitcherItem

data class SoccerConfigurationUiModel(
    val targetGroup: ExperimentGroup,
    val dayViewConfigurations: List<SoccerDayViewConfiguration>,
    val leagueName: String,
    val calendarItems: List<ContentSwitcherItem>,
    val selectedCalendarItem: ContentSwitcherItem?,
    val matchViewUrl: String,
    val message: String?
)
