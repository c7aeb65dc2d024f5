// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// fishnet model types held in the caches (no members are called on them).
package ag.sportradar.sdk.fishnet.model

interface FishnetCategory

interface FishnetTeam<S>

interface FishnetTeamPlayer<S>

interface FishnetTournament

interface FishnetTournamentStage

interface FishnetTennisTournamentStage
