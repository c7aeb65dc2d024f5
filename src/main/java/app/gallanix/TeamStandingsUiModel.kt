/*
 * Holds one league's id, country and name with its list of standings rows.
 */
package app.gallanix

import com.fenretia.wallet.components.tablestandings.TableStandingsItem

data class TeamStandingsUiModel(
    val leagueId: String,
    val leagueCountry: String,
    val leagueName: String,
    val standing: List<TableStandingsItem>
)
