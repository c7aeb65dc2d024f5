// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the Nascar sport and its controller.
package ag.sportradar.sdk.sports.model.motorsport.nascar
import ag.sportradar.sdk.core.controller.SportSpecificsController
import ag.sportradar.sdk.core.model.Sport
import ag.sportradar.sdk.sports.model.motorsport.MotorsportControllerMultiDataSource

object Nascar : Sport<Any, Any, Any, Any, NascarControllerMultiDataSource>()

class NascarControllerMultiDataSource(val motorsport: MotorsportControllerMultiDataSource) : SportSpecificsController<Nascar>
