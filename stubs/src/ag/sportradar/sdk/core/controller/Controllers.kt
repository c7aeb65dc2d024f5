// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// controller types used by SportSpecificsControllers; only the members it calls.
package ag.sportradar.sdk.core.controller

import ag.sportradar.sdk.core.loadable.LoadableEnvironment
import ag.sportradar.sdk.core.model.Sport

/** A controller that serves one sport's specific data. */
interface SportSpecificsController<S>

/** Picks the controller of a sport. */
interface SportSpecificsControllerInitializer {
    fun <CTRL : SportSpecificsController<*>> getForSport(
        sport: Sport<*, *, *, *, CTRL>,
        environment: LoadableEnvironment,
    ): CTRL
}

/** The controller of sports that have no specific data. */
object VoidController : SportSpecificsController<Nothing>
