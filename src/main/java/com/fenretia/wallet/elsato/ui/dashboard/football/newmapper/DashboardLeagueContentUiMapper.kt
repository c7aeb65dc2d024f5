/*
 * Turns the football dashboard's domain data into the flat, ordered list of rows that a list
 * adapter renders. buildContent always emits these rows in order: promotions, the games header,
 * filters, a list-start marker and the calendar. After them comes either a single empty-state row
 * or the league, stage and match rows, and then a list-end marker and a disclaimer. The private
 * helpers all append into the same mutable list, so the order of their calls is the order on
 * screen. createErrorState stands apart and returns a one-row error list in place of all this.
 */
package com.fenretia.wallet.elsato.ui.dashboard.football.newmapper

import com.fenretia.wallet.elsato.domain.repository.ElsaToRemoteConfig
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import app.filters.ContentSwitcherItem
import elsato.ui.mapper.ElsaToErrorType
import cydeto.LeaguePerDay
import cydeto.MatchStage
import app.matches.actions.ListItem
import app.matches.actions.ListItem.CalendarItem
import app.matches.actions.ListItem.DisclaimerItem
import app.matches.actions.ListItem.EmptyStateItem
import app.matches.actions.ListItem.ErrorItem
import app.matches.actions.ListItem.FiltersItem
import app.matches.actions.ListItem.HeaderItem
import app.matches.actions.ListItem.LeagueItem
import app.matches.actions.ListItem.ListEndItem
import app.matches.actions.ListItem.ListStartItem
import app.matches.actions.ListItem.PromotionsItem
import app.matches.actions.ListItem.StageItem
import app.match.MatchUiMapper
import app.match.state.OddsUiModel
import app.resources6.StringResources
import app.offers.OfferUiModel

class DashboardLeagueContentUiMapper(
    private val matchInfoUiMapper: MatchUiMapper,
    private val elsaToRemoteConfig: ElsaToRemoteConfig,
    private val elsaToErrorStateUiMapper: ElsaToErrorStateUiMapper,
) {

    /**
     * For each league, appends its header and then, for each stage, an optional stage header and
     * one row per match. Matches come from getMatches with the live flag, so the same stage can
     * give different rows in live and non-live mode.
     */
    private fun addLeaguesPerDay(
        list: MutableList<ListItem>,
        leaguesPerDay: List<LeaguePerDay>,
        showLiveResults: Boolean,
    ) {
        leaguesPerDay.forEach { leaguePerDay ->
            // Adding the league to the list
            list.add(createLeagueHeader(leaguePerDay))

            leaguePerDay.stages.forEach { stage ->
                val matches = stage.getMatches(showLiveResults)

                val matchHeader = createMatchHeader(stage)

                // A stage header is added only when the stage has matches in this mode and a
                // non-empty name, so an empty stage adds no rows at all.
                if (matches.isNotEmpty() && matchHeader.name.isNotEmpty()) {
                    list.add(matchHeader)
                }
                // Adding the matches to the list
                matches.forEach { match ->
                    val odds = match.odds
                    // The odds mapper is used only when a match has odds and no votes. A match
                    // with votes, or with neither votes nor odds, goes to the votes mapper.
                    val matchUIModel = if (match.votes == null && odds != null) {
                        matchInfoUiMapper.toDetailsWithOdds(
                            leaguePerDay.leagueName,
                            match,
                            odds,
                        )
                    } else {
                        matchInfoUiMapper.toDetailsWithVotes(leaguePerDay.leagueName, match)
                    }
                    list.add(matchUIModel)
                }
            }
        }
    }

    private fun addHeaderAndFilters(
        list: MutableList<ListItem>,
        filterOptions: List<ContentSwitcherItem>,
        odds: OddsUiModel,
        calendarItems: List<ContentSwitcherItem>,
    ) {
        list.addAll(
            listOf(
                HeaderItem(
                    id = "games_header",
                    titleResId = StringResources.GAMES_TITLE,
                ),
                FiltersItem(
                    id = "filters",
                    filterOptions = filterOptions,
                    odds = odds,
                ),
                ListStartItem(id = ID_LIST_START),
                CalendarItem(id = "calendar", items = calendarItems),
            ),
        )
    }

    /**
     * True only if no stage of any league has matches for the given mode. An empty league list, or
     * a league with no stages, also counts as empty because all() on an empty collection returns
     * true.
     */
    private fun isEmptyState(
        leaguesPerDay: List<LeaguePerDay>,
        showLiveResults: Boolean,
    ): Boolean {
        return leaguesPerDay.all { leaguePerDay ->
            leaguePerDay.stages.all { stage ->
                stage.getMatches(showLiveResults).isEmpty()
            }
        }
    }

    private fun createLeagueHeader(leaguePerDay: LeaguePerDay): LeagueItem {
        // A missing league country becomes an empty string, and the arrow is shown on every league
        // header.
        return LeagueItem(
            id = leaguePerDay.leagueId,
            name = leaguePerDay.leagueName,
            country = leaguePerDay.leagueCountry ?: "",
            isArrowVisible = true,
        )
    }

    /**
     * The stage name serves as both the row id and its label.
     */
    private fun createMatchHeader(stage: MatchStage): StageItem {
        return StageItem(
            id = stage.name,
            name = stage.name,
        )
    }

    fun createErrorState(): List<ListItem> {
        val errorState = elsaToErrorStateUiMapper.toErrorState(
            elsaToState = ElsaToErrorType.FOOTBALL_DASHBOARD_ERROR,
        )
        return listOf(ErrorItem(id = "error", errorUiModel = errorState))
    }

    fun buildContent(
        leaguesPerDay: List<LeaguePerDay>,
        offers: List<OfferUiModel>,
        isLive: Boolean,
        filterOptions: List<ContentSwitcherItem>,
        odds: OddsUiModel,
        calendarItems: List<ContentSwitcherItem>,
    ): List<ListItem> {
        // Despite its name, this list collects every row type, including promotions, header,
        // filters, markers and the disclaimer.
        val matches = mutableListOf<ListItem>()

        // Adding promotions to the list
        matches.add(PromotionsItem(id = "promotions", offers = offers))

        // Adding header and filters
        addHeaderAndFilters(
            list = matches,
            filterOptions = filterOptions,
            odds = odds,
            calendarItems = calendarItems,
        )

        // The same live flag that picks the matches also decides emptiness, so the empty state and
        // the league rows never both appear.
        if (isEmptyState(leaguesPerDay, isLive)) {
            matches.add(EmptyStateItem("empty_state"))
        } else {
            addLeaguesPerDay(
                list = matches,
                leaguesPerDay = leaguesPerDay,
                showLiveResults = isLive,
            )
        }
        matches.add(ListEndItem(id = ID_LIST_END))

        // The disclaimer text follows the remote config flag: the odds disclaimer when mobile odds
        // are enabled, the general one otherwise.
        val disclaimer = if (elsaToRemoteConfig.isOddsMobileEnabled()) {
            StringResources.ODDS_DISCLAIMER
        } else {
            StringResources.DISCLAIMER
        }
        matches.add(DisclaimerItem(id = "disclaimer", textResId = disclaimer))
        return matches
    }

    companion object {
        /**
         * Fixed ids for the start and end marker rows that bracket the match content.
         */
        private const val ID_LIST_END = "id_list_end"
        private const val ID_LIST_START = "id_list_start"
    }
}
