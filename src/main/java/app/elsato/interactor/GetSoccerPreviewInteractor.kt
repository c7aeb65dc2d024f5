/*
 * Loads a soccer preview either for the league kept in the sport-corner data store or for a league
 * the caller picks, which is saved first. Both public methods read the id back through
 * getSavedLeagueId, name the preview from the stored title (getStoredDate) or the default, fetch
 * by id from the repository and map the response.
 */
package app.elsato.interactor

import app.betting.SoccerPreview
import app.elsato.mapper.SoccerPreviewResponseMapper
import com.fenretia.wallet.elsato.domain.repository.SportCornerDataStore
import elsato.ElsaToRepository

class GetSoccerPreviewInteractor(
    private val elsaToRepository: ElsaToRepository,
    private val elsaToDataStore: SportCornerDataStore,
    private val soccerPreviewResponseMapper: SoccerPreviewResponseMapper
) {
    private suspend fun getSavedLeagueId(): String? {
        val leagueId = elsaToDataStore.getStoredLeagueId()
        // A stored id of "0" stands for no saved league
        return if (leagueId == "0") null else leagueId
    }

    private suspend fun getSavedLeagueName(leagueId: String?, defaultLeagueTitle: String): String {
        // The stored title is consulted only when a league id exists, so with no id, or no stored
        // title, the default title is used.
        return if (leagueId == null) defaultLeagueTitle else elsaToDataStore.getStoredDate() ?: defaultLeagueTitle
    }

    suspend fun getSoccerPreview(defaultLeagueTitle: String): SoccerPreview {
        val leagueId = getSavedLeagueId()
        val leagueName = getSavedLeagueName(leagueId, defaultLeagueTitle)

        val response = elsaToRepository.getSoccerPreview(leagueId)
        return soccerPreviewResponseMapper.mapSoccerPreview(leagueName, response)
    }

    suspend fun getSoccerPreviewForLeague(leagueId: String, title: String, defaultLeagueTitle: String): SoccerPreview {
        // Both values are written before they are read back, so the fetch uses what the store
        // returns; passing "0" fetches with a null id under the default title.
        elsaToDataStore.saveStoredLeagueId(leagueId)
        elsaToDataStore.saveStoredDate(title)

        val savedLeagueId = getSavedLeagueId()
        val leagueName = getSavedLeagueName(savedLeagueId, defaultLeagueTitle)

        val response = elsaToRepository.getSoccerPreview(savedLeagueId)
        return soccerPreviewResponseMapper.mapSoccerPreview(leagueName, response)
    }
}
