// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// basketball team and player types.
package ag.sportradar.sdk.sports.model.basketball

import ag.sportradar.sdk.core.model.teammodels.Team
import ag.sportradar.sdk.core.model.teammodels.TeamPlayer

interface BasketballTeam : Team<Any>

interface BasketballPlayer : TeamPlayer<Any>
