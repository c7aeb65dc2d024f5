/*
 * Lists the empty-data and error cases, per content kind.
 */
package elsato.ui.mapper

enum class ElsaToErrorType {
    STANDINGS_EMPTY,
    MATCHES_EMPTY,
    LEAGUES_ERROR,
    FOOTBALL_DASHBOARD_ERROR,
    GAMES_ERROR,
    VOTES_ERROR,
    TEAM_ERROR,
    PLAYERS_EMPTY;
}
