/*
 * Converts domain team info into the UI model used to display a team, passing the jersey to
 * JerseyUiMapper and resolving the flag drawable from the ISO code.
 */
package velrovio.ui.mapper

import app.team.TeamInfo
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.CountryFlagResIdMapper
import com.fenretia.wallet.elsato.ui.mapper.JerseyUiMapper
import sports.team.TeamInfoUiModel

class TeamInfoUiMapper(
    private val jerseyUiMapper: JerseyUiMapper
) {

    fun toTeamUiModel(teamInfo: TeamInfo): TeamInfoUiModel {
        // A null ranking becomes an empty value through orEmpty. A missing ISO code leaves the
        // flag null and does not fall back to the default flag.
        return TeamInfoUiModel(
            name = teamInfo.teamName,
            country = teamInfo.countryName,
            ranking = teamInfo.ranking.orEmpty(),
            jersey = jerseyUiMapper.map(teamInfo.jersey),
            // Falls back to a default flag when the ISO code has no known flag resource
            flag = teamInfo.isoFlagCode?.let { flagIsoCode ->
                CountryFlagResIdMapper.getCountryFlagResIdByIsoCode(flagIsoCode)
                    ?: R.drawable.ic_country_df
            },
        )
    }
}
