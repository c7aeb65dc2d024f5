// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the Rally sport and its controller.
package ag.sportradar.sdk.sports.model.motorsport.rally
import ag.sportradar.sdk.core.controller.SportSpecificsController
import ag.sportradar.sdk.core.model.Sport
import ag.sportradar.sdk.sports.model.motorsport.MotorsportControllerMultiDataSource

object Rally : Sport<Any, Any, Any, Any, RallyControllerMultiDataSource>()

class RallyControllerMultiDataSource(val motorsport: MotorsportControllerMultiDataSource) : SportSpecificsController<Rally>
