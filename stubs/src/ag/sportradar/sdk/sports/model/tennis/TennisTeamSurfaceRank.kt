// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// a tennis player's rank on one surface (TennisSurfaceRankingResponse).
package ag.sportradar.sdk.sports.model.tennis

interface TennisTeamSurfaceRank
