/*
 * League identity with name and country; the id is private but still counts in equality.
 */
package app.league.model

data class LeagueContent(
    private val id: String,
    val name: String,
    val country: String
)
