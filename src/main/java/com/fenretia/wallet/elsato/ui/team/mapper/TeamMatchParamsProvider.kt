/*
 * Builds the fixed request parameters for one team's match page from a team id and the device time
 * zone provider.
 */
package com.fenretia.wallet.elsato.ui.team.mapper

import app.matches.DeviceTimeZoneProvider
import app.team.TeamMatchPageParams

class TeamMatchParamsProvider(private val appTimeZoneProvider: DeviceTimeZoneProvider) {
    fun buildParams(teamId: String): TeamMatchPageParams {
        // The offset's integer value is sent as a decimal string, so 3600 becomes "3600". The page
        // size is fixed at 20 and both cursor fields are left null.
        return TeamMatchPageParams(
            teamId = teamId,
            timeZone = appTimeZoneProvider.utcOffsetSeconds().toString(),
            pageCount = 20,
            direction = null,
            fromFixtureUuId = null
        )
    }

    companion object
}
