/*
 * Holds a tournament's name, id, active flag, and optional progress and dates.
 */
package app.league.model

data class LeagueTournamentInfo(
    val name: String,
    val isActive: Boolean,
    val tournamentId: String,
    val progress: Int?,
    val startDate: String?,
    val endDate: String?
)
