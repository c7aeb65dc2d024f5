/*
 * Maps the leagues-per-day list response into LeagueForDay items, one per date, each holding its
 * daily leagues as League objects. The order of days and leagues stays as received.
 */
package app.elsato.mapper

import app.betting.League
import app.betting.LeagueForDay
import com.fenretia.wallet.elsato.data.network.model.dashboard.LeaguesPerDayResponse
import com.fenretia.wallet.elsato.data.network.model.widget.DailyLeagueResponse
import com.fenretia.wallet.elsato.data.network.model.widget.LeaguesPerDayListResponse

class LeaguesPerDayMapper {

	/**
	 * Only the leaguesPerDay list of the wrapper is read.
	 */
	fun map(response: LeaguesPerDayListResponse) = mapLeaguesPerDay(response.leaguesPerDay)

	private fun mapLeaguesPerDay(response: List<LeaguesPerDayResponse>): List<LeagueForDay> {
		return response
				.map { item ->
					LeagueForDay(
							date = item.date,
							leagues = item.leagues.map(::mapDailyLeague)
					)
				}
	}

	/**
	 * Copies the league ID, name and match count.
	 */
	private fun mapDailyLeague(response: DailyLeagueResponse): League {
		return League(
				leagueId = response.leagueId,
				leagueName = response.leagueName,
				matchCount = response.matchCount
		)
	}
}
