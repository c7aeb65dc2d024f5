// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the Soccer sport and its controller.
package ag.sportradar.sdk.sports.model.soccer
import ag.sportradar.sdk.core.controller.SportSpecificsController
import ag.sportradar.sdk.core.loadable.LoadableEnvironment
import ag.sportradar.sdk.core.model.Sport

object Soccer : Sport<Any, Any, Any, Any, SoccerControllerMultiDataSource>()

class SoccerControllerMultiDataSource(val environment: LoadableEnvironment) : SportSpecificsController<Soccer>
