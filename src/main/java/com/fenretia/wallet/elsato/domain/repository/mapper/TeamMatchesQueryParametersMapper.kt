/*
 * Turns team match paging parameters into a query map for a team matches request.
 */
package com.fenretia.wallet.elsato.domain.repository.mapper

import app.team.TeamMatchPageParams

class TeamMatchesQueryParametersMapper {
    companion object {
        private const val PARAM_TEAM_ID = "teamId"
        private const val PARAM_MATCHES_COUNT = "matchesCount"
        private const val PARAM_DIRECTION = "direction"
        private const val PARAM_FROM_FIXTURE_UUID = "fromFixtureUuId"
        private const val PARAM_TIMEZONE = "timeZone"
    }

    /**
     * teamId, timeZone and matchesCount are always present, with a pageCount of 10 sent as "10".
     * direction is sent by its enum name, and fromFixtureUuId is sent only when it is non-null.
     */
    fun buildQueryParameters(
        teamMatchPageParams: TeamMatchPageParams
    ) = listOfNotNull(
        PARAM_TEAM_ID to teamMatchPageParams.teamId,
        PARAM_TIMEZONE to teamMatchPageParams.timeZone,
        PARAM_MATCHES_COUNT to teamMatchPageParams.pageCount.toString(),
        teamMatchPageParams.direction?.let { PARAM_DIRECTION to it.name },
        teamMatchPageParams.fromFixtureUuId?.let { PARAM_FROM_FIXTURE_UUID to it }
    ).toMap()
}
