// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the Cycling sport and its controller.
package ag.sportradar.sdk.sports.model.cycling
import ag.sportradar.sdk.core.controller.SportSpecificsController
import ag.sportradar.sdk.core.loadable.LoadableEnvironment
import ag.sportradar.sdk.core.model.Sport

object Cycling : Sport<Any, Any, Any, Any, CyclingControllerMultiDataSource>()

class CyclingControllerMultiDataSource(val environment: LoadableEnvironment) : SportSpecificsController<Cycling>
