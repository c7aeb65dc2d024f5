/*
 * Assembles the schedule domain model from a network response by combining direct field copies
 * with four injected sub-mappers.
 */
package schedule.mapper

import app.elsato.mapper.CalendarItemMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.PollingMapper
import com.fenretia.wallet.elsato.data.network.model.dashboard.LeaguesScheduleResponse
import cydeto.Leagues
import elsato.ElsaToStatusMapper

class LeaguesScheduleMapper(
    private val calendarMapper: CalendarItemMapper,
    private val leagueMetadataResponseMapper: LeagueMetadataMapper,
    private val leagueConfigurationResolver: ElsaToStatusMapper,
    private val pollingMapper: PollingMapper
) {

    fun mapSchedule(response: LeaguesScheduleResponse): Leagues {
        // Date, game counts, leagues and calendar come from this nested view response.
        val leagueData = response.leagueViewResponse
        // matchViewUrl, configuration and polling are read from the outer response instead of the
        // nested one. The configuration goes through the status resolver and the polling config
        // through PollingMapper, while the league list and calendar use their own mappers.
        return Leagues(
            date = leagueData.date,
            dateToDisplay = leagueData.dateToDisplay,
            allGames = leagueData.allGames,
            liveGames = leagueData.liveGames,
            leaguesPerDay = leagueMetadataResponseMapper.mapLeagueMetadata(leagueData.leagues),
            calendar = calendarMapper.map(leagueData.calendar),
            matchViewUrl = response.matchViewUrl,
            configurationState = leagueConfigurationResolver.resolve(response.configuration),
            polling = pollingMapper.mapPolling(response.pollingConfig)
        )
    }
}
