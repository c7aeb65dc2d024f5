// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the MotorbikesSport sport and its controller.
package ag.sportradar.sdk.sports.model.motorsport.motorbikes
import ag.sportradar.sdk.core.controller.SportSpecificsController
import ag.sportradar.sdk.core.model.Sport
import ag.sportradar.sdk.sports.model.motorsport.MotorsportControllerMultiDataSource

/** One of the motorbike sports. */
class MotorbikesSport : Sport<Any, Any, Any, Any, MotorbikesControllerMultiDataSource>()

class MotorbikesControllerMultiDataSource(val motorsport: MotorsportControllerMultiDataSource) : SportSpecificsController<MotorbikesSport>
