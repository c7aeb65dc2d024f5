/*
 * Builds the football dashboard's screen state and folds user events into the current selection.
 * mapUiState sends each result either to mapEventWithLeagues or to mapLeagueContent for error
 * content. mapEventWithLeagues combines the leagues per day, mapped offers, filter options, odds
 * flags and calendar items through the league content mapper. reduceSelection is a pure step: each
 * event returns a copy of the selection with only the affected fields changed, and that selection
 * later comes back here as event.selection.
 */
package app.football.dashboard

import cydeto.Leagues
import app.match.ChoiceOptionsMapper
import app.match.state.MatchListState
import app.match.state.OddsUiModel
import app.matchlist.model.MatchListEvent
import app.matchlist.model.ResultState
import app.matchlist.model.Selection2
import app.matchlist.model.SelectionState
import com.fenretia.wallet.elsato.ui.dashboard.football.newmapper.DashboardLeagueContentUiMapper
import elsato.ui.mapper.OfferMapper

class FootballDashboardUiMapper(
    private val calendarUiMapper: CalendarUiMapper2,
    private val dashboardFiltersProvider: ChoiceOptionsMapper,
    private val offerUiMapper: OfferMapper,
    private val dashboardLeagueContentUiMapper: DashboardLeagueContentUiMapper,

    ) {

    /**
     * Used for ResultState.Error, and for Loading when there is no earlier result to keep showing.
     */
    fun mapLeagueContent(): MatchListState.Error {
        val errorState = dashboardLeagueContentUiMapper.createErrorState()

        return MatchListState.Error(
            errorState
        )
    }

    fun mapEventWithLeagues(
        event: SelectionState.Processed,
        leagues: Leagues
    ): MatchListState.Success {
        // Calendar items come from the selection, so a date picked in reduceSelection shows up
        // here as the selected switcher item.
        val uiModel = dashboardLeagueContentUiMapper.buildContent(
            leagues.leaguesPerDay,
            offerUiMapper.toOfferUiModels(event.offers),
            event.selection.isLive,
            dashboardFiltersProvider.createOptions(event.selection),
            OddsUiModel(
                isVisible = event.selection.isOddsVisible,
                isEnabled = event.selection.isOddsEnabled,
            ),
            calendarUiMapper.mapToCalendarItems(event.selection.calendarItems)
        )
        // Configuration state, the match details URL and the all and live game values pass
        // straight through from the leagues.
        return MatchListState.Success(
            content = uiModel,
            configurationState = leagues.configurationState,
            matchDetailsUrl = leagues.matchViewUrl,
             allGames = leagues.allGames,
            liveGames = leagues.liveGames
        )
    }

    /**
     * The screen's state for a result: the leagues' content once ready; while loading, the leagues shown before (if
     * any) under the new selection; the error content otherwise.
     */
    fun mapUiState(result: ResultState): MatchListState = when (result) {
        is ResultState.Ready -> mapEventWithLeagues(result.event, result.leagues)
        is ResultState.Loading -> result.event.currentResult?.let { mapEventWithLeagues(result.event, it.leagues) }
            ?: mapLeagueContent()
        is ResultState.Error -> mapLeagueContent()
    }

    fun reduceSelection(selectionAction: MatchListEvent, currentSelection: Selection2): Selection2 {
        return when (selectionAction) {
            // Initialize leaves the selection unchanged.
            MatchListEvent.Initialize -> currentSelection

            is MatchListEvent.Tab.All -> {
                currentSelection.copy(isLive = false)
            }

            is MatchListEvent.Tab.Live -> {
                currentSelection.copy(isLive = true)
            }

            is MatchListEvent.Date -> {
                // Picking a date also leaves live mode. Every item whose date equals the event's
                // date is selected and every other item is cleared. For example, with dates A, B
                // and C and event date B, only B ends up selected; a date not in the list leaves
                // none selected.
                currentSelection.copy(
                    isLive = false,
                    date = selectionAction.date,
                    calendarItems = currentSelection.calendarItems.map {
                        if (it.date == selectionAction.date) {
                            it.copy(isSelected = true)
                        } else {
                            it.copy(isSelected = false)
                        }
                    }
                )
            }

            is MatchListEvent.SortOrder.Votes -> {
                // The sort order only switches odds enablement: Votes disables them and Odds
                // enables them. Odds visibility is never changed here.
                currentSelection.copy(isOddsEnabled = false)
            }

            is MatchListEvent.SortOrder.Odds -> {
                currentSelection.copy(isOddsEnabled = true)
            }
        }
    }
}
