/*
 * Response holding one tennis tournament stage, or null when there is none.
 */
package ag.sportradar.sdk.fishnet.request.tennis

import ag.sportradar.sdk.core.response.Response
import ag.sportradar.sdk.fishnet.model.FishnetTennisTournamentStage

class TennisTournamentInfoResponse(val tournament: FishnetTennisTournamentStage?) : Response()
