// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// motorsport status types and the motorsport controller.
package ag.sportradar.sdk.sports.model.motorsport

import ag.sportradar.sdk.core.loadable.LoadableEnvironment
import ag.sportradar.sdk.core.model.Sport

enum class MotorsportStatusTypes {
    RUNNING, FINISHED, RED_FLAG, YELLOW_FLAG, RED_YELLOW_STRIPED_FLAG, WHITE_FLAG, SAFETY_CAR,
    NOT_STARTED, WARMUP, IN_GRID, CANCELLED, GRID_MUST_BE_CLEARED
}

class MotorsportControllerMultiDataSource(
    val environment: LoadableEnvironment,
    val sport: Sport<*, *, *, *, *>,
)
