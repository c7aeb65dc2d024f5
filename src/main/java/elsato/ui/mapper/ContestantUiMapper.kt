/*
 * Builds a team's display info from a match contestant: its name, mapped jersey, score text and
 * optional country flag.
 */
package elsato.ui.mapper

import app.betting.MatchContestant
import app.matchdetails.TeamInfo
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.CountryFlagResIdMapper
import com.fenretia.wallet.elsato.ui.mapper.JerseyUiMapper

class ContestantUiMapper(
    private val jerseyUiMapper: JerseyUiMapper,
) {

    fun toUiModel(matchContestant: MatchContestant): TeamInfo {
        val teamName = matchContestant.name
        val teamJersey = jerseyUiMapper.map(matchContestant.jersey)
        // A missing score becomes an empty string, not null.
        val teamScore = matchContestant.score?.toString() ?: ""

        // With no ISO code the flag stays null; a code with no known flag falls back to the
        // default country drawable.
        val teamFlag = matchContestant.isoCode?.let { isoCode ->
            CountryFlagResIdMapper.getCountryFlagResIdByIsoCode(isoCode)
                ?: R.drawable.ic_country_df
        }
        return TeamInfo(teamName, teamJersey, teamScore, teamFlag)
    }
}
