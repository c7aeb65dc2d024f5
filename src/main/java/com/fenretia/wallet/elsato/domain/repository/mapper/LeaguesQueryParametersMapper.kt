/*
 * Builds the query map for league requests from the odds-mobile flag, the device UTC offset and
 * optional filters.
 */
package com.fenretia.wallet.elsato.domain.repository.mapper

import app.betting.PredictionKind
import app.matches.DeviceTimeZoneProvider
import com.fenretia.wallet.elsato.domain.repository.ElsaToRemoteConfig

class LeaguesQueryParametersMapper(
    private val elsaToRemoteConfig: ElsaToRemoteConfig,
    private val appTimeZoneProvider: DeviceTimeZoneProvider
) {
    companion object {
        private const val PARAM_ODDS_MOBILE_FLAG = "oddsMobileFlag"
        private const val PARAM_TIMEZONE = "timeZone"
        private const val PARAM_INCLUDE = "include"
        private const val PARAM_DATE_OF_INTEREST = "dateOfInterest"
        private const val PARAM_LEAGUE_ID = "leagueId"
    }

    fun buildQueryParameters(
        leagueId: String?,
        dateOfInterest: String?,
        featureType: PredictionKind?
    ) = listOfNotNull(
        PARAM_ODDS_MOBILE_FLAG to elsaToRemoteConfig.isOddsMobileEnabled().toString(),
        PARAM_TIMEZONE to appTimeZoneProvider.utcOffsetSeconds().toString(),
        leagueId?.let { PARAM_LEAGUE_ID to it },
        dateOfInterest?.let { PARAM_DATE_OF_INTEREST to it },
        featureType?.let { PARAM_INCLUDE to it.value }
    ).toMap()
}
