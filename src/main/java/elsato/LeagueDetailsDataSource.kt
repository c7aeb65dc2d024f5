/*
 * Holds league screen state in memory as flows: the tournament list, league content, the selected
 * tournament id and index, and the league name. updateLeagueDetails stores a new LeagueDetails and
 * then selects its active tournament, so the list and selected-id flows change together.
 */
package elsato

import app.league.model.LeagueContent
import app.league.model.LeagueDetails
import app.league.model.LeagueTournamentInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class LeagueDetailsDataSource {
    private val leagues = MutableStateFlow<List<LeagueTournamentInfo>>(emptyList())
    val leaguesFlow: Flow<List<LeagueTournamentInfo>> = leagues.asStateFlow()

    private val details = MutableStateFlow<LeagueContent?>(null)
    val detailsFlow: Flow<LeagueContent?> = details.asStateFlow()

    /**
     * replay = 1 gives a collector that starts late the last selected id.
     */
    private val selectedLeagueId =
        MutableSharedFlow<String>(replay = 1)
    val selectedLeagueIdFlow: Flow<String> = selectedLeagueId.asSharedFlow()

    private val selectedIndex =
        MutableSharedFlow<Int>(replay = 1)
    val selectedIndexFlow: Flow<Int> = selectedIndex.asSharedFlow()

    private val leagueName = MutableStateFlow("")

    // Suspends until a non-empty league name has been set.
    suspend fun getLeagueName(): String =
        leagueName.first { it.isNotEmpty() }

    suspend fun updateLeagueDetails(leagueDetails: LeagueDetails) {
        leagues.value = leagueDetails.tournamentInfoList
        details.value = leagueDetails.content
        // The list must contain an active tournament, since first throws when none matches.
        leagueDetails.tournamentInfoList.first { it.isActive }.let { selectLeague(it.tournamentId) }
    }

    suspend fun setLeagueName(name: String) = leagueName.emit(name)

    suspend fun selectLeague(id: String) {
        // Only the matching tournament stays active; an id that matches none leaves every entry
        // inactive.
        leagues.value = leagues.value.map { it.copy(isActive = it.tournamentId == id) }
        selectedLeagueId.emit(id)
    }

    suspend fun selectIndex(index: Int) = selectedIndex.emit(index)

    /**
     * New collectors then get no id until the next selectLeague.
     */
    fun clearSelection() = selectedLeagueId.resetReplayCache()
}
