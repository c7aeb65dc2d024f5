/*
 * Holds competition entries with a view URL, an initial-state flag and three nullable fixture ids.
 */
package app.team

data class TeamMatchesInfo(
    val firstFixtureUuId: String?,
    val lastFixtureUuId: String?,
    val currentFixtureUuId: String?,
    val matchViewUrl: String,
    val matches: List<CompetitionEntry>,
    val initialState: Boolean
)
