// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the Tennis sport and its controller.
package ag.sportradar.sdk.sports.model.tennis
import ag.sportradar.sdk.core.controller.SportSpecificsController
import ag.sportradar.sdk.core.loadable.LoadableEnvironment
import ag.sportradar.sdk.core.model.Sport

object Tennis : Sport<Any, Any, Any, Any, TennisControllerMultiDataSource>()

class TennisControllerMultiDataSource(val environment: LoadableEnvironment) : SportSpecificsController<Tennis>
